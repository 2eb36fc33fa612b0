/*
 * Checks the first screen MainActivity shows: the Timeline, with one tile per month ordered newest
 * first, or no tiles on an empty device. Each test starts from a fresh device, creates dated media
 * through GallerySupport, builds the activity, and waits on the timeline grid before settling and
 * asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.GallerySupport.text;

import android.widget.GridView;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.MainActivity;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    @Test
    public void startsOnTimelineWithOneTilePerMonthNewestFirst() throws Exception {
        // Two May images and one April video, in different folders, must make two tiles: May with
        // "(2)" first and April with "(1)" second. Videos are grouped with photos by month.
        GallerySupport.image("DCIM/Camera", "a.jpg", GallerySupport.time(2018, 5, 3));
        File newest = GallerySupport.image("DCIM/Camera", "b.jpg", GallerySupport.time(2018, 5, 20));
        GallerySupport.video("Movies", "c.mp4", GallerySupport.time(2018, 4, 1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition requires both that the grid exists and that it already holds both month
        // tiles.
        GallerySupport.waitFor(() -> activity.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getCount() == 2);
        GallerySupport.settle();
        assertEquals("Timeline", text(activity.findViewById(R.id.txtToolbarTitle)));
        GridView grid = activity.findViewById(R.id.gvTimeLineAlbum);
        assertEquals("May 2018", text(grid.getChildAt(0).findViewById(R.id.txtAlbum)));
        assertEquals("(2)", text(grid.getChildAt(0).findViewById(R.id.txtCount)));
        assertEquals("April 2018", text(grid.getChildAt(1).findViewById(R.id.txtAlbum)));
        assertEquals("(1)", text(grid.getChildAt(1).findViewById(R.id.txtCount)));
        // The May cover is b.jpg, the newer May image, dated the 20th against a.jpg's 3rd.
        assertEquals(newest.getAbsolutePath(), GalleryState.folderGroups.get(0).getCoverPath());
    }

    @Test
    public void emptyDeviceShowsNoTiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no files the count is 0 at every moment, so the condition waits for the grid's item
        // click listener to be set instead.
        GallerySupport.waitFor(() -> activity.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getOnItemClickListener() != null);
        GallerySupport.settle();
        assertEquals("Timeline", text(activity.findViewById(R.id.txtToolbarTitle)));
        assertEquals(0, ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getCount());
    }
}
