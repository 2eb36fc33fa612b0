/*
 * Checks the Album section of MainActivity on a fresh device holding five media files in three
 * folders. Each test opens the album grid from the drawer and waits until the expected number of
 * rows is laid out. It then taps a row or one of the row's popup entries and checks the rows, the
 * dialogs, the files on disk and the shared GalleryState lists. Opening an album builds
 * AlbumItemActivity from the intent that the grid tap recorded, since Robolectric does not start
 * it by itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.text;
import static unnamed.GallerySupport.waitForToast;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private File camera1;
    private File camera2;
    private File zooImage;
    private File zooVideo;
    private File apple;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Clearing the device first leaves exactly the five files below, which openAlbums relies
        // on when it waits for five media items.
        GallerySupport.freshDevice();
        // camera2's taken time is later than camera1's, and zooVideo's is later than zooImage's,
        // which decides each folder's cover and item order.
        camera1 = GallerySupport.image("DCIM/Camera", "c1.jpg", GallerySupport.time(2018, 5, 3));
        camera2 = GallerySupport.image("DCIM/Camera", "c2.jpg", GallerySupport.time(2018, 5, 4));
        zooImage = GallerySupport.image("Pictures/Zoo", "z.jpg", GallerySupport.time(2018, 4, 1));
        zooVideo = GallerySupport.video("Pictures/Zoo", "z.mp4", GallerySupport.time(2018, 6, 1));
        apple = GallerySupport.image("Download/apple", "a.jpg", GallerySupport.time(2017, 1, 1));
    }

    /** Starts the app and opens the Album section from the drawer; waits for the given row count. */
    private GridView openAlbums(int rows) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Media loads in the background, so the drawer is only used after all five items are
        // known.
        GallerySupport.waitFor(() -> GalleryState.mediaItems.size() == 5);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_album, 0);
        return waitForRows(rows);
    }

    private GridView waitForRows(int rows) {
        // Counts the child rows actually laid out, which is what the tests index with getChildAt.
        GallerySupport.waitFor(() -> activity.findViewById(R.id.gvAlbum) != null
                && ((GridView) activity.findViewById(R.id.gvAlbum)).getChildCount() == rows);
        return activity.findViewById(R.id.gvAlbum);
    }

    /** Taps the row's menu button and the popup entry with the given title. */
    private static void popup(View row, String title) {
        // Every entry whose text matches the title is clicked; each child is cast to TextView, so
        // the popup content must hold only text entries.
        row.findViewById(R.id.imgMore).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup entries = (ViewGroup) window.getContentView();
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(title)) {
                entries.getChildAt(i).performClick();
            }
        }
    }

    private AlbumItemActivity openRow(GridView grid, int position) {
        // The position doubles as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // The tap only records the intent, so the album screen is built from that intent here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(AlbumItemActivity.class, intent).setup().get();
    }

    @Test
    public void listsOneRowPerFolderByName() {
        GridView grid = openAlbums(3);
        assertEquals("Album", text(activity.findViewById(R.id.txtToolbarTitle)));
        // apple sorts before Camera, so names are compared ignoring case; a plain String
        // comparison would put every capitalised name first.
        assertEquals("apple", text(grid.getChildAt(0).findViewById(R.id.txtAlbum)));
        assertEquals("(1)", text(grid.getChildAt(0).findViewById(R.id.txtCount)));
        assertEquals("Camera", text(grid.getChildAt(1).findViewById(R.id.txtAlbum)));
        assertEquals("(2)", text(grid.getChildAt(1).findViewById(R.id.txtCount)));
        assertEquals("Zoo", text(grid.getChildAt(2).findViewById(R.id.txtAlbum)));
        assertEquals("(2)", text(grid.getChildAt(2).findViewById(R.id.txtCount)));
        // The newest item is the cover; a video cover carries the badge.
        assertEquals(camera2.getAbsolutePath(), GalleryState.albums.get(1).getCover());
        assertEquals(zooVideo.getAbsolutePath(), GalleryState.albums.get(2).getCover());
        // Camera's cover, camera2, is an image, so that row's video badge stays hidden.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imgVideo).getVisibility());
    }

    @Test
    public void openingAnAlbumShowsItsItemsAndTheViewer() {
        GridView grid = openAlbums(3);
        AlbumItemActivity album = openRow(grid, 1);
        assertEquals("Camera", text(album.findViewById(R.id.txtToolbarTitle)));
        GridView items = album.findViewById(R.id.gvAlbumItem);
        assertEquals(2, items.getCount());
        // Items are listed newest first: camera2, then camera1.
        assertEquals(camera2.getAbsolutePath(), GalleryState.displayedItems.get(0).getPath());
        assertEquals(camera1.getAbsolutePath(), GalleryState.displayedItems.get(1).getPath());
        // Lets the grid finish its pending work before the test taps the second item, whose index
        // goes to the viewer under positionKey.
        GallerySupport.settle();
        items.performItemClick(items.getChildAt(1), 1, 1);
        Intent viewer = shadowOf(album).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(GalleryState.positionKey, -1));
    }

    @Test
    public void favouritesMakeAFavoriteAlbumFirst() {
        GridView grid = openAlbums(3);
        GalleryDatabase db = new GalleryDatabase(activity);
        // Favourites are written straight to the database while walking a copy of the shared media
        // list.
        for (GalleryItem item : new ArrayList<>(GalleryState.mediaItems)) {
            if (item.getPath().equals(camera1.getAbsolutePath()) || item.getPath().equals(zooImage.getAbsolutePath())) {
                db.addFavorite(item);
            }
        }
        // Coming back to the section shows the favourites marked meanwhile.
        controller.pause().resume();
        // Four rows now: the Favorite album first, then the three folders.
        grid = waitForRows(4);
        assertEquals("Favorite", text(grid.getChildAt(0).findViewById(R.id.txtAlbum)));
        assertEquals("(2)", text(grid.getChildAt(0).findViewById(R.id.txtCount)));
        // The Favorite row has no menu button, unlike the folder rows.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgMore).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.imgMore).getVisibility());
        AlbumItemActivity album = openRow(grid, 0);
        assertEquals("Favorite", text(album.findViewById(R.id.txtToolbarTitle)));
        assertEquals(2, ((GridView) album.findViewById(R.id.gvAlbumItem)).getCount());
        // zooImage comes before camera1 although its taken time is earlier, so this list is not
        // newest-first like a folder's.
        assertEquals(zooImage.getAbsolutePath(), GalleryState.displayedItems.get(0).getPath());
        assertEquals(camera1.getAbsolutePath(), GalleryState.displayedItems.get(1).getPath());
    }

    @Test
    public void addToPrivateHidesEveryItemOfTheAlbum() {
        GridView grid = openAlbums(3);
        popup(grid.getChildAt(1), "Add to private");
        waitForToast("Added to private");
        // Hiding the Camera album removes its row and moves both its files away from their old
        // paths.
        grid = waitForRows(2);
        assertEquals("apple", text(grid.getChildAt(0).findViewById(R.id.txtAlbum)));
        assertEquals("Zoo", text(grid.getChildAt(1).findViewById(R.id.txtAlbum)));
        assertFalse(camera1.exists());
        assertFalse(camera2.exists());
        // Two hidden records, one per Camera file, each pointing to a new file that exists in the
        // Camera folder.
        ArrayList<HiddenItem> hidden = new GalleryDatabase(activity).getHiddenFiles();
        assertEquals(2, hidden.size());
        for (HiddenItem item : hidden) {
            assertEquals(camera1.getParent(), new File(item.getNewPath()).getParent());
            assertTrue(new File(item.getNewPath()).exists());
        }
    }

    @Test
    public void deleteAsksThenDeletesTheAlbumsFiles() {
        GridView grid = openAlbums(3);
        popup(grid.getChildAt(2), "Delete");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The warning counts both Zoo files, the image and the video.
        assertEquals("Are you sure to delete 2 files?", text(dialog.findViewById(R.id.txtWarning)));
        // Cancelling keeps both files and all three rows.
        dialog.findViewById(R.id.txtDialogCancel).performClick();
        GallerySupport.settle();
        assertTrue(zooImage.exists() && zooVideo.exists());
        assertEquals(3, grid.getChildCount());

        popup(grid.getChildAt(2), "Delete");
        // Confirming deletes only the Zoo files and their row; the other folders' files stay.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        waitForToast("Delete successful");
        waitForRows(2);
        assertFalse(zooImage.exists());
        assertFalse(zooVideo.exists());
        assertTrue(camera1.exists() && apple.exists());
    }

    @Test
    public void detailShowsTheAlbumAndCloses() {
        GridView grid = openAlbums(3);
        popup(grid.getChildAt(1), "Detail");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Camera", text(dialog.findViewById(R.id.txtTitle)));
        // The size is the two Camera files' byte lengths added together and then formatted by
        // GalleryUtils.formatFileSize.
        assertEquals(GalleryUtils.formatFileSize(camera1.length() + camera2.length()),
                text(dialog.findViewById(R.id.txtSize)));
        assertEquals("2", text(dialog.findViewById(R.id.txtCount)));
        // The path shown is the folder that holds the files, not one of the files.
        assertEquals(camera1.getParent(), text(dialog.findViewById(R.id.txtPath)));
        dialog.findViewById(R.id.txtDialogClose).performClick();
        assertFalse(dialog.isShowing());
    }
}
