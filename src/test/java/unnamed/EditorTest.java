/*
 * Drives the editor and crop screens on generated images and checks what they show, return and
 * save. Images load in the background, so each test waits on the shown bitmap or on
 * GalleryState.placeholderBitmap before it checks a colour. Colours are compared per channel with
 * near, since JPEG changes them slightly. The package-level helpers save, near and assertInGallery
 * are shared with CollageTest: save presses done and checks the toast, the file and the media-scan
 * broadcast, and assertInGallery reloads the main screen to find the saved file on the Timeline.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.ActualNumberPicker;
import dotcom.download.gallery.activity.CropActivity;
import dotcom.download.gallery.activity.EditorActivity;
import dotcom.download.gallery.activity.MainActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Red and blue differ by far more than near's tolerance of 40 per channel, and each channel
     * inverted (0xffffff - RED is 0x33cccc) is also well away from the original.
     */
    private static final int RED = 0xcc3333;
    private static final int BLUE = 0x3333cc;

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    /** Starts the editor as the viewers' Edit does and waits for the image. */
    private static EditorActivity openEditor(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(GalleryState.imgPathKey, file.getAbsolutePath());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The editor decodes the file off the main thread, so this polls until the image view has
        // a bitmap.
        GallerySupport.waitFor(() -> shown(editor.findViewById(R.id.imgEditor)) != null);
        return editor;
    }

    private static Bitmap shown(ImageView view) {
        // Null while nothing has been set on the view, which is how the tests tell that no image
        // is shown.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static View row(Activity activity, int list, int position) {
        // Settling first lets the RecyclerView lay out its rows; a row at a position that has not
        // been laid out has no view holder.
        GallerySupport.settle();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the crop screen's done and returns what it hands back. */
    private static Bitmap cropped(CropActivity crop) {
        // The result slot is cleared first so the wait only ends on the bitmap this press
        // produces.
        GalleryState.placeholderBitmap = null;
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        GallerySupport.waitFor(() -> GalleryState.placeholderBitmap != null);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return GalleryState.placeholderBitmap;
    }

    /** Presses done; the toast names the saved file, which has been sent to the media scanner. */
    static File save(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.menu_done);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Saved to "));
        // The saved path is read back from the toast text after its fixed prefix.
        File saved = new File(toast.substring("Saved to ".length()));
        assertEquals(GalleryUtils.getGalleryFolder(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.isFile());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The most recent broadcast must carry the saved file's URI, which is how the file reaches
        // the media scanner.
        assertEquals(Uri.fromFile(saved), broadcasts.get(broadcasts.size() - 1).getData());
        assertTrue(screen.isFinishing());
        return saved;
    }

    static boolean near(int pixel, int rgb) {
        // Each of the red, green and blue bytes must be within 39 of the target, and the alpha
        // byte is ignored: 0xffb03a30 is near 0xcc3333, since the channels differ by 28, 7 and 3.
        return Math.abs(((pixel >> 16) & 0xff) - ((rgb >> 16) & 0xff)) < 40
                && Math.abs(((pixel >> 8) & 0xff) - ((rgb >> 8) & 0xff)) < 40
                && Math.abs((pixel & 0xff) - (rgb & 0xff)) < 40;
    }

    /** The saved file is on the Timeline (this month's tile) and in a "Gallery" album on the next load. */
    static void assertInGallery(File saved) {
        // A new main screen loads the media again, so the wait ends once the saved path is listed
        // under the Gallery folder.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GallerySupport.waitFor(() -> GalleryState.mediaItems.stream().anyMatch(
                item -> item.getPath().equals(saved.getAbsolutePath()) && item.getParent().equals("Gallery")));
        GallerySupport.settle();
        GridView timeline = main.findViewById(R.id.gvTimeLineAlbum);
        // The tile is labelled with the month and year of the file's modification time.
        String month = DateFormat.format("MMMM yyyy", saved.lastModified()).toString();
        // The saved file is the newest, so its month must be on the first tile.
        assertEquals(month, text(timeline.getChildAt(0).findViewById(R.id.txtAlbum)));
    }

    @Test
    public void editOpensTheImageAndNothingForAFileThatDoesNotDecode() throws Exception {
        // A 64 by 48 red image with modification time 0; only its colour and the title are
        // checked.
        EditorActivity editor = openEditor(GallerySupport.image("DCIM/Camera", "a.jpg", RED, 64, 48, 0));
        assertEquals("Edit Image", text(editor.findViewById(R.id.txtToolbarTitle)));
        assertTrue(near(centre(shown(editor.findViewById(R.id.imgEditor))), RED));
        // With no image shown, a filter and done do nothing.
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.jpg");
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        editor = Robolectric.buildActivity(EditorActivity.class, new Intent(editor, EditorActivity.class)
                .putExtra(GalleryState.imgPathKey, broken.getAbsolutePath())).setup().get();
        // Control row 1 opens the filter list, and filter row 3 is the one the other tests show
        // inverts colours.
        row(editor, R.id.recyclerViewControl, 1).performClick();
        row(editor, R.id.recyclerViewFilter, 3).findViewById(R.id.imgFilter).performClick();
        shadowOf(editor).clickMenuItem(R.id.menu_done);
        assertNull(shown(editor.findViewById(R.id.imgEditor)));
        // Done has not closed the screen, unlike save where a loaded image leads to isFinishing.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void filterRecoloursAndTheFirstGivesTheOriginalBack() throws Exception {
        EditorActivity editor = openEditor(GallerySupport.image("DCIM/Camera", "a.jpg", RED, 64, 48, 0));
        ImageView image = editor.findViewById(R.id.imgEditor);
        // Tapping control row 1 must make the filter list visible.
        row(editor, R.id.recyclerViewControl, 1).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recyclerViewFilter).getVisibility());
        row(editor, R.id.recyclerViewFilter, 3).findViewById(R.id.imgFilter).performClick();
        // Filter 3 inverts each channel: red 0xcc3333 becomes 0x33cccc.
        assertTrue(near(centre(shown(image)), 0xffffff - RED));
        assertEquals(View.VISIBLE, row(editor, R.id.recyclerViewFilter, 3).findViewById(R.id.border).getVisibility());
        // Only the chosen filter's row shows its border.
        assertEquals(View.INVISIBLE, row(editor, R.id.recyclerViewFilter, 0).findViewById(R.id.border).getVisibility());
        row(editor, R.id.recyclerViewFilter, 0).findViewById(R.id.imgFilter).performClick();
        // Filter 0 brings back the colours the image had when it was opened.
        assertTrue(near(centre(shown(image)), RED));
        assertEquals(View.VISIBLE, row(editor, R.id.recyclerViewFilter, 0).findViewById(R.id.border).getVisibility());
    }

    @Test
    public void cropScreenLocksRatioFlipsTurnsAndReturnsTheCrop() throws Exception {
        // Left half red, right half blue.
        File file = new File(Environment.getExternalStorageDirectory(), "two.png");
        // An 80 by 40 picture, so a free crop keeps a width of twice the height, and flips and
        // turns show up as a change of colour at the corner.
        BufferedImage picture = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 40; y++) {
                picture.setRGB(x, y, x < 40 ? RED : BLUE);
            }
        }
        // PNG keeps the two halves exact, with no JPEG fringes at the edge.
        ImageIO.write(picture, "png", file);
        EditorActivity editor = openEditor(file);
        // Control row 0 starts the crop screen for a result, and its intent is taken from the
        // editor and used to build that screen here.
        row(editor, R.id.recyclerViewControl, 0).performClick();
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        assertEquals("Crop Image", text(crop.findViewById(R.id.txtToolbarTitle)));
        // The crop view's first child is the image view that shows the loaded picture.
        ImageView cropView = (ImageView) ((ViewGroup) crop.findViewById(R.id.cropImageView)).getChildAt(0);
        GallerySupport.waitFor(() -> shown(cropView) != null);
        assertTrue(near(shown(cropView).getPixel(0, 0), RED));

        // Crop row 1 locks a square ratio; row 0 goes back to a free crop, which returns the whole
        // 80 by 40 image at its 2:1 shape.
        row(crop, R.id.recyclerViewCrop, 1).performClick();
        Bitmap square = cropped(crop);
        assertEquals(square.getWidth(), square.getHeight());
        row(crop, R.id.recyclerViewCrop, 0).performClick();
        Bitmap free = cropped(crop);
        assertEquals(free.getWidth(), 2 * free.getHeight());
        crop.findViewById(R.id.flipImage).performClick();
        // After a flip the blue right half is on the left, so the top-left pixel is blue.
        assertTrue(near(cropped(crop).getPixel(0, 0), BLUE));
        crop.findViewById(R.id.rotateImage).performClick();
        // A turn swaps the sides, so the height of the result equals the free crop's width.
        assertEquals(free.getWidth(), cropped(crop).getHeight());
        // The angle is absolute: 180 degrees turns the mirrored image back to red on the left.
        ((ActualNumberPicker) crop.findViewById(R.id.angleImage)).setValue(180);
        Bitmap result = cropped(crop);
        // The width is as before the turn, so 180 degrees replaces the turn, not adds to it.
        assertEquals(free.getWidth(), result.getWidth());
        assertTrue(near(result.getPixel(0, 0), RED));
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, null);
        // Getting RESULT_OK, the editor shows the very bitmap the crop screen left in the shared
        // slot.
        assertSame(result, shown(editor.findViewById(R.id.imgEditor)));

        CropActivity back = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        back.onBackPressed();
        // Back cancels and leaves the slot empty, and the editor then keeps the image it had.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertNull(GalleryState.placeholderBitmap);
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_CANCELED, null);
        assertSame(result, shown(editor.findViewById(R.id.imgEditor)));

        // Flip does nothing while no image has loaded.
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.jpg");
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        CropActivity none = Robolectric.buildActivity(CropActivity.class, new Intent(editor, CropActivity.class)
                .putExtra(GalleryState.imgPathKey, broken.getAbsolutePath())).setup().get();
        none.findViewById(R.id.flipImage).performClick();
        assertFalse(none.isFinishing());
    }

    @Test
    public void saveWritesTheEditedImageAsANewJpegInTheGallery() throws Exception {
        // The original is read in full before editing so it can be compared byte for byte after
        // the save.
        File original = GallerySupport.image("DCIM/Camera", "a.jpg", RED, 64, 48, GallerySupport.time(2018, 5, 3));
        byte[] before = Files.readAllBytes(original.toPath());
        EditorActivity editor = openEditor(original);
        row(editor, R.id.recyclerViewControl, 1).performClick();
        row(editor, R.id.recyclerViewFilter, 3).findViewById(R.id.imgFilter).performClick();
        File saved = save(editor);
        // The saved JPEG has the inverted colour, and the original file is unchanged, so the edit
        // went to a new file.
        assertTrue(near(centre(BitmapFactory.decodeFile(saved.getPath())), 0xffffff - RED));
        assertArrayEquals(before, Files.readAllBytes(original.toPath()));
        assertInGallery(saved);
    }
}
