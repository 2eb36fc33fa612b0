/*
 * Exercises a running MainActivity under Robolectric, one action per test, with each test starting
 * from GallerySupport.startedApp(). The camera, store and share tests tap toolbar or drawer menu
 * items and read the started intents and broadcasts from Robolectric shadows, after registering
 * fake activities in the shadow package manager. The ad test serves canned bodies from a local
 * HTTP server and waits for AdConfigTask to finish before reading AdConfig.flag. The update test
 * sets VersionCheckTask's private latestVersion through reflection before each compareVersion
 * call.
 */
package dotcom.download.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.GridView;
import com.sun.net.httpserver.HttpServer;
import dotcom.download.gallery.R;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import unnamed.AdConfig;
import unnamed.GallerySupport;

/** MainActivity's app-wide actions: camera, store links, share, remote ad flag, update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "details?id=dotcom.download.gallery";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = GallerySupport.startedApp();
    }

    /**
     * Fires the drawer item directly through its menu, so the drawer never has to be opened.
     */
    private void drawerRow(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Polls until the task has reached FINISHED, since execute returns at once and the task's
     * effects only land afterwards.
     */
    private static void finish(AsyncTask<?, ?, ?> task) {
        GallerySupport.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    /**
     * Copies the application's recorded broadcasts and keeps only the media-scanner requests, so
     * the shadow's own list is left untouched.
     */
    private static List<Intent> scans() {
        List<Intent> broadcasts = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        broadcasts.removeIf(intent -> !Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()));
        return broadcasts;
    }

    @Test
    public void cameraPhotoIsScannedOnlyWhenTaken() throws Exception {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.menu_camera, 0);
        // With no app answering the capture intent, the first tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers a fake camera for ACTION_IMAGE_CAPTURE; the DEFAULT category is needed for an
        // implicit intent to match its filter.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, filter);

        menu.performIdentifierAction(R.id.menu_camera, 0);
        ShadowActivity.IntentForResult cancelled = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled capture must not ask the media scanner to index anything.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertTrue(scans().isEmpty());

        menu.performIdentifierAction(R.id.menu_camera, 0);
        ShadowActivity.IntentForResult taken = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(259, taken.requestCode);
        Uri output = taken.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("dotcom.download.gallery", output.getAuthority());
        // The output file sits under DCIM/Camera and is named IMG_, then eight digits, an
        // underscore, six digits and .jpg.
        assertTrue(output.getPath(), output.getPath().matches("/external/DCIM/Camera/IMG_\\d{8}_\\d{6}\\.jpg"));
        // No real camera writes the file, so the test creates it at that name; the scan broadcast
        // must carry this file's Uri.
        File photo = GallerySupport.image("DCIM/Camera", output.getLastPathSegment(), GallerySupport.time(2019, 6, 1));
        shadowOf(activity).receiveResult(taken.intent, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(photo), scans().get(0).getData());

        // A fresh MainActivity must then list the new photo as the single timeline item.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        GallerySupport.waitFor(() -> next.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) next.findViewById(R.id.gvTimeLineAlbum)).getCount() == 1);
    }

    @Test
    public void storeLinksFallBackToTheWebAndShareUsesTheChooser() {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/" + STORE)), new ResolveInfo());
        // From here startActivity fails for any intent that nothing resolves, so with only the web
        // link registered the update row must open it.
        shadowOf(activity.getApplication()).checkActivities(true);

        drawerRow(R.id.nav_update);
        assertEquals("http://play.google.com/store/apps/" + STORE,
                shadowOf(activity).getNextStartedActivity().getDataString());
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE)),
                new ResolveInfo());
        // Once the market link resolves too, the rate row opens that link instead.
        drawerRow(R.id.nav_rateUs);
        assertEquals("market://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());

        // Checks are turned off so the share chooser starts without a resolving app.
        shadowOf(activity.getApplication()).checkActivities(false);
        drawerRow(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent, whose text holds the install message and the
        // web link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Install this Gallery HD application.\nhttps://play.google.com/store/apps/" + STORE + "&hl=en",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adConfigSetsTheFlagOnlyFromThisPackagesEntry() throws Exception {
        // Three bodies: one listing this package after another one, one listing only another
        // package, and one that is not JSON.
        Map<String, String> bodies = new HashMap<>();
        bodies.put("/match", "{\"data\":[{\"pkg_name\":\"com.other\",\"flag\":\"0\"},"
                + "{\"pkg_name\":\"dotcom.download.gallery\",\"flag\":\"1\"}]}");
        bodies.put("/other", "{\"data\":[{\"pkg_name\":\"com.other\",\"flag\":\"0\"}]}");
        bodies.put("/bad", "<html>not json</html>");
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            // The bodies are all ASCII, so their character count equals the number of bytes sent.
            exchange.sendResponseHeaders(200, body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes("UTF-8"));
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The order matters: /match first sets the flag to 1, then /other and /bad must leave
            // it at 1 rather than change or clear it.
            for (String path : new String[] {"/match", "/other", "/bad"}) {
                finish(activity.new AdConfigTask(base + path, activity).execute(new String[0]));
                assertEquals(path, "1", AdConfig.flag);
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void updateDialogShowsOnlyForAnotherStoreVersion() throws Exception {
        // latestVersion is what the store page's text gave; null when the page gave none.
        Field latest = MainActivity.VersionCheckTask.class.getDeclaredField("latestVersion");
        latest.setAccessible(true);
        MainActivity.VersionCheckTask check = activity.new VersionCheckTask("1.0", activity);
        // With latestVersion still null no dialog appears, and a value equal to the installed 1.0
        // shows none either.
        check.compareVersion(new JSONObject());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        latest.set(check, "1.0");
        check.compareVersion(new JSONObject());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 1.1 differs from the installed 1.0, so the dialog shows, and its positive button opens
        // the market link.
        latest.set(check, "1.1");
        check.compareVersion(new JSONObject());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GallerySupport.settle();
        assertEquals("market://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());

        // A second check with a differing version shows the dialog again, and the negative button
        // finishes the activity.
        check.compareVersion(new JSONObject());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GallerySupport.settle();
        assertTrue(activity.isFinishing());
    }
}
