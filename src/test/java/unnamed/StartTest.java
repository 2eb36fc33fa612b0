package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    @Test
    public void startsOnTimelineWithOneTilePerMonth() throws Exception {
        GallerySupport.image("DCIM/Camera", "a.jpg", GallerySupport.time(2018, 5, 3));
        GallerySupport.image("DCIM/Camera", "b.jpg", GallerySupport.time(2018, 5, 20));
        GallerySupport.image("Pictures", "c.jpg", GallerySupport.time(2018, 4, 1));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        GallerySupport.waitFor(() -> activity.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getCount() == 2);
        assertEquals("Timeline", ((TextView) activity.findViewById(R.id.txtToolbarTitle)).getText().toString());
        GridView grid = activity.findViewById(R.id.gvTimeLineAlbum);
        GallerySupport.settle();
        TextView name = grid.getChildAt(0).findViewById(R.id.txtAlbum);
        TextView count = grid.getChildAt(0).findViewById(R.id.txtCount);
        assertEquals("May 2018", name.getText().toString());
        assertEquals("(2)", count.getText().toString());
    }

    @Test
    public void emptyDeviceShowsNoTiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GallerySupport.waitFor(() -> activity.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getOnItemClickListener() != null);
        GallerySupport.settle();
        assertEquals("Timeline", ((TextView) activity.findViewById(R.id.txtToolbarTitle)).getText().toString());
        assertEquals(0, ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getCount());
    }
}
