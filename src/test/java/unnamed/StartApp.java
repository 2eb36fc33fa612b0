/*
 * Builds a runnable start of the app from a real folder of media rather than testing it. The start
 * method checks and copies the media first, then registers MediaStoreStandIn as the "media"
 * provider, then launches whatever activity the manifest marks as the launcher. After launch it
 * settles the app until no dialog is showing, reads the screen's texts through a recursive walk of
 * the view tree, and draws the decor view into a bitmap. Native graphics mode is what lets that
 * drawing produce real pixels.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dotcom.download.gallery.R;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see the README): not a test, so the default test run leaves it out. Copies
 * the photos and videos of the folder named by -Dmedia onto the emulated external storage, starts
 * the manifest's launcher activity, lets its loading finish, prints the toolbar title and the texts
 * on screen and saves a screenshot as target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Matched with String.matches, so the whole file name must fit, and (?i) ignores case. For
     * example "IMG_1.JPG" and "clip.Mov" match, but "a.jpg.txt" does not.
     */
    private static final String MEDIA = "(?i).*\\.(jpe?g|png|gif|bmp|webp|mp4|3gp|mkv|webm|avi|mov)";

    @Test
    public void start() throws Exception {
        String media = System.getProperty("media");
        // Stops before any file is copied if the property is missing or does not name a directory.
        if (media == null || !new File(media).isDirectory()) {
            throw new IllegalArgumentException("name a folder of photos and videos: -Dmedia=/path/to/folder");
        }
        File from = new File(media);
        // The copies go into a folder with the same name as the source folder, under the emulated
        // external storage root. For example, /x/Trip becomes <external>/Trip.
        File to = new File(Environment.getExternalStorageDirectory(), from.getName());
        to.mkdirs();
        // Only the top level of the folder is read, and subfolders are skipped by isFile. Without
        // REPLACE_EXISTING, Files.copy throws if the target already exists. COPY_ATTRIBUTES keeps
        // each file's last-modified time.
        for (File file : from.listFiles()) {
            if (file.isFile() && file.getName().matches(MEDIA)) {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // The provider is registered after the copy loop, so the files are already on disk when it
        // is created.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");

        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is taken from the manifest's launch intent and loaded by name, so no
        // activity class is fixed in this code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        GallerySupport.settle();
        // The condition holds once every dialog shown so far has been dismissed. It is also true
        // when no dialog was ever shown, because noneMatch returns true on an empty stream.
        GallerySupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Further settle passes run after the dialogs are gone and before anything is read from
        // the screen.
        for (int i = 0; i < 5; i++) {
            GallerySupport.settle();
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Toolbar title: " + ((TextView) activity.findViewById(R.id.txtToolbarTitle)).getText());
        System.out.println("Texts on screen:");
        printTexts(screen);
        // The bitmap takes the laid-out size of the decor view. Bitmap.createBitmap throws if
        // either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/start-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order and prints each non-blank TextView. A view that is
     * not shown, whether hidden itself or under a hidden ancestor, cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
