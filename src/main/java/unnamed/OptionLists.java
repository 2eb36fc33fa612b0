package unnamed;

import java.util.ArrayList;

public class OptionLists {

    public static ArrayList<MediaBucket> getCropOptions() {
        return new ArrayList<>();
    }
}
