package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.MainActivity;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Puts media files on the emulated device, waits for the app's background work and taps as a user does. */
public final class GallerySupport {

    private GallerySupport() {
    }

    /** Clears the app-wide state left by an earlier test and registers the media store stand-in. */
    public static void freshDevice() {
        GalleryState.mediaItems.clear();
        GalleryState.albums.clear();
        GalleryState.displayedItems.clear();
        GalleryState.selectedItems.clear();
        GalleryState.hiddenItems.clear();
        GalleryState.folderGroups.clear();
        GalleryState.placeholderBitmap = null;
        // The database lives under galleryPath, set once from the first test's storage: move it to
        // this test's storage so favourites and hidden rows of earlier tests are gone.
        GalleryState.galleryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery";
        GalleryState.galleryPathPrefix = GalleryState.galleryPath + "/";
        GalleryState.isLoading = false;
        GalleryState.adsShown = false;
        AdConfig.flag = null;
        // FileProvider keeps the roots it resolved first (an earlier test's storage): forget them.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    public static long time(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** A solid-colour JPEG of the given size under external storage, dated as taken. */
    public static File image(String folder, String name, int rgb, int width, int height, long taken) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, "jpg", file);
        file.setLastModified(taken);
        return file;
    }

    public static File image(String folder, String name, long taken) throws Exception {
        return image(folder, name, 0x3366cc, 64, 48, taken);
    }

    /** A small file with a video extension: listed as a video, never played here. */
    public static File video(String folder, String name, long taken) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
        file.setLastModified(taken);
        return file;
    }

    /** Runs the main looper and lets background tasks finish until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued main-thread work and short background tasks run. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh device with the app started on it. */
    public static MainActivity startedApp() {
        freshDevice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Unchecks the checked items and checks these, as long-press and taps in the selection mode do. */
    public static void select(GridView grid, int... positions) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.isItemChecked(i)) {
                grid.setItemChecked(i, false);
            }
        }
        for (int position : positions) {
            grid.setItemChecked(position, true);
        }
        settle();
    }

    /** Opens the screen's More popup and taps the entry. */
    public static void more(Activity activity, int entry) {
        activity.findViewById(R.id.llMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(entry).performClick();
        settle();
    }

    /** The first view in the tree, the root first, that matches. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
