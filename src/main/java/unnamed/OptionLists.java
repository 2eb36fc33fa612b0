package unnamed;

import dotcom.download.gallery.R;

import java.util.ArrayList;

public class OptionLists {

    /**
     * The crop screen's aspect options: icon, label, ratio width and ratio height. The first is free
     * form, so its ratio is never read.
     */
    public static ArrayList<MediaBucket> getCropOptions() {
        ArrayList<MediaBucket> options = new ArrayList<>();
        options.add(new MediaBucket(R.drawable.ic_crop_free, "Free", 0, 0));
        options.add(new MediaBucket(R.drawable.ic_crop_1_1, "1:1", 1, 1));
        options.add(new MediaBucket(R.drawable.ic_crop_4_3, "4:3", 4, 3));
        options.add(new MediaBucket(R.drawable.ic_crop_16_9, "16:9", 16, 9));
        return options;
    }

    /** The editor's filters, in the order of EditorActivity's colour matrices; the first is the original. */
    public static ArrayList<NamedId> getFilterOptions() {
        ArrayList<NamedId> filters = new ArrayList<>();
        filters.add(new NamedId(R.drawable.ic_filter_original, "Original"));
        filters.add(new NamedId(R.drawable.ic_filter_gray, "Gray"));
        filters.add(new NamedId(R.drawable.ic_filter_sepia, "Sepia"));
        filters.add(new NamedId(R.drawable.ic_filter_invert, "Invert"));
        return filters;
    }

    /** The editor's tools: Crop, then Filter. */
    public static ArrayList<IdNamePair> getControlOptions() {
        ArrayList<IdNamePair> controls = new ArrayList<>();
        controls.add(new IdNamePair(R.drawable.ic_tool_crop, "Crop"));
        controls.add(new IdNamePair(R.drawable.ic_tool_filter, "Filter"));
        return controls;
    }
}
