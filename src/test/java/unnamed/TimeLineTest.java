/*
 * Exercises the timeline's month view: opening a month tile and going back up, plus selection mode
 * and the delete, favorite, private, copy, move, share, collage and scrapbook actions, as well as
 * a grid-column change applied on return. The start helper builds MainActivity and waits for an
 * expected tile count. The openMonth helper clicks a tile and waits for that month's item count.
 * The delete helper runs the whole select, confirm and toast sequence. Results are checked on
 * disk, in the media provider through mediaRows, in GalleryDatabase, and in the static
 * GalleryState and AlbumItemActivity fields. All media is dated in 2018, and items inside a month
 * are listed newest first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.more;
import static unnamed.GallerySupport.select;
import static unnamed.GallerySupport.text;
import static unnamed.GallerySupport.waitForToast;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import dotcom.download.gallery.Collage.CollageActivity;
import dotcom.download.gallery.Collage.ScrapbookActivity;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.AlbumItemActivity;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.ShowImageActivity;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeLineTest {

    /**
     * The controller is kept so a test can drive later lifecycle steps, such as the restart in the
     * grid-column test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    /**
     * The months argument is the expected tile count. The condition null-checks the grid because
     * it may not be in the view tree yet.
     */
    private void start(int months) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        GallerySupport.waitFor(() -> tiles() != null && tiles().getCount() == months);
        GallerySupport.settle();
    }

    private GridView tiles() {
        return activity.findViewById(R.id.gvTimeLineAlbum);
    }

    private GridView items() {
        return activity.findViewById(R.id.gvTimeLineItem);
    }

    /**
     * Every camera image goes into DCIM/Camera in 2018, so the month argument alone decides which
     * tile it lands on.
     */
    private static File camera(String name, int month, int day) throws Exception {
        return GallerySupport.image("DCIM/Camera", name, GallerySupport.time(2018, month, day));
    }

    /**
     * The tile index is passed as both position and id. The wait then requires the items grid to
     * hold exactly the given count.
     */
    private void openMonth(int tile, int count) {
        tiles().performItemClick(tiles().getChildAt(tile), tile, tile);
        GallerySupport.waitFor(() -> items().getCount() == count);
        GallerySupport.settle();
    }

    /**
     * The steps run in a fixed order: select the item, press delete, confirm on the dialog that
     * opens, then wait for the success toast before settling.
     */
    private void delete(int position) {
        select(items(), position);
        activity.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        waitForToast("Delete successful");
        GallerySupport.settle();
    }

    /**
     * Returns the first ImageButton child of the toolbar, which is the up arrow once home-as-up is
     * shown.
     */
    private View upArrow() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
    }

    /**
     * Counts rows in the external files table whose _data column equals the file's absolute path.
     * A result of 0 means the row is gone.
     */
    private int mediaRows(File file) {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                null, "_data=?", new String[]{file.getAbsolutePath()}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void tileOpensMonthAndUpClosesIt() throws Exception {
        // May holds a.jpg (3rd) and the video (20th), both in DCIM/Camera, while April holds c.jpg
        // in Pictures. That gives two tiles, with May first.
        File first = camera("a.jpg", 5, 3);
        GallerySupport.video("DCIM/Camera", "b.mp4", GallerySupport.time(2018, 5, 20));
        File only = GallerySupport.image("Pictures", "c.jpg", GallerySupport.time(2018, 4, 1));
        start(2);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ActionBar bar = activity.getSupportActionBar();

        // Inside May, position 0 is the video dated the 20th, which shows imgVideo, and position 1
        // is a.jpg, which hides it. While a month is open, the drawer is locked closed and the up
        // arrow is shown.
        openMonth(0, 2);
        assertEquals("May 2018", text(activity.findViewById(R.id.txtToolbarTitle)));
        assertEquals(View.VISIBLE, items().getChildAt(0).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.GONE, items().getChildAt(1).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Deleting the newest item (the video), then up: the tile shows the new count and cover.
        delete(0);
        upArrow().performClick();
        GallerySupport.settle();
        assertEquals("Timeline", text(activity.findViewById(R.id.txtToolbarTitle)));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) == 0);
        assertEquals("(1)", text(tiles().getChildAt(0).findViewById(R.id.txtCount)));
        // With the video deleted, a.jpg is the only May item left, so it becomes the May cover.
        assertEquals(first.getAbsolutePath(), GalleryState.folderGroups.get(0).getCoverPath());
        // A month whose last item goes closes and its tile is removed.
        openMonth(1, 1);
        delete(0);
        // No up tap is needed here: emptying the month returns to the Timeline and drops the tile
        // count from 2 to 1.
        assertEquals("Timeline", text(activity.findViewById(R.id.txtToolbarTitle)));
        assertEquals(1, tiles().getCount());
    }

    @Test
    public void itemTapOpensViewerOnThatItem() throws Exception {
        camera("a.jpg", 5, 3);
        camera("b.jpg", 5, 20);
        start(1);
        openMonth(0, 2);
        // The tapped position, 1, must reach the viewer under GalleryState.positionKey. The
        // default of -1 would show up if the extra were missing.
        items().performItemClick(items().getChildAt(1), 1, 1);
        GallerySupport.settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(GalleryState.positionKey, -1));
    }

    @Test
    public void longPressSelectsAndSelectAllTogglesAll() throws Exception {
        for (int day = 1; day <= 3; day++) camera(day + ".jpg", 5, day);
        start(1);
        openMonth(0, 3);
        select(items(), 1);
        ActionBarContextView mode = activity.findViewById(android.support.v7.appcompat.R.id.action_mode_bar);
        // The action mode title reads "selected / total", here 1 item of 3.
        assertEquals("1 / 3", mode.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOperation).getVisibility());
        assertEquals(View.VISIBLE, items().getChildAt(1).findViewById(R.id.llSelected).getVisibility());
        // The first menu_select press selects all 3 items. The second press clears them, which
        // hides the operation bar.
        activity.findViewById(R.id.menu_select).performClick();
        GallerySupport.settle();
        assertEquals("3 / 3", mode.getTitle().toString());
        assertEquals(View.VISIBLE, items().getChildAt(0).findViewById(R.id.llSelected).getVisibility());
        activity.findViewById(R.id.menu_select).performClick();
        GallerySupport.settle();
        assertEquals(0, items().getCheckedItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.llOperation).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesFilesAndRows() throws Exception {
        File a = camera("a.jpg", 5, 3);
        File b = camera("b.jpg", 5, 20);
        File c = camera("c.jpg", 5, 25);
        start(1);
        openMonth(0, 3);
        // Newest first, positions 1 and 2 are b.jpg (20th) and a.jpg (3rd), so c.jpg at position 0
        // must survive.
        select(items(), 1, 2);
        activity.findViewById(R.id.llDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete 2 files?", text(dialog.findViewById(R.id.txtWarning)));
        // Cancelling closes the dialog and leaves both files in place.
        dialog.findViewById(R.id.txtDialogCancel).performClick();
        GallerySupport.settle();
        assertTrue(a.exists() && b.exists());
        activity.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        waitForToast("Delete successful");
        assertFalse(a.exists() || b.exists());
        // Both the files and their provider rows are removed for a and b only, leaving one item in
        // the grid.
        assertEquals(0, mediaRows(a) + mediaRows(b));
        assertEquals(1, mediaRows(c));
        assertEquals(1, items().getCount());
    }

    @Test
    public void favoriteAddsEachItemOnce() throws Exception {
        File a = camera("a.jpg", 5, 3);
        start(1);
        openMonth(0, 1);
        // The same item is favorited twice. ShadowToast.reset makes each round wait for its own
        // toast, yet the database must still hold one entry.
        for (int round = 0; round < 2; round++) {
            ShadowToast.reset();
            select(items(), 0);
            activity.findViewById(R.id.llFavorite).performClick();
            waitForToast("Added to favorite");
        }
        ArrayList<GalleryItem> favorites = new GalleryDatabase(activity).getFavorites();
        assertEquals(1, favorites.size());
        assertEquals(a.getAbsolutePath(), favorites.get(0).getPath());
    }

    @Test
    public void privateReplacesFileWithRandomlyNamedCopy() throws Exception {
        File a = camera("a.jpg", 5, 3);
        camera("b.jpg", 5, 20);
        start(1);
        openMonth(0, 2);
        // The size is read before hiding, because a.jpg no longer exists afterwards. At position 1
        // it is the older of the two May images.
        long size = a.length();
        select(items(), 1);
        activity.findViewById(R.id.llPrivate).performClick();
        waitForToast("Added to private");
        assertFalse(a.exists());
        assertEquals(0, mediaRows(a));
        ArrayList<HiddenItem> hidden = new GalleryDatabase(activity).getHiddenFiles();
        assertEquals(1, hidden.size());
        assertEquals(a.getAbsolutePath(), hidden.get(0).getPath());
        // The hidden copy stays in the original folder under a new name 30 characters long, with
        // the same byte count as the original.
        File copy = new File(hidden.get(0).getNewPath());
        assertEquals(a.getParent(), copy.getParent());
        assertEquals(30, copy.getName().length());
        assertEquals(size, copy.length());
    }

    @Test
    public void copyToAlbumAndMoveToNewAlbum() throws Exception {
        File a = camera("a.jpg", 5, 3);
        File b = camera("b.jpg", 5, 20);
        // The Trips image is dated April, so it makes a second tile and a second album. In the
        // album list, Trips is at index 1.
        File trip = GallerySupport.image("Pictures/Trips", "t.jpg", GallerySupport.time(2018, 4, 1));
        start(2);
        openMonth(0, 2);
        select(items(), 1);
        more(activity, R.id.popupCopyTo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Copy To", text(dialog.findViewById(R.id.txtTitleBottomSheet)));
        ListView albums = dialog.findViewById(R.id.listViewFolder);
        assertEquals(2, albums.getCount());
        assertEquals("Trips", text(albums.getAdapter().getView(1, null, albums).findViewById(android.R.id.text1)));
        albums.performItemClick(null, 1, 1);
        waitForToast("Copy successful");
        // A copy leaves the source in place and adds a file with the same name in the Trips
        // folder.
        assertTrue(a.exists());
        assertTrue(new File(trip.getParentFile(), "a.jpg").exists());

        // Position 0 is now b.jpg, the newest May item.
        select(items(), 0);
        more(activity, R.id.popupMoveTo);
        assertEquals("Move To", text(ShadowDialog.getLatestDialog().findViewById(R.id.txtTitleBottomSheet)));
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogCreateNew).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        EditText name = create.findViewById(R.id.txtNewAlbum);
        // An empty name is rejected with an error on the field, and the create dialog stays open.
        create.findViewById(R.id.txtDialogConfirm).performClick();
        assertEquals("Album name can not be empty!", name.getError().toString());
        assertTrue(create.isShowing());
        name.setText("Holiday");
        create.findViewById(R.id.txtDialogConfirm).performClick();
        waitForToast("Move successful");
        assertFalse(b.exists());
        // A move must remove b.jpg from disk and from GalleryState.mediaItems, and place it in a
        // new Holiday folder under the gallery folder.
        assertTrue(GalleryState.mediaItems.stream().noneMatch(item -> item.getPath().equals(b.getPath())));
        assertTrue(new File(GalleryUtils.getGalleryFolder(), "Holiday/b.jpg").exists());
    }

    @Test
    public void shareSendsContentUriPerSelectedFile() throws Exception {
        camera("a.jpg", 5, 3);
        camera("b.jpg", 5, 20);
        camera("c.jpg", 5, 25);
        start(1);
        openMonth(0, 3);
        select(items(), 0, 2);
        more(activity, R.id.popupShare);
        // A one-element array lets the lambda store the intent it finds, because a local variable
        // captured by a lambda must be effectively final.
        Intent[] sent = new Intent[1];
        GallerySupport.waitFor(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent[0].getAction());
        ArrayList<Uri> uris = sent[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content://dotcom.download.gallery/external/DCIM/Camera/c.jpg", uris.get(0).toString());
        // Positions 0 and 2 are c.jpg and a.jpg. Their URIs come back in that same order, under
        // the dotcom.download.gallery authority with an external path.
        assertEquals("content://dotcom.download.gallery/external/DCIM/Camera/a.jpg", uris.get(1).toString());
    }

    @Test
    public void collageAndScrapbookTakeTwoToNineImages() throws Exception {
        // Newest first, the video dated the 11th sits at position 0 and position i holds image (11
        // - i).jpg. For example, position 1 is 10.jpg and position 2 is 9.jpg.
        for (int day = 1; day <= 10; day++) camera(day + ".jpg", 5, day);
        GallerySupport.video("DCIM/Camera", "v.mp4", GallerySupport.time(2018, 5, 11));
        start(1);
        openMonth(0, 11);
        // Once selection mode is on, each further item click toggles that item. Selecting only the
        // video gives the images-only message, and adding 10.jpg gives one image, which is still
        // too few.
        select(items(), 0);
        more(activity, R.id.popupCollage);
        assertEquals("Select only Images...", ShadowToast.getTextOfLatestToast());
        items().performItemClick(null, 1, 1);
        more(activity, R.id.popupscrapbook);
        assertEquals("Select at least two Images...", ShadowToast.getTextOfLatestToast());
        // Positions 2 to 10 add nine more images, making ten, which is over the limit of nine.
        for (int i = 2; i <= 10; i++) items().performItemClick(null, i, i);
        more(activity, R.id.popupCollage);
        assertEquals("You can select maximum 9 images...", ShadowToast.getTextOfLatestToast());
        // Each attempt counts only its own selection: video plus two images now.
        for (int i = 3; i <= 10; i++) items().performItemClick(null, i, i);
        more(activity, R.id.popupCollage);
        assertEquals(CollageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Toggling positions 3 to 10 back off leaves 10.jpg and 9.jpg selected. So the collage
        // gets two bitmaps, and the scrapbook's second selected item is 9.jpg.
        assertEquals(2, AlbumItemActivity.collageCount);
        assertNotNull(AlbumItemActivity.collageBitmaps[1]);
        more(activity, R.id.popupscrapbook);
        assertEquals(ScrapbookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, GalleryState.selectedItems.size());
        assertTrue(GalleryState.selectedItems.get(1).getPath().endsWith("/9.jpg"));
    }

    @Test
    public void gridColumnFromSettingsAppliesOnReturn() throws Exception {
        camera("a.jpg", 5, 3);
        start(1);
        openMonth(0, 1);
        // The items grid starts at 3 columns. After "5" is saved, the stop-restart-resume cycle
        // must apply the new value without rebuilding the activity.
        assertEquals(3, items().getNumColumns());
        PrefsHelper.saveString(activity, "gridColumn", "5");
        controller.pause().stop().restart().start().resume();
        GallerySupport.settle();
        assertEquals(5, items().getNumColumns());
    }
}
