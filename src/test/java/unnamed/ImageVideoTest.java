/*
 * Robolectric tests that drive MainActivity's Image and Video sections from the navigation drawer,
 * over media files each test creates through GallerySupport after setUp resets the device. open
 * builds a new MainActivity, waits until the Timeline grid has items, then fires a drawer row;
 * section adds a wait for the section's grid adapter and checks the grid's item count. Items are
 * then chosen with select and acted on through the operation bar, the More popup or the sort
 * dialog. Assertions read back preferences, GalleryDatabase rows, files on external storage,
 * toasts and the intents the activity started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static unnamed.GallerySupport.find;
import static unnamed.GallerySupport.more;
import static unnamed.GallerySupport.select;
import static unnamed.GallerySupport.waitForToast;
import static unnamed.GallerySupport.text;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionBarContextView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.VideoView;
import dotcom.download.gallery.Collage.CollageActivity;
import dotcom.download.gallery.Collage.ScrapbookActivity;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.ShowImageActivity;
import dotcom.download.gallery.activity.SlideShowActivity;
import dotcom.download.gallery.video.Video_player;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Image (section 3) and Video (section 4) sections, reached from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ImageVideoTest {

    /**
     * Reassigned by every open call, so screen and the assertions always act on the most recent
     * MainActivity, not the one an earlier section call built.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from GallerySupport.freshDevice and then
        // creates only the media it asserts on.
        GallerySupport.freshDevice();
    }

    /** Starts the app, lets the Timeline load the media, then picks a drawer entry. */
    private void open(int navId) {
        // setup() drives the activity through create, start and resume, so the drawer and Timeline
        // views exist when the wait below starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer tap waits until the Timeline grid holds at least one item, so every test
        // keeps at least one image or video on the device, even one that checks an empty section.
        GallerySupport.waitFor(() -> activity.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) activity.findViewById(R.id.gvTimeLineAlbum)).getCount() > 0);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
    }

    /**
     * Returns the section's grid only after its adapter is set and pending work has settled; the
     * count assertion then fails fast if the section picked up the wrong kind of media.
     */
    private GridView section(int navId, int gridId, int count) {
        open(navId);
        GallerySupport.waitFor(() -> activity.findViewById(gridId) != null
                && ((GridView) activity.findViewById(gridId)).getAdapter() != null);
        GallerySupport.settle();
        GridView grid = activity.findViewById(gridId);
        assertEquals(count, grid.getCount());
        return grid;
    }

    /**
     * Reads the shared GalleryState.displayedItems list, not the grid's views, and keeps only each
     * file name, so a path ending DCIM/Camera/b.jpg becomes "b.jpg".
     */
    private static List<String> shownNames() {
        return GalleryState.displayedItems.stream().map(item -> new File(item.getPath()).getName()).collect(Collectors.toList());
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Idling the main looper after the click lets posted work, such as dialog dismissal or a list
     * reload, finish before the caller asserts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A dialog has its own window, so the id lookup starts from the dialog's decor view rather
     * than the activity's.
     */
    private static void click(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    /**
     * The content view of the popup window that the application shadow saw last, which is the More
     * popup just opened.
     */
    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Settling first lets a start posted by a click handler reach the shadow;
     * getNextStartedActivity also removes the intent, so a later call sees only newer starts.
     */
    private static String startedClass(android.app.Activity from) {
        GallerySupport.settle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Square image of size by size pixels in DCIM/Camera with a fixed colour, stamped on the given
     * day, so a larger day gives a later timestamp.
     */
    private static File image(String name, int size, int day) throws Exception {
        return GallerySupport.image("DCIM/Camera", name, 0x3366cc, size, size, GallerySupport.time(2018, 6, day));
    }

    /**
     * With the default newest-first order, b.jpg (day 4) comes before a.jpg (day 3), and c.jpg,
     * dated in an earlier month, comes last; the two videos stay out of the Image grid.
     */
    @Test
    public void gridsShowTheirMediaInSavedOrderWithSavedColumns() throws Exception {
        image("a.jpg", 8, 3);
        image("b.jpg", 8, 4);
        GallerySupport.image("Pictures", "c.jpg", GallerySupport.time(2018, 4, 3));
        GallerySupport.video("Movies", "v.mp4", GallerySupport.time(2018, 5, 9));
        GallerySupport.video("Movies", "w.mp4", GallerySupport.time(2018, 5, 8));
        // Saved before section builds the activity, so the Image grid starts with two columns.
        PrefsHelper.saveString(RuntimeEnvironment.getApplication(), "gridColumn", "2");
        GridView images = section(R.id.nav_image, R.id.gvImage, 3);
        assertEquals("Image", text(activity.findViewById(R.id.txtToolbarTitle)));
        assertEquals(2, images.getNumColumns());
        assertEquals(List.of("b.jpg", "a.jpg", "c.jpg"), shownNames());

        // section builds a fresh MainActivity, and both video cells must show the imgVideo play
        // overlay.
        GridView videos = section(R.id.nav_video, R.id.gvVideo, 2);
        assertEquals(View.VISIBLE, videos.getChildAt(0).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.VISIBLE, videos.getChildAt(1).findViewById(R.id.imgVideo).getVisibility());
    }

    /**
     * Picks Size in the sort dialog and confirms; the saved sortType must be "Size" even when the
     * section has nothing to sort.
     */
    private void sortBySize() {
        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        click(getLatestDialog(), R.id.rbSize);
        click(getLatestDialog(), R.id.txtDialogConfirm);
        assertEquals("Size", PrefsHelper.getString(activity, "sortType"));
    }

    /**
     * First only a video exists, so the Timeline fills while the Image section is empty and shows
     * a "No Image" toast; then the video is swapped for an image, and the Video section shows the
     * same text.
     */
    @Test
    public void sectionsWithoutTheirMediaSayNoImageAndStillSort() throws Exception {
        File video = GallerySupport.video("Movies", "v.mp4", GallerySupport.time(2018, 5, 9));
        open(R.id.nav_image);
        waitForToast("No Image");
        sortBySize();

        // Deleting the video before adding the image leaves the Timeline one item to wait for
        // while the Video section has none.
        video.delete();
        image("a.jpg", 8, 1);
        open(R.id.nav_video);
        // Waiting for the second toast tells this "No Image" apart from the first, whose text is
        // the same.
        GallerySupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No Image", ShadowToast.getTextOfLatestToast());
        sortBySize();
    }

    /**
     * The dialog first shows the defaults Time and Descending; Confirm saves Title and Ascending,
     * and reopening shows Title checked.
     */
    @Test
    public void sortDialogShowsSavedChoiceAndReordersOnConfirmOnly() throws Exception {
        image("b.jpg", 64, 3);
        image("a.jpg", 32, 4);
        image("c.jpg", 256, 2);
        section(R.id.nav_image, R.id.gvImage, 3);
        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        Dialog dialog = getLatestDialog();
        assertEquals(R.id.rbTime, ((RadioGroup) dialog.findViewById(R.id.rgSortType)).getCheckedRadioButtonId());
        assertEquals(R.id.rbDescending, ((RadioGroup) dialog.findViewById(R.id.rgSortOrder)).getCheckedRadioButtonId());
        click(dialog, R.id.rbTitle);
        click(dialog, R.id.rbAscending);
        click(dialog, R.id.txtDialogConfirm);
        assertEquals("Title", PrefsHelper.getString(activity, "sortType"));
        assertEquals("Ascending", PrefsHelper.getString(activity, "sortOrder"));
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), shownNames());

        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        dialog = getLatestDialog();
        assertEquals(R.id.rbTitle, ((RadioGroup) dialog.findViewById(R.id.rgSortType)).getCheckedRadioButtonId());
        // Size is checked but Cancel closes the dialog, so sortType stays "Title" and the order
        // does not change.
        click(dialog, R.id.rbSize);
        click(dialog, R.id.txtDialogCancel);
        assertFalse(dialog.isShowing());
        assertEquals("Title", PrefsHelper.getString(activity, "sortType"));
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), shownNames());
    }

    @Test
    public void tappingAnImageOpensTheViewerOnIt() throws Exception {
        image("a.jpg", 8, 1);
        image("b.jpg", 8, 2);
        GridView grid = section(R.id.nav_image, R.id.gvImage, 2);
        // Taps the second cell with position 1, and the viewer intent must carry that 1 under
        // GalleryState.positionKey; the -1 default makes a missing extra fail.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        GallerySupport.settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(GalleryState.positionKey, -1));
    }

    /**
     * Newest first puts d.jpg at position 0 and c.jpg next, so the Private step hides d.jpg and
     * the Delete step removes c.jpg.
     */
    @Test
    public void selectionFavoritePrivateAndDeleteInImages() throws Exception {
        File newest = image("d.jpg", 8, 4);
        File second = image("c.jpg", 8, 3);
        image("b.jpg", 8, 2);
        image("a.jpg", 8, 1);
        GridView grid = section(R.id.nav_image, R.id.gvImage, 4);
        View operations = activity.findViewById(R.id.llOperation);
        select(grid, 0);
        ActionBarContextView selectionBar = (ActionBarContextView) find(screen(), v -> v instanceof ActionBarContextView);
        assertEquals("1 / 4", selectionBar.getTitle().toString());
        assertEquals(View.VISIBLE, operations.getVisibility());
        // The first action item find returns in the selection bar selects every cell (4 / 4); a
        // second tap clears the selection and hides the operation bar.
        find(selectionBar, v -> v instanceof ActionMenuItemView).performClick();
        assertEquals("4 / 4", selectionBar.getTitle().toString());
        find(selectionBar, v -> v instanceof ActionMenuItemView).performClick();
        assertEquals(View.GONE, operations.getVisibility());

        select(grid, 0, 1);
        click(screen(), R.id.llFavorite);
        waitForToast("Added to favorite");
        // Opened on the activity context to read the favourite and hidden tables the actions
        // wrote, and closed before the delete step.
        GalleryDatabase database = new GalleryDatabase(activity);
        assertEquals(2, database.getFavorites().size());

        select(grid, 0);
        click(screen(), R.id.llPrivate);
        waitForToast("Added to private");
        // Making an item private removes the file from its original path, adds one hidden row and
        // drops it from the grid, 4 to 3.
        assertFalse(newest.exists());
        assertEquals(1, database.getHiddenFiles().size());
        assertEquals(3, grid.getCount());
        database.close();

        select(grid, 0);
        click(screen(), R.id.llDelete);
        Dialog confirm = getLatestDialog();
        // The warning counts the selected files, here 1.
        assertEquals("Are you sure to delete 1 files?", text(confirm.findViewById(R.id.txtWarning)));
        click(confirm, R.id.txtDialogConfirm);
        waitForToast("Delete successful");
        assertFalse(second.exists());
        assertEquals(2, grid.getCount());

        select(grid, 0);
        // Moving the selected image into a newly created album "Trip" takes it out of this grid,
        // leaving 1.
        more(activity, R.id.popupMoveTo);
        click(getLatestDialog(), R.id.txtDialogCreateNew);
        ((EditText) getLatestDialog().findViewById(R.id.txtNewAlbum)).setText("Trip");
        click(getLatestDialog(), R.id.txtDialogConfirm);
        waitForToast("Move successful");
        assertEquals(1, grid.getCount());
    }

    /**
     * Newest first gives x.mp4, v1.mp4, v2.mp4, so position 1 is v1.mp4 and position 2 is v2.mp4;
     * for videos the More popup hides Collage and Scrapbook.
     */
    @Test
    public void videoMoreOffersCopyMoveAndShareOnly() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        GallerySupport.video("DCIM/Camera", "x.mp4", GallerySupport.time(2018, 6, 9));
        GallerySupport.video("Movies", "v1.mp4", GallerySupport.time(2018, 6, 8));
        GallerySupport.video("Movies", "v2.mp4", GallerySupport.time(2018, 6, 7));
        GridView grid = section(R.id.nav_video, R.id.gvVideo, 3);
        select(grid, 1);
        click(screen(), R.id.llMore);
        View popup = latestPopup();
        assertEquals(View.GONE, popup.findViewById(R.id.popupCollage).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.popupscrapbook).getVisibility());
        click(popup, R.id.popupCopyTo);
        Dialog albums = getLatestDialog();
        assertEquals("Copy To", text(albums.findViewById(R.id.txtTitleBottomSheet)));
        ((ListView) albums.findViewById(R.id.listViewFolder)).performItemClick(null, 0, 0); // "Camera"
        waitForToast("Copy successful");
        // Row 0 of the folder list is the Camera album, so the copy lands beside x.mp4 in
        // DCIM/Camera.
        assertTrue(new File(root, "DCIM/Camera/v1.mp4").exists());

        select(grid, 2);
        more(activity, R.id.popupMoveTo);
        click(getLatestDialog(), R.id.txtDialogCreateNew);
        Dialog create = getLatestDialog();
        EditText name = create.findViewById(R.id.txtNewAlbum);
        click(create, R.id.txtDialogConfirm);
        // An empty album name sets an error on the field and keeps the create dialog open; no move
        // happens until a name is given.
        assertEquals("Album name can not be empty!", name.getError().toString());
        assertTrue(create.isShowing());
        name.setText("Trip");
        click(create, R.id.txtDialogConfirm);
        waitForToast("Move successful");
        // A new album is created under Pictures/Gallery, and Move removes the source file, so the
        // grid drops from 3 to 2.
        assertTrue(new File(root, "Pictures/Gallery/Trip/v2.mp4").exists());
        assertFalse(new File(root, "Movies/v2.mp4").exists());
        assertEquals(2, grid.getCount());

        select(grid, 0, 1);
        more(activity, R.id.popupShare);
        GallerySupport.settle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Two selected items are shared in one ACTION_SEND_MULTIPLE intent with one stream URI
        // each.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /**
     * Ten images give room for both limits: one selected is too few for Collage, two open
     * CollageActivity or ScrapbookActivity, and all ten are refused by Scrapbook.
     */
    @Test
    public void imageMoreChecksCountThenOpensCollageOrScrapbook() throws Exception {
        for (int i = 0; i < 10; i++) {
            image("p" + i + ".jpg", 8, 1 + i);
        }
        GridView grid = section(R.id.nav_image, R.id.gvImage, 10);
        select(grid, 0);
        more(activity, R.id.popupCollage);
        waitForToast("Select at least two Images...");

        select(grid, 0, 1);
        more(activity, R.id.popupCollage);
        assertEquals(CollageActivity.class.getName(), startedClass(activity));

        select(grid, 2, 3);
        more(activity, R.id.popupscrapbook);
        assertEquals(ScrapbookActivity.class.getName(), startedClass(activity));

        select(grid, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        more(activity, R.id.popupscrapbook);
        waitForToast("You can select maximum 9 images...");
    }

    /**
     * Three slides at the saved 1.5 s delay take 3 × 1500 = 4500 ms, so the slideshow is still
     * running at 4400 ms and has finished by 4600 ms.
     */
    @Test
    public void slideShowAdvancesEverySlideTimeDelayUntilTheLast() throws Exception {
        for (int i = 0; i < 3; i++) {
            image("p" + i + ".jpg", 8, 1 + i);
        }
        PrefsHelper.saveString(RuntimeEnvironment.getApplication(), "slideTimeDelay", "1.5");
        section(R.id.nav_image, R.id.gvImage, 3);
        shadowOf(activity).clickMenuItem(R.id.menu_slide_show);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), intent.getComponent().getClassName());
        // The slideshow starts from position 0 of the Image grid.
        assertEquals(0, intent.getIntExtra(GalleryState.positionKey, -1));
        // SlideShowActivity is built from the captured intent, since Robolectric records the start
        // but does not launch it.
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4400));
        assertFalse(show.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(show.isFinishing());
    }

    @Test
    public void tappingAVideoOpensTheViewerWhosePlayIconPlaysIt() throws Exception {
        File video = GallerySupport.video("Movies", "v.mp4", GallerySupport.time(2018, 6, 9));
        GridView grid = section(R.id.nav_video, R.id.gvVideo, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        GallerySupport.settle();
        Intent viewerIntent = shadowOf(activity).getNextStartedActivity();
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, viewerIntent).setup().get();
        GallerySupport.settle();
        View play = viewer.findViewById(R.id.imgVideo);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("content", view.getData().getScheme());

        // Below API 24 openVideo starts the in-app player with the file URI instead.
        String uri = Uri.fromFile(video).toString();
        // Video_player is started directly with the file URI string in its "video" extra, and its
        // VideoView must load that exact URI and have a media controller set, read through
        // reflection.
        Video_player player = Robolectric.buildActivity(Video_player.class,
                new Intent(activity, Video_player.class).putExtra("video", uri)).setup().get();
        VideoView videoView = (VideoView) find(player.findViewById(android.R.id.content), v -> v instanceof VideoView);
        assertEquals(uri, shadowOf(videoView).getVideoURIString());
        assertNotNull(ReflectionHelpers.getField(videoView, "mMediaController"));
    }
}
