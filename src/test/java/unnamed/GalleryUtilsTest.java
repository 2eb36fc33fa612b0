/*
 * Checks GalleryUtils file copying, the saved sort and size formatting. The copy test writes more
 * than two MiB of random bytes and checks the copy byte for byte. It then checks that copies onto
 * the same file or onto an existing file fail and leave the target as it was. The sort test writes
 * three files to the cache, adds them to the displayed list, stores a sort type and order in the
 * preferences, applies them and reads back the order of first letters.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void copyFileCopiesMoreThanOneChunk() throws Exception {
        // Two MiB plus 12345 bytes of seeded random data, so a dropped or repeated chunk shows up
        // as a mismatch.
        byte[] data = new byte[1024 * 1024 * 2 + 12345];
        new Random(7).nextBytes(data);
        File source = new File(context.getCacheDir(), "big.bin");
        FileOutputStream out = new FileOutputStream(source);
        out.write(data);
        out.close();
        File copy = new File(context.getCacheDir(), "copy.bin");
        assertEquals(true, GalleryUtils.copyFile(source.getPath(), copy.getPath()));
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
        // A copy onto itself or onto another file of that name copies nothing and fails, so that a
        // Move then deletes nothing.
        assertEquals(false, GalleryUtils.copyFile(copy.getPath(), copy.getPath()));
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
        // Three different bytes in the source show that the existing copy is not overwritten.
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        assertEquals(false, GalleryUtils.copyFile(source.getPath(), copy.getPath()));
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
    }

    private File sized(String name, int size, long taken) throws Exception {
        File file = new File(context.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        // The size is passed as the item's first argument as well as written to the file.
        GalleryState.displayedItems.add(new GalleryItem(size, 1, taken, "", "", "", file.getPath()));
        return file;
    }

    private String order() {
        StringBuilder names = new StringBuilder();
        for (GalleryItem item : GalleryState.displayedItems) {
            // The first letter of each file name stands for its item, so an order reads as a short
            // string such as "abC".
            names.append(new File(item.getPath()).getName().charAt(0));
        }
        return names.toString();
    }

    private String sorted(String type, String order) {
        PrefsHelper.saveString(context, "sortType", type);
        PrefsHelper.saveString(context, "sortOrder", order);
        GalleryUtils.applySavedSort(context);
        return order();
    }

    @Test
    public void savedSortOrdersDisplayedItemsByTypeAndOrder() throws Exception {
        sized("b.jpg", 30, 100L);
        sized("C.jpg", 10, 300L);
        sized("a.jpg", 20, 200L);
        // Title sorting ignores case: C comes after b ascending and first descending.
        assertEquals("abC", sorted("Title", "Ascending"));
        assertEquals("Cba", sorted("Title", "Descending"));
        // Times are b 100, a 200 and C 300, so ascending gives baC.
        assertEquals("baC", sorted("Time", "Ascending"));
        assertEquals("Cab", sorted("Time", "Descending"));
        // Sizes are C 10, a 20 and b 30, so ascending gives Cab.
        assertEquals("Cab", sorted("Size", "Ascending"));
        assertEquals("baC", sorted("Size", "Descending"));
    }

    @Test
    public void formatFileSizePicksTheUnit() {
        assertEquals("0", GalleryUtils.formatFileSize(0));
        // Zero has no unit, and 1536 bytes is 1.5 KB at 1024 bytes to the kilobyte.
        assertEquals("1.5 KB", GalleryUtils.formatFileSize(1536));
    }
}
