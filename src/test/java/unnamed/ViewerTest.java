/*
 * Drives the gallery's full-screen viewer through Robolectric. It checks paging, the toolbar
 * toggle, and each action of the bottom bar and the More popup against the files on the device,
 * the app's database and the media store. Each test starts from the three files made in setUp.
 * open walks the UI from the main screen to the viewer, keeping the launch intent. Actions go
 * through click, which settles after the tap so toasts, dialogs and started activities can be read
 * at once. GalleryState.displayedItems is the shared list the tests read to see which items the
 * viewer still holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.text;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import com.github.chrisbanes.photoview.PhotoView;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.EditorActivity;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.ShowImageActivity;
import dotcom.download.gallery.activity.SlideShowActivity;
import dotcom.download.gallery.widget.HackyViewPager;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewer, opened from a month of the Timeline: May 2018 holds a.jpg, b.jpg and v.mp4, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Kept so tests can check, after private, delete or rename, whether the file still exists and
     * what its path was; the video's file is not kept because no test reads it.
     */
    private File a;
    private File b;
    /**
     * Kept so backAndUpLeaveTheViewer can build a second viewer from the same launch once the
     * first is finishing.
     */
    private Intent intent;
    private ShowImageActivity viewer;

    @Before
    public void setUp() throws Exception {
        GallerySupport.freshDevice();
        // The dates set the order, newest first: a (20 May) is position 0, b (10 May) position 1
        // and v.mp4 (3 May) position 2, which is what open(position) and setCurrentItem rely on.
        a = GallerySupport.image("DCIM/Camera", "a.jpg", GallerySupport.time(2018, 5, 20));
        b = GallerySupport.image("DCIM/Camera", "b.jpg", GallerySupport.time(2018, 5, 10));
        GallerySupport.video("DCIM/Camera", "v.mp4", GallerySupport.time(2018, 5, 3));
    }

    /** Timeline → the May tile → the item at position; the interstitial fails and the viewer starts. */
    private void open(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Timeline loads asynchronously, so this waits for the album grid to exist and hold
        // exactly one tile, May 2018.
        GallerySupport.waitFor(() -> main.findViewById(R.id.gvTimeLineAlbum) != null
                && ((GridView) main.findViewById(R.id.gvTimeLineAlbum)).getCount() == 1);
        // Lets layout run so the grid has a child view for getChildAt(0) to pass to the click.
        GallerySupport.settle();
        GridView tiles = main.findViewById(R.id.gvTimeLineAlbum);
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        GridView items = main.findViewById(R.id.gvTimeLineItem);
        GallerySupport.waitFor(() -> items.getCount() == 3);
        // The item click gets a null view; only the position chooses which file the viewer opens.
        items.performItemClick(null, position, 0);
        // The launch comes some time after the click, so this polls with peek;
        // getNextStartedActivity then takes that intent off main's queue.
        GallerySupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        intent = shadowOf(main).getNextStartedActivity();
        viewer = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        GallerySupport.settle();
    }

    private String title() {
        return text(viewer.findViewById(R.id.txtToolbarTitle));
    }

    private HackyViewPager pager() {
        return viewer.findViewById(R.id.viewpager);
    }

    /** The page view the pager laid out at the position. */
    private View page(int position) {
        HackyViewPager pager = pager();
        // Pages sit side by side one pager width apart, with the current page at scrollX. For
        // example, with width 480, current item 2 and scrollX 960, position 1 has left 960 + (1 -
        // 2) * 480 = 480. Only pages the pager has laid out can match; any other position ends in
        // the AssertionError below.
        int left = pager.getScrollX() + (position - pager.getCurrentItem()) * pager.getWidth();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private void click(int id) {
        viewer.findViewById(id).performClick();
        GallerySupport.settle();
    }

    private String sharedUri() {
        click(R.id.llShare);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        return share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString();
    }

    @Test
    public void opensOnTappedItemPagesAndToggles() throws Exception {
        open(1);
        assertEquals("b.jpg", title());
        // The PhotoView is taken from page 1 before paging to 2, so the toggle below is driven
        // through a page other than the current one.
        PhotoView photo = page(1).findViewById(R.id.photoView);
        pager().setCurrentItem(2, false);
        assertEquals("v.mp4", title());
        View toolbar = viewer.findViewById(R.id.toolbar);
        View bar = viewer.findViewById(R.id.llOperation);
        // The bars start hidden, and each tap on the photo flips the toolbar and the operation bar
        // together.
        assertEquals(View.GONE, toolbar.getVisibility());
        photo.performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        photo.performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void privateHidesTheShownFileAndClosesWhenNoneIsLeft() {
        open(0);
        click(R.id.llPrivate);
        GallerySupport.waitFor(() -> GalleryState.displayedItems.size() == 2);
        assertEquals("Added into private", ShadowToast.getTextOfLatestToast());
        // Hiding a.jpg removes it from the list and the pager moves on to b.jpg.
        assertEquals("b.jpg", title());
        assertFalse(a.exists());
        ArrayList<HiddenItem> hidden = new GalleryDatabase(viewer).getHiddenFiles();
        assertEquals(1, hidden.size());
        assertEquals(a.getPath(), hidden.get(0).getPath());
        File copy = new File(hidden.get(0).getNewPath());
        assertEquals(a.getParent(), copy.getParent());
        // The hidden copy stays in the same folder under a 30-character name; only the length is
        // asserted, not the name.
        assertEquals(30, copy.getName().length());
        click(R.id.llPrivate);
        GallerySupport.waitFor(() -> GalleryState.displayedItems.size() == 1);
        // With one item left the viewer stays open; hiding that last item finishes it.
        assertFalse(viewer.isFinishing());
        click(R.id.llPrivate);
        GallerySupport.waitFor(() -> viewer.isFinishing());
    }

    @Test
    public void privateThatCannotCopyKeepsTheItemAndClosesTheProgress() {
        open(0);
        // Deleting a.jpg first makes the private copy fail; the test waits for the progress dialog
        // to close and then checks that no item was dropped and the title is unchanged.
        assertTrue(a.delete());
        click(R.id.llPrivate);
        GallerySupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, GalleryState.displayedItems.size());
        assertEquals("a.jpg", title());
    }

    @Test
    public void shareSendsTheShownFile() {
        open(1);
        assertEquals("[content://dotcom.download.gallery/external/DCIM/Camera/b.jpg]", sharedUri());
    }

    @Test
    public void editOpensEditorOnImagesOnly() {
        open(0);
        click(R.id.llEdit);
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the shown image's path under imgPathKey.
        assertEquals(a.getPath(), edit.getStringExtra(GalleryState.imgPathKey));
        pager().setCurrentItem(2, false);
        click(R.id.llEdit);
        assertEquals("video can not edit", ShadowToast.getTextOfLatestToast());
        // For the video the toast is shown and no activity is started.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void deleteAsksThenRemovesTheShownFile() {
        open(0);
        click(R.id.llDelete);
        // Cancel closes the dialog and leaves the file; only Confirm deletes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.exists());
        click(R.id.llDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        assertFalse(a.exists());
        assertEquals("Delete successful", ShadowToast.getTextOfLatestToast());
        // The adapter shrinks to 2 and b.jpg takes a's place. Share then sends b.jpg, which proves
        // the actions follow the new current item.
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("b.jpg", title());
        assertEquals("[content://dotcom.download.gallery/external/DCIM/Camera/b.jpg]", sharedUri());
    }

    @Test
    public void favoriteIsAddedOnceAndHiddenAfterAds() {
        open(1);
        GallerySupport.more(viewer, R.id.popupFavorite);
        // Marking the same file twice still stores one favorite row.
        GallerySupport.more(viewer, R.id.popupFavorite);
        ArrayList<GalleryItem> favorites = new GalleryDatabase(viewer).getFavorites();
        assertEquals(1, favorites.size());
        assertEquals(b.getPath(), favorites.get(0).getPath());
        // Once adsShown is set, the More popup hides its favorite entry; the popup is read through
        // the application's shadow.
        GalleryState.adsShown = true;
        click(R.id.llMore);
        PopupWindow popup = shadowOf(viewer.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.popupFavorite).getVisibility());
    }

    @Test
    public void slideshowStartsFromTheShownPage() {
        open(0);
        pager().setCurrentItem(1, false);
        GallerySupport.more(viewer, R.id.popupSlide);
        Intent slide = shadowOf(viewer).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), slide.getComponent().getClassName());
        // The slideshow's start position is the page shown when the action ran (1), not the
        // position that was tapped to open the viewer (0).
        assertEquals(1, slide.getIntExtra(GalleryState.positionKey, -1));
    }

    @Test
    public void renameKeepsExtensionFolderAndMediaRow() {
        open(1);
        // The media id of b.jpg is read before the rename so that, afterwards, the same _id row
        // can be checked for the new _data path.
        int id = GalleryState.displayedItems.get(1).getId();
        GallerySupport.more(viewer, R.id.popupRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.txtRename);
        // The dialog is prefilled with the name without its extension.
        assertEquals("b", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.txtDialogConfirm).performClick();
        // An empty name sets an error on the field and leaves the dialog open.
        assertEquals("Image name can not be empty!", name.getError().toString());
        name.setText("a");
        rename.findViewById(R.id.txtDialogConfirm).performClick();
        // "a" would become a.jpg, which already exists in the folder, so the rename is refused
        // with a toast.
        assertEquals("Try different name", ShadowToast.getTextOfLatestToast());
        name.setText("trip");
        rename.findViewById(R.id.txtDialogConfirm).performClick();
        // The extension and folder come from the old file, so "trip" becomes DCIM/Camera/trip.jpg.
        File trip = new File(b.getParent(), "trip.jpg");
        assertTrue(trip.exists());
        assertFalse(b.exists());
        assertEquals("Rename successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("trip.jpg", title());
        assertFalse(rename.isShowing());
        assertEquals("[content://dotcom.download.gallery/external/DCIM/Camera/trip.jpg]", sharedUri());
        Cursor cursor = viewer.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_data"}, "_id=?", new String[]{String.valueOf(id)}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(trip.getAbsolutePath(), cursor.getString(0));
        cursor.close();
    }

    @Test
    public void setAsOffersTheImage() {
        open(1);
        GallerySupport.more(viewer, R.id.popupSetAs);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, target.getAction());
        // Set as passes a file Uri, while share sends a content Uri.
        assertEquals(Uri.fromFile(b), target.getData());
    }

    @Test
    public void detailShowsTheFileAndSizeOfPhotosOnly() {
        open(0);
        GallerySupport.more(viewer, R.id.popupDetail);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("a.jpg", text(detail.findViewById(R.id.txtTitle)));
        // The expected text follows from the time given to a.jpg in setUp.
        assertEquals("May 20, 2018 12:00:00 PM", text(detail.findViewById(R.id.txtTime)));
        assertEquals(GalleryUtils.formatFileSize(a.length()), text(detail.findViewById(R.id.txtSize)));
        assertEquals(a.getAbsolutePath(), text(detail.findViewById(R.id.txtPath)));
        assertEquals("64", text(detail.findViewById(R.id.txtWidth)));
        assertEquals("48", text(detail.findViewById(R.id.txtHeight)));
        detail.findViewById(R.id.txtDialogClose).performClick();
        assertFalse(detail.isShowing());
        pager().setCurrentItem(2, false);
        GallerySupport.more(viewer, R.id.popupDetail);
        detail = ShadowDialog.getLatestDialog();
        assertEquals("v.mp4", text(detail.findViewById(R.id.txtTitle)));
        // For a video the width and height rows are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rlWidth).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rlHeight).getVisibility());
    }

    @Test
    public void backAndUpLeaveTheViewer() {
        open(0);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // The first viewer is finishing, so a new one is built from the same intent to test the
        // toolbar's home (up) item.
        viewer = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void morePopupSitsAtTheRightEdgeAboveTheBar() {
        open(0);
        // Tapping the photo shows the bars, so llMore is visible and has a position on screen.
        page(0).findViewById(R.id.photoView).performClick();
        click(R.id.llMore);
        View content = shadowOf(viewer.getApplication()).getLatestPopupWindow().getContentView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) content.getRootView().getLayoutParams();
        int[] more = new int[2];
        viewer.findViewById(R.id.llMore).getLocationOnScreen(more);
        // The popup's right edge meets the display's right edge, and its top is above the More
        // button.
        assertEquals(viewer.getWindowManager().getDefaultDisplay().getWidth(), params.x + content.getWidth());
        assertTrue(params.y < more[1]);
    }
}
