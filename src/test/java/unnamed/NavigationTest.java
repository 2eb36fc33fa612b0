/*
 * Robolectric tests of MainActivity's navigation drawer, Back handling, recreation and toolbar
 * menu. pick opens the drawer without animation, fires a drawer row and waits until the toolbar
 * title and the tag of the fragment in R.id.frame both name the section. assertSection then checks
 * the title, the fragment class and which drawer row is checked. drawerClosed advances the looper
 * and scrolls the drawer by hand, so tests pass it to GallerySupport.waitFor to let the close
 * finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.text;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.SettingActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer, Back and the toolbar menu of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Replaced by the recreated instance in rotationKeepsTheShownSection, so the helpers always
     * read the live activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = GallerySupport.startedApp();
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    /** Runs the drawer's closing slide: nothing draws frames under Robolectric, so scroll it here. */
    private boolean drawerClosed() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Each call moves the drawer's slide one step further; waitFor repeats it until the drawer
        // reports closed.
        drawer().computeScroll();
        return !drawer().isDrawerOpen(GravityCompat.START);
    }

    private String title() {
        return text(activity.findViewById(R.id.txtToolbarTitle));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Opens the drawer and taps a row; the section changes once the interstitial fails. */
    private void pick(int id, String section) {
        // false opens the drawer at once with no animation, so the row tap acts on an open drawer.
        drawer().openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // For the Setting row the section stays "Timeline", so this wait passes at once and the
        // caller then waits for the started activity.
        GallerySupport.waitFor(() -> title().equals(section) && shown() != null && section.equals(shown().getTag()));
    }

    /**
     * row is the item's index in the drawer menu, not its id: Timeline is row 0 and Album row 1.
     */
    private void assertSection(int row, String section, Class<?> fragment) {
        assertEquals(section, title());
        assertTrue(fragment.isInstance(shown()));
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(row).isChecked());
    }

    @Test
    public void drawerRowsShowTheirSections() {
        // The four arrays run in parallel: index 2, for example, is nav_image, "Image", drawer row
        // 3 and ProductGalleryFragment.
        int[] ids = {R.id.nav_album, R.id.nav_private, R.id.nav_image, R.id.nav_video, R.id.nav_timeline};
        String[] names = {"Album", "Private", "Image", "Video", "Timeline"};
        int[] rows = {1, 2, 3, 4, 0};
        Class<?>[] fragments = {AlbumFragment.class, PrivateFragment.class, ProductGalleryFragment.class,
                AlbumVideoFragment.class, TimeLineFragment.class};
        for (int i = 0; i < ids.length; i++) {
            pick(ids[i], names[i]);
            assertSection(rows[i], names[i], fragments[i]);
        }

        // Picking Timeline while it is shown must keep the same fragment instance, checked only
        // after the drawer has closed and work has settled.
        Fragment timeline = shown();
        pick(R.id.nav_timeline, "Timeline");
        GallerySupport.waitFor(this::drawerClosed);
        GallerySupport.settle();
        assertSame(timeline, shown());

        // Setting starts SettingActivity instead of swapping the fragment, so the title stays
        // "Timeline".
        pick(R.id.nav_setting, "Timeline");
        GallerySupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Back first only closes the open drawer, then goes from Album to the Timeline, and only from
     * the Timeline does it finish the activity.
     */
    @Test
    public void backClosesDrawerThenReturnsToTimelineThenLeaves() {
        pick(R.id.nav_album, "Album");
        drawer().openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        GallerySupport.waitFor(this::drawerClosed);
        assertEquals("Album", title());

        activity.onBackPressed();
        GallerySupport.waitFor(() -> shown() instanceof TimeLineFragment);
        assertSection(0, "Timeline", TimeLineFragment.class);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsTheShownSection() {
        // A controller of its own is needed so the same activity can be recreated later in the
        // test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pick(R.id.nav_image, "Image");
        // The drawer's slide ends before the turn.
        GallerySupport.waitFor(this::drawerClosed);
        activity = controller.recreate().get();
        GallerySupport.settle();
        // After recreation the Image section, its checked row and its sort and slideshow menu
        // items are restored, and Back still leads to the Timeline.
        assertSection(3, "Image", ProductGalleryFragment.class);
        assertMenu(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu(), false, true, true);
        activity.onBackPressed();
        GallerySupport.waitFor(() -> shown() instanceof TimeLineFragment);
        assertSection(0, "Timeline", TimeLineFragment.class);
    }

    @Test
    public void menuShowsCameraSortAndSlideshowBySection() {
        // The toolbar's Menu is fetched once; each section changes the visibility of its items in
        // place, so the same object is checked throughout.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertMenu(menu, true, false, false);
        pick(R.id.nav_image, "Image");
        GallerySupport.settle();
        assertMenu(menu, false, true, true);
        pick(R.id.nav_video, "Video");
        GallerySupport.settle();
        assertMenu(menu, false, true, false);
        pick(R.id.nav_album, "Album");
        GallerySupport.settle();
        assertMenu(menu, true, false, false);
    }

    /**
     * Asserts the visibility of the camera, sort and slideshow items; Timeline and Album show only
     * the camera, Image shows sort and slideshow, and Video shows sort only.
     */
    private static void assertMenu(Menu menu, boolean camera, boolean sort, boolean slideshow) {
        assertEquals(camera, menu.findItem(R.id.menu_camera).isVisible());
        assertEquals(sort, menu.findItem(R.id.menu_sort).isVisible());
        assertEquals(slideshow, menu.findItem(R.id.menu_slide_show).isVisible());
    }
}
