/*
 * Drives the collage and scrapbook screens on generated solid-colour photos, one colour per photo,
 * and checks the saved page. Each test puts the photos in the shared selection and bitmap slots,
 * builds the screen, presses done through EditorTest.save and then looks for each colour's region
 * on the decoded page. Regions are found pixel by pixel with EditorTest.near, and each region must
 * be present and must not overlap any other. The spacing test compares the gap between two pieces
 * at two seek bar positions, and the last test checks that the saved page reaches the Timeline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.EditorTest.assertInGallery;
import static unnamed.EditorTest.near;
import static unnamed.EditorTest.save;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.widget.SeekBar;
import dotcom.download.gallery.R;
import dotcom.download.gallery.Collage.CollageActivity;
import dotcom.download.gallery.Collage.ScrapbookActivity;
import dotcom.download.gallery.activity.AlbumItemActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    /**
     * One colour per image index, so images(count) and pieces(..., count) work for at most nine
     * images.
     */
    private static final int[] COLOURS = {0xff0000, 0x00ff00, 0x0000ff, 0xffff00, 0xff00ff, 0x00ffff, 0x800000, 0x008000, 0x000080};

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    /** Selects the files and decodes them into the collage slots, as the Timeline does. */
    private static <T extends Activity> T open(Class<T> screen, File... files) {
        // The count and bitmap slots are filled before the screen is built, because setup() runs
        // the screen's creation at once.
        AlbumItemActivity.collageCount = files.length;
        AlbumItemActivity.collageBitmaps = new Bitmap[files.length];
        for (int i = 0; i < files.length; i++) {
            // Only the path is given a real value; the other string fields are left empty.
            GalleryState.selectedItems.add(new GalleryItem(i, 1, 0, "", "", "", files[i].getPath()));
            AlbumItemActivity.collageBitmaps[i] = BitmapFactory.decodeFile(files[i].getPath());
        }
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static File[] images(int count) throws Exception {
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // All images are 400 by 300 and share one date, so only the colour tells them apart on
            // the page.
            files[i] = GallerySupport.image("DCIM/Camera", i + ".jpg", COLOURS[i], 400, 300, GallerySupport.time(2018, 5, 3));
        }
        return files;
    }

    /** The bounds of each colour's pixels on the saved page; they must all be there, apart. */
    private static List<Rect> pieces(File saved, int count) {
        Bitmap page = BitmapFactory.decodeFile(saved.getPath());
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        List<Rect> boxes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Rect box = null;
            int w = page.getWidth();
            // Starting 4 rows plus 4 pixels in and stopping as far from the end keeps every p ± 4
            // and p ± 4w inside the array.
            for (int p = 4 * w + 4; p < pixels.length - 4 * w - 4; p++) {
                // With its neighbours 4 pixels away, so that the JPEG's colour fringes at edges don't count.
                if (near(pixels[p], COLOURS[i]) && near(pixels[p - 4], COLOURS[i]) && near(pixels[p + 4], COLOURS[i])
                        && near(pixels[p - 4 * w], COLOURS[i]) && near(pixels[p + 4 * w], COLOURS[i])) {
                    // Turns the flat index back into coordinates: with w 800, p 1605 gives x 5 and
                    // y 2.
                    int x = p % w;
                    int y = p / w;
                    if (box == null) {
                        // The box grows to the smallest rectangle that covers every matching
                        // pixel, which is one pixel wide at its first hit.
                        box = new Rect(x, y, x + 1, y + 1);
                    } else {
                        box.union(new Rect(x, y, x + 1, y + 1));
                    }
                }
            }
            assertNotNull("image " + i, box);
            for (Rect other : boxes) {
                // Two colours' boxes must not overlap, so each image got a separate cell.
                assertFalse(Rect.intersects(box, other));
            }
            boxes.add(box);
        }
        return boxes;
    }

    @Test
    public void collageShowsEveryImageInItsCellAndTheSeekBarSetsTheSpacing() throws Exception {
        for (int count : new int[] {2, 4, 9}) {
            // For 2, 4 and 9 images, all colours must be on the page as separate pieces; the
            // device is cleared after each count so the next selection starts empty.
            assertEquals(count, pieces(save(open(CollageActivity.class, images(count))), count).size());
            GallerySupport.freshDevice();
        }
        CollageActivity collage = open(CollageActivity.class, images(2));
        ((SeekBar) collage.findViewById(R.id.seekBarSpacing)).setProgress(0);
        List<Rect> touching = pieces(save(collage), 2);
        ((SeekBar) collage.findViewById(R.id.seekBarSpacing)).setProgress(40);
        List<Rect> apart = pieces(save(collage), 2);
        // Raising the spacing from 0 to 40 must widen the gap between the two pieces by more than
        // 35 pixels.
        assertTrue(apart.get(1).left - apart.get(0).right - (touching.get(1).left - touching.get(0).right) > 35);
    }

    @Test
    public void scrapbookShowsEachImageAsItsOwnTurnedPiece() throws Exception {
        // The scrapbook page is checked for three separate pieces in the same way as the collage.
        File saved = save(open(ScrapbookActivity.class, images(3)));
        Bitmap page = BitmapFactory.decodeFile(saved.getPath());
        List<Rect> pieces = pieces(saved, 3);
        for (int i = 0; i < 3; i++) {
            // A turned piece leaves the corners of its bounds to the page.
            assertFalse(near(page.getPixel(pieces.get(i).left, pieces.get(i).top), COLOURS[i]));
        }
    }

    @Test
    public void undecodableImageIsLeftOut() throws Exception {
        // The middle of three files is overwritten with three bytes so that it no longer decodes.
        File[] files = images(3);
        FileOutputStream broken = new FileOutputStream(files[1]);
        broken.write(new byte[] {1, 2, 3});
        broken.close();
        File saved = save(open(CollageActivity.class, files));
        Bitmap page = BitmapFactory.decodeFile(saved.getPath());
        // Two cells side by side, not a 2x2 grid with an empty cell.
        assertTrue(page.getWidth() > page.getHeight() * 3 / 2);
        // Quarter and three-quarter width on the middle row fall in the left and right cells: the
        // first and third colours, with nothing left for the broken file.
        assertTrue(near(page.getPixel(page.getWidth() / 4, page.getHeight() / 2), COLOURS[0]));
        assertTrue(near(page.getPixel(page.getWidth() * 3 / 4, page.getHeight() / 2), COLOURS[2]));
        // With no image that decodes there is nothing to lay out: either screen closes.
        assertTrue(open(CollageActivity.class, files[1], files[1]).isFinishing());
        assertTrue(open(ScrapbookActivity.class, files[1], files[1]).isFinishing());
    }

    @Test
    public void savedCollageIsInTheGallery() throws Exception {
        // The checks of saving, the gallery folder and the media scan in save come before the
        // Timeline check.
        assertInGallery(save(open(CollageActivity.class, images(2))));
    }
}
