package dotcom.download.gallery.activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryState;
import unnamed.HiddenItem;

/**
 * The slideshow of the hidden items, shown from their stored files.
 */
public class SlideShowPrivateActivity extends SlideShowActivity {

    @Override
    protected List<String> slidePaths() {
        List<String> list = new ArrayList<>();
        for (HiddenItem item : GalleryState.hiddenItems) {
            list.add(item.getNewPath());
        }
        return list;
    }
}
