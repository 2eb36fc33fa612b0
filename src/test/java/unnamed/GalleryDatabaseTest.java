/*
 * Uses the app's database of favourites and hidden items against real files under emulated
 * storage. Reads return null when a table has nothing to give, and rows whose files no longer
 * exist are dropped when they are read. The test adds two favourites and one hidden item, deletes
 * files and reads back to see which rows are kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryDatabaseTest {

    private Context context;

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
        context = RuntimeEnvironment.getApplication();
    }

    private static GalleryItem item(int id, File file) {
        // Each item's date is 1000 ms times its id, with a fixed month label and folder.
        return new GalleryItem(id, 1, 1000L * id, "May 2018", "b" + id, "Camera", file.getAbsolutePath());
    }

    @Test
    public void favouritesAndHiddenItemsAreStoredAndPrunedWhenTheirFileIsGone() throws Exception {
        GalleryDatabase db = new GalleryDatabase(context);
        // A new database has no rows, and both lists come back as null rather than empty.
        assertNull(db.getFavorites());
        assertNull(db.getHiddenFiles());

        File kept = GallerySupport.image("DCIM", "kept.jpg", 1000L);
        File gone = GallerySupport.image("DCIM", "gone.jpg", 2000L);
        db.addFavorite(item(1, kept));
        db.addFavorite(item(2, gone));
        File hiddenCopy = GallerySupport.image("DCIM", "hiddencopy", 3000L);
        db.addHidden(item(3, kept), hiddenCopy.getAbsolutePath());
        // The second favourite's file is deleted before the read, so that read must drop it.
        gone.delete();

        ArrayList<GalleryItem> favorites = db.getFavorites();
        assertEquals(1, favorites.size());
        assertEquals(kept.getAbsolutePath(), favorites.get(0).getPath());
        // Favourites come back with Favorite as their parent, whatever folder they were added
        // with.
        assertEquals("Favorite", favorites.get(0).getParent());
        assertEquals(true, db.isFavorite(1));
        assertEquals(false, db.isFavorite(2));

        ArrayList<HiddenItem> hidden = db.getHiddenFiles();
        assertEquals(1, hidden.size());
        assertEquals(kept.getAbsolutePath(), hidden.get(0).getPath());
        // A hidden row keeps both the original path and the path of the copy.
        assertEquals(hiddenCopy.getAbsolutePath(), hidden.get(0).getNewPath());

        hiddenCopy.delete();
        // Once the copy is gone, this read gives an empty list and drops the row, so the next read
        // has nothing and returns null.
        assertEquals(0, db.getHiddenFiles().size());
        assertNull(db.getHiddenFiles());
        db.close();
    }
}
