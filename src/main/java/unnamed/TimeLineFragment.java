/*
 * Shows a timeline of media groups in one grid and, once a group is tapped, that group's files in
 * a second grid that slides in over it, with a long-press selection mode for copy, move, share,
 * hide, favorite, delete, collage and scrapbook. onCreateView starts LoadAlbumsTask, which fills
 * the shared GalleryState lists and only then builds both adapters through setupItemGrid. A group
 * tap runs LoadItemsTask, which filters mediaItems into displayedItems. Every selection task reads
 * itemAdapter.checked, whose indexes match displayedItems positions, and does its file and
 * database work in doInBackground. The tasks that remove items trim the shared lists in
 * handleResult, then finish the action mode, which clears the selection and redraws the grid;
 * closeAlbum writes the group's new cover and count back to the timeline.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import dotcom.download.gallery.Collage.CollageActivity;
import dotcom.download.gallery.Collage.ScrapbookActivity;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.AlbumItemActivity;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.ShowImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Holds the view, selection and task state; the inner AsyncTasks and adapters read its fields
 * directly, so fields set on the UI thread, such as targetFolder and selectedAlbumName, must be
 * set before a task is started.
 */
public class TimeLineFragment extends Fragment implements View.OnClickListener
{

    /**
     * Grid of timeline groups, backed by GalleryState.folderGroups through AlbumAdapter.
     */
    private GridView albumGrid;
    /**
     * Grid of one group's files, backed by GalleryState.displayedItems; its positions are the
     * indexes every selection task uses.
     */
    private GridView itemGrid;
    /**
     * Overlay that holds the item grid; its visibility marks whether a group is open, and
     * closeAlbum checks that first.
     */
    private RelativeLayout albumLayout;
    /**
     * Loaded in initViews: rightToLeftAnim plays when a group opens, leftToRightAnim when it
     * closes.
     */
    private Animation rightToLeftAnim, leftToRightAnim;
    /**
     * Both adapters stay null until LoadAlbumsTask finishes and calls setupItemGrid, so code that
     * can run earlier, such as onResume, checks for null.
     */
    private AlbumAdapter albumAdapter;
    private MediaAdapter itemAdapter;

    /**
     * Name of the tapped group; LoadItemsTask keeps only items whose taken-time string equals it.
     */
    private String selectedAlbumName;
    /**
     * Absolute folder path chosen in showCopyMoveDialog and read by CopyTask and MoveTask on the
     * background thread.
     */
    private String targetFolder;
    /**
     * Index into GalleryState.folderGroups of the open group; closeAlbum updates or removes that
     * entry.
     */
    private int selectedAlbumIndex = 0;
    /**
     * Picks CopyTask or MoveTask once a folder is chosen; the popup's Copy To and Move To entries
     * set it.
     */
    private boolean isCopyMode = true;

    /**
     * Current selection mode, or null; getView shows overlays only while it is set, and each task
     * finishes it when done.
     */
    private ActionMode actionMode;
    /**
     * When true the select menu item checks every item; when false it clears them. It flips on
     * each tap.
     */
    private boolean nextTapSelectsAll;
    /**
     * Bottom bar holding the private, favorite, delete and more buttons, visible only while the
     * action mode is prepared.
     */
    private LinearLayout operationLayout;
    private PopupWindow popupWindow;
    /**
     * Rebuilt by showAdMobAdThenOpen on each item tap.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Rebuilt by showFacebookAdThenOpen on each item tap.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreateView and reused by both ad methods as a wait indicator until the ad loads
     * or fails.
     */
    private ProgressDialog progressDialog;
    /**
     * Last draw, from 1 to 100, used to choose the ad network.
     */
    private int randomNumber;
    /**
     * Host activity captured in onCreateView and used by the tasks, dialogs and toasts.
     */
    private Activity activity;
    /**
     * Opened in initViews under GalleryState.prefsName.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Shows the folder picker for copy or move. The title follows isCopyMode; tapping an album
     * targets the folder that holds its cover file, and Create New makes a folder under the
     * gallery folder first. Either way targetFolder is set before the task starts, so the
     * background loop reads the chosen path.
     */
    public void showCopyMoveDialog() {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_move_copy);
        dialog.setCancelable(false);
        if (isCopyMode) {
            ((TextView) dialog.findViewById(R.id.txtTitleBottomSheet)).setText("Copy To");
        } else {
            ((TextView) dialog.findViewById(R.id.txtTitleBottomSheet)).setText("Move To");
        }
        dialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogUtils.dismiss(dialog);
            }
        });
        ListView folderList = dialog.findViewById(R.id.listViewFolder);
        // Albums are loaded here on the UI thread only when the shared list is empty, so the
        // picker has entries even if no album screen has loaded them yet.
        if(GalleryState.albums.size()<=0)
        {
            GalleryUtils.loadAlbums(getActivity());
        }
        folderList.setAdapter(new FolderAdapter(activity, GalleryState.albums));
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DialogUtils.dismiss(dialog);
                // The copy or move target is the folder of the chosen album's cover file.
                targetFolder = new File(GalleryState.albums.get(i).getCover()).getParent();
                // Example: with isCopyMode false and an album cover at /x/y/a.jpg, targetFolder
                // becomes /x/y and MoveTask runs.
                if (isCopyMode) {
                    new CopyTask().execute();
                } else {
                    new MoveTask().execute();
                }
            }
        });
        dialog.findViewById(R.id.txtDialogCreateNew).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogUtils.dismiss(dialog);
                final Dialog dDialog = new Dialog(activity, R.style.CustomDialog);
                dDialog.setContentView(R.layout.dialog_create_new);
                final EditText nameVal = dDialog.findViewById(R.id.txtNewAlbum);
                dDialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        DialogUtils.dismiss(dDialog);
                    }
                });
                dDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String name = nameVal.getText().toString();
                        // An empty name gets an inline error and the dialog stays open; only a
                        // non-empty name goes on.
                        if (name.isEmpty()) {
                            nameVal.requestFocus();
                            nameVal.setError("Album name can not be empty!");
                            return;
                        }
                        File file = new File(GalleryUtils.getGalleryFolder(), name);
                        // An existing folder with that name is reused as the target instead of
                        // being treated as an error.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        targetFolder = file.getAbsolutePath();
                        DialogUtils.dismiss(dDialog);
                        if (isCopyMode) {
                            new CopyTask().execute();
                        } else {
                            new MoveTask().execute();
                        }
                    }
                });
                dDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * Copies every checked file into targetFolder under its own file name behind a non-cancelable
     * progress dialog, then ends the action mode; the shared lists are left unchanged.
     */
    class CopyTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;

        private CopyTask() {
        }

        /**
         * Runs on the UI thread before doInBackground, so the dialog is up before any file is
         * touched.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        /**
         * Walks checked from the last index down and reads the matching displayedItems entry for
         * each true flag; the shared lists are not changed during the loop, so the indexes stay
         * aligned throughout.
         */
        protected Void runInBackground(Void... params) {
            try {
                for (int i = itemAdapter.checked.length - 1; i >= 0; i--) {
                    if (itemAdapter.checked[i]) {
                        File file = new File(GalleryState.displayedItems.get(i).getPath());
                        File target = new File(targetFolder, file.getName());
                        // A file goes to the media scanner only when copyFile reports success and
                        // the target exists; a failed copy is skipped and the loop moves to the
                        // next item.
                        if (GalleryUtils.copyFile(file.getAbsolutePath(), target.getAbsolutePath()) && target.exists()) {
                            GalleryUtils.scanFile(activity, target);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Dismisses the dialog and finishes the action mode, whose destroy callback clears the
         * selection and redraws the grid; the toast text is the same however many files were
         * copied.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            if (actionMode != null) {
                actionMode.finish();
            }
            Toast.makeText(activity, "Copy successful", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds each checked item to the favorites table of a GalleryDatabase that is opened in
     * onPreExecute and closed in handleResult.
     */
    class FavoriteTask extends AsyncTask<Void, Void, Void> {
        GalleryDatabase albumDb;
        Dialog progressDialog;

        private FavoriteTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // The database is opened on the UI thread before the work starts and is then used by
            // the background loop.
            albumDb = new GalleryDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... params) {
            try {
                for (int i = itemAdapter.checked.length - 1; i >= 0; i--) {
                    if (itemAdapter.checked[i]) {
                        // A constraint failure on one item is caught here, so only that item is
                        // skipped and the loop goes on.
                        try {
                            albumDb.addFavorite(GalleryState.displayedItems.get(i));
                        } catch (SQLiteConstraintException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The database is closed only here, because onPostExecute runs after doInBackground has
         * returned.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            albumDb.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            Toast.makeText(activity, "Added to favorite", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves checked files by copying them into targetFolder and then deleting the originals; only
     * items whose delete succeeds are dropped from favorites and from the shared lists.
     */
    class MoveTask extends AsyncTask<Void, Void, Void> {
        GalleryDatabase albumDb;
        Dialog progressDialog;
        // Items done in the background; they leave the media lists on the UI thread in
        // handleResult, where the grids read them.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        private MoveTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            albumDb = new GalleryDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        /**
         * Three steps per item must succeed in order: the copy, the target's existence, then the
         * delete. When deleteMedia returns false, the copied file remains in targetFolder and the
         * item is not added to removed, so it stays in the grid.
         */
        protected Void runInBackground(Void... params) {
            try {
                for (int i = itemAdapter.checked.length - 1; i >= 0; i--) {
                    if (itemAdapter.checked[i]) {
                        File file = new File(GalleryState.displayedItems.get(i).getPath());
                        File target = new File(targetFolder, file.getName());
                        if (GalleryUtils.copyFile(file.getAbsolutePath(), target.getAbsolutePath()) && target.exists()) {
                            GalleryUtils.scanFile(activity, target);
                            if (GalleryUtils.deleteMedia(activity, GalleryState.displayedItems.get(i))) {
                                albumDb.removeFavorite(GalleryState.displayedItems.get(i).getId());
                                removed.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The lists are trimmed before the action mode finishes, so the redraw that clearSelection
         * triggers already leaves out the moved items. closeIfEmpty runs last. Example: moving all
         * 4 items of a group empties displayedItems, and closeAlbum then removes the group.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            GalleryState.mediaItems.removeAll(removed);
            GalleryState.displayedItems.removeAll(removed);
            albumDb.close();
            DialogUtils.dismiss(progressDialog);
            if (actionMode != null) {
                actionMode.finish();
            }
            Toast.makeText(activity, "Move successful", Toast.LENGTH_SHORT).show();
            closeIfEmpty();
        }
    }

    /**
     * Hides checked files. Each one is copied under a random name into its own folder and the
     * original is deleted; the database then stores the item against the hidden copy's path.
     */
    class PrivateTask extends AsyncTask<Void, Void, Void> {
        GalleryDatabase albumDb;
        Dialog progressDialog;
        // Items done in the background; they leave the media lists on the UI thread in
        // handleResult, where the grids read them.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        private PrivateTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            albumDb = new GalleryDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... params) {
            try {
                for (int i = itemAdapter.checked.length - 1; i >= 0; i--) {
                    if (itemAdapter.checked[i]) {
                        File file = new File(GalleryState.displayedItems.get(i).getPath());
                        // Hidden copy gets a random 30-character name in the same folder
                        File hiddenCopy = new File(file.getParent() + File.separator + new RandomString(30).generate());
                        if (GalleryUtils.copyFile(file.getAbsolutePath(), hiddenCopy.getAbsolutePath()) && hiddenCopy.exists()) {
                            // An original that cannot be deleted stays, and its copy goes.
                            if (!GalleryUtils.deleteMedia(activity, GalleryState.displayedItems.get(i))) {
                                hiddenCopy.delete();
                                continue;
                            }
                            // The hidden record and the favorite removal happen only after the
                            // original is gone, so only items that actually leave the grid are
                            // recorded.
                            albumDb.addHidden(GalleryState.displayedItems.get(i), hiddenCopy.getAbsolutePath());
                            albumDb.removeFavorite(GalleryState.displayedItems.get(i).getId());
                            removed.add(GalleryState.displayedItems.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The lists are trimmed first; the direct notifyDataSetChanged and closeIfEmpty then see
         * the reduced displayedItems.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            GalleryState.mediaItems.removeAll(removed);
            GalleryState.displayedItems.removeAll(removed);
            DialogUtils.dismiss(progressDialog);
            albumDb.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            Toast.makeText(activity, "Added to private", Toast.LENGTH_SHORT).show();
            itemAdapter.notifyDataSetChanged();
            closeIfEmpty();
        }
    }

    /**
     * Leaves the open group when a task has removed its last displayed item; closeAlbum then drops
     * the empty group from the timeline.
     */
    private void closeIfEmpty() {
        if (GalleryState.displayedItems.size() <= 0) {
            closeAlbum();
        }
    }

    /**
     * Deletes checked files through GalleryUtils.deleteMedia, removes each deleted item from
     * favorites and collects it for removal from the shared lists.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void> {
        GalleryDatabase albumDb;
        Dialog progressDialog;
        // Items done in the background; they leave the media lists on the UI thread in
        // handleResult, where the grids read them.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        private DeleteTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            albumDb = new GalleryDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... params) {
            try {
                // checked[] is indexed by the displayedItems positions as they were when the
                // selection started.
                for (int i = itemAdapter.checked.length - 1; i >= 0; i--) {
                    // The && short-circuits, so deleteMedia runs only for checked positions; an
                    // item whose delete fails stays in both the favorites table and the grid.
                    if (itemAdapter.checked[i] && GalleryUtils.deleteMedia(activity, GalleryState.displayedItems.get(i))) {
                        albumDb.removeFavorite(GalleryState.displayedItems.get(i).getId());
                        removed.add(GalleryState.displayedItems.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Example: 5 checked, 4 deleted and 1 failed leaves 4 items in removed; both lists shrink
         * by 4, and the toast shows the same text as a full success.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            GalleryState.mediaItems.removeAll(removed);
            GalleryState.displayedItems.removeAll(removed);
            albumDb.close();
            DialogUtils.dismiss(progressDialog);
            if (actionMode != null) {
                actionMode.finish();
            }
            Toast.makeText(activity, "Delete successful", Toast.LENGTH_SHORT).show();
            itemAdapter.notifyDataSetChanged();
            closeIfEmpty();
        }
    }

    /**
     * Builds content URIs for the checked files, then hands them to GalleryUtils.shareImages after
     * the dialog is dismissed.
     */
    class ShareTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;
        /**
         * Raw list of Uri values; onPreExecute clears it before each run.
         */
        ArrayList uris = new ArrayList();

        private ShareTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
            uris.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... params) {
            // Walks forward, unlike the other tasks, so the URIs keep grid order.
            for (int i = 0; i < itemAdapter.checked.length; i++) {
                if (itemAdapter.checked[i]) {
                    File file = new File(GalleryState.displayedItems.get(i).getPath());
                    try {
                        uris.add(FileProvider.getUriForFile(activity, "dotcom.download.gallery", file));
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            uris.add(Uri.fromFile(file));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        /**
         * The URI list is already complete, so clearing checked in onDestroyActionMode cannot
         * change what is shared.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            if (actionMode != null) {
                actionMode.finish();
            }
            GalleryUtils.shareImages(activity, uris);
        }
    }

    /**
     * Loads all media and the timeline groups in the background and copies every item into
     * displayedItems, then wires the group grid and builds both adapters.
     */
    class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;

        private LoadAlbumsTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(getActivity(), R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... params) {
            try {
                GalleryUtils.loadMediaItems(getActivity());
                GalleryUtils.buildFolderGroups(getActivity());
                // displayedItems is cleared and refilled as a full copy of mediaItems, so until a
                // group is opened it holds every item.
                GalleryState.displayedItems.clear();
                Iterator<GalleryItem> it = GalleryState.mediaItems.iterator();
                while (it.hasNext()) {
                    GalleryState.displayedItems.add(it.next());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * On the first run albumAdapter is still null, so the notify is skipped and setupItemGrid
         * creates the adapters.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            if (albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
            // The group click listener is set only here, so taps on the group grid do nothing
            // until the first load has finished.
            albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    // Index and name are stored before LoadItemsTask starts, because its
                    // background loop reads selectedAlbumName and closeAlbum later reads
                    // selectedAlbumIndex.
                    selectedAlbumIndex = i;
                    selectedAlbumName = GalleryState.folderGroups.get(i).getName();
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setToolbarTitle(selectedAlbumName);
                        ((MainActivity) getActivity()).setDrawerState(true, 1);
                    }
                    // The overlay is shown before the group's items are loaded; LoadItemsTask
                    // replaces displayedItems and notifies the adapter when it finishes.
                    albumLayout.startAnimation(rightToLeftAnim);
                    albumLayout.setVisibility(View.VISIBLE);
                    new LoadItemsTask().execute();
                }
            });
            setupItemGrid();
        }
    }

    /**
     * Filters mediaItems down to the tapped group in the background and publishes the result to
     * displayedItems on the UI thread.
     */
    class LoadItemsTask extends AsyncTask<Void, Void, Void> {
        ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();

        private LoadItemsTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void runInBackground(Void... params) {
            // The items are gathered here on the background thread; displayedItems takes them in
            // onPostExecute, where the adapter is told.
            Iterator<GalleryItem> it = GalleryState.mediaItems.iterator();
            while (it.hasNext()) {
                GalleryItem item = it.next();
                // Exact string match: an item belongs to the group only when getTakenTime() equals
                // the group name character for character.
                if (item.getTakenTime().equals(selectedAlbumName)) {
                    items.add(item);
                }
            }
            return null;
        }

        /**
         * displayedItems is replaced as a whole, clear then addAll, so grid positions start from 0
         * for the new group.
         */
        protected void handleResult(Void result) {
            super.onPostExecute(result);
            GalleryState.displayedItems.clear();
            GalleryState.displayedItems.addAll(items);
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the views, sets the item grid's column count from the gridColumn preference, hides
     * the operation bar and routes its four buttons to onClick.
     */
    private void initViews(View view) {
        rightToLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        leftToRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
        albumGrid = view.findViewById(R.id.gvTimeLineAlbum);
        itemGrid = view.findViewById(R.id.gvTimeLineItem);
        // Integer.parseInt throws NumberFormatException when the stored value is not a whole
        // number, so the preference must hold digits such as "3".
        itemGrid.setNumColumns(Integer.parseInt(PrefsHelper.getString(getActivity(), "gridColumn")));
        albumLayout = view.findViewById(R.id.llAlbum);
        operationLayout = view.findViewById(R.id.llOperation);
        operationLayout.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 400 dp is converted to pixels for the screen density, for example 1200 px at a
            // density of 3.
            operationLayout.setElevation(GalleryUtils.dipToPixels(getActivity(), 400.0f));
        } else {
            ViewCompat.setElevation(operationLayout, GalleryUtils.dipToPixels(getActivity(), 400.0f));
        }
        view.findViewById(R.id.llPrivate).setOnClickListener(this);
        view.findViewById(R.id.llFavorite).setOnClickListener(this);
        view.findViewById(R.id.llDelete).setOnClickListener(this);
        view.findViewById(R.id.llMore).setOnClickListener(this);

        prefs = getActivity().getSharedPreferences(GalleryState.prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefs.getString(GalleryState.ads1Key, "").equals(GalleryState.ads1Key);
    }

    /**
     * Creates fresh adapters for both grids and sets up tap-to-open and long-press multi-select on
     * the item grid.
     */
    private void setupItemGrid() {
        Log.i("Gallery","TimeLineFragmentNew Loading");
        albumAdapter = new AlbumAdapter(getActivity());
        albumGrid.setAdapter(albumAdapter);
        itemAdapter = new MediaAdapter(getActivity());
        itemGrid.setAdapter(itemAdapter);
        itemGrid.setNumColumns(Integer.parseInt(PrefsHelper.getString(activity, "gridColumn")));
        // A long press starts an action mode driven by the MultiChoiceModeListener set below.
        itemGrid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        itemGrid.setMultiChoiceModeListener(null);
        itemGrid.setTextFilterEnabled(true);

        itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Picks an ad network at random before opening the item
                randomNumber = new Random().nextInt(100) + 1;
                // Example: a draw of 42 is even, so the Facebook path runs; a draw of 37 uses
                // AdMob unless AdConfig.flag is "1", which sends every tap to Facebook.
                if ((randomNumber % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1"))) {
                    showFacebookAdThenOpen(itemGrid, i);
                } else {
                    showAdMobAdThenOpen(itemGrid, i);
                }
            }
        });
        itemGrid.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // Only the select toggle is handled; any other menu id returns false at once.
                if (menuItem.getItemId() != R.id.menu_select) {
                    return false;
                }
                // Each itemGrid.setItemChecked call fires onItemCheckedStateChanged, which keeps
                // the adapter's arrays and the title count in step with this loop.
                if (!nextTapSelectsAll) {
                    menuItem.setIcon(R.drawable.icon_select_all);
                    nextTapSelectsAll = true;
                    for (int i = 0; i < itemAdapter.checked.length; i++) {
                        itemAdapter.checked[i] = false;
                        itemGrid.setItemChecked(i, false);
                    }
                } else {
                    menuItem.setIcon(R.drawable.icon_select_none);
                    nextTapSelectsAll = false;
                    for (int i = 0; i < itemAdapter.checked.length; i++) {
                        itemAdapter.checked[i] = true;
                        itemGrid.setItemChecked(i, true);
                    }
                }
                return false;
            }

            // nextTapSelectsAll starts true each time a selection begins.
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // The checked array is sized here to the current displayedItems count, and every
                // task loop later reads that length, so a selection should begin only after the
                // items are loaded.
                TimeLineFragment.this.actionMode = actionMode;
                nextTapSelectsAll = true;
                itemAdapter.initSelectionState();
                actionMode.getMenuInflater().inflate(R.menu.menu_select, menu);
                return true;
            }

            // Resets both the boolean array and the sparse map; the notify inside clearSelection
            // redraws the grid without overlays.
            public void onDestroyActionMode(ActionMode actionMode) {
                operationLayout.setVisibility(View.GONE);
                for (int i = 0; i < itemAdapter.checked.length; i++) {
                    itemAdapter.checked[i] = false;
                }
                itemAdapter.clearSelection();
                TimeLineFragment.this.actionMode = null;
            }

            public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
                // The title shows checked over total, for example "3 / 40".
                actionMode.setTitle(itemGrid.getCheckedItemCount() + " / " + itemGrid.getCount());
                itemAdapter.setItemChecked(position, checked);
            }

            // The framework calls this when the mode starts and when it is invalidated; returning
            // false tells it the menu was not changed.
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                operationLayout.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * Shows a wait dialog and loads a Facebook interstitial. A loaded ad is shown and the dialog
     * is closed; ShowImageActivity opens at position i after the ad is dismissed or fails to load.
     */
    public void showFacebookAdThenOpen(final View view, final int i) {
        Log.d("Facebook", " Show ");
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");
        interstitialAd = new InterstitialAd(getActivity(), AdConfig.facebookInterstitialId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
            }
            public void onAdLoaded(Ad ad) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                progressDialog.dismiss();
            }
            public void onError(Ad ad, AdError adError) {
                progressDialog.dismiss();
                // The viewer opens only for taps that came from the item grid; i is the grid
                // position, which is also the displayedItems index.
                if (view == itemGrid) {
                    Intent intent = new Intent(activity, ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, i);
                    startActivity(intent);
                }
            }
            public void onInterstitialDismissed(Ad ad) {
                progressDialog.dismiss();
                if (view == itemGrid) {
                    Intent intent = new Intent(activity, ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, i);
                    startActivity(intent);
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Same flow as showFacebookAdThenOpen, using an AdMob interstitial: the viewer opens from
     * onAdFailedToLoad or onAdClosed.
     */
    public void showAdMobAdThenOpen(final View view, final int i) {
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
        adMobInterstitial.setAdUnitId(AdConfig.adMobInterstitialId);
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new AdListener() {
            public void onAdLeftApplication() {
            }
            public void onAdOpened() {
            }
            public void onAdLoaded() {
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }
                // The dialog is dismissed as soon as the ad loads, so onAdClosed has no dialog
                // left to close.
                progressDialog.dismiss();
            }
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
                if (view == itemGrid) {
                    Intent intent = new Intent(activity, ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, i);
                    startActivity(intent);
                }
            }
            public void onAdClosed() {
                if (view == itemGrid) {
                    Intent intent = new Intent(activity, ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, i);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns true at once when no group is open. Otherwise it restores the toolbar and drawer,
     * writes the group's new state back, slides the overlay out and returns false.
     */
    public boolean closeAlbum()
    {
        if (albumLayout.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateToolbarTitle();
            ((MainActivity) getActivity()).setDrawerState(false, 0);
        }
        // getCount reads displayedItems through the adapter; zero means the group has no items
        // left, so its entry is removed from folderGroups.
        if (itemGrid.getCount() == 0) {
            GalleryState.folderGroups.remove(selectedAlbumIndex);
        } else {
            try {
                // The first displayed item becomes the cover when it differs from the stored one;
                // any exception here is ignored, so the count update below still runs.
                if (!GalleryState.folderGroups.get(selectedAlbumIndex).getCoverPath().equals(GalleryState.displayedItems.get(0).getPath())) {
                    GalleryState.folderGroups.get(selectedAlbumIndex).setCoverPath(GalleryState.displayedItems.get(0).getPath());
                }
            } catch (Exception e) {
            }
            // Example: a group of 12 with 2 items deleted shows (10) in its row once albumAdapter
            // is notified.
            GalleryState.folderGroups.get(selectedAlbumIndex).setCount(itemGrid.getCount());
        }
        albumAdapter.notifyDataSetChanged();
        albumLayout.startAnimation(leftToRightAnim);
        albumLayout.setVisibility(View.GONE);
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * activity and progressDialog are assigned before initViews and LoadAlbumsTask, because the ad
     * methods and all tasks read them.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_time_line, viewGroup, false);
        activity = getActivity();
        progressDialog = new ProgressDialog(getActivity());
        initViews(view);
        new LoadAlbumsTask().execute();
        return view;
    }

    public void onResume()
    {
        super.onResume();
        // Skipped while a selection is active so the grid and the checked array keep their size;
        // otherwise it reapplies the column preference if it differs and refreshes, or closes the
        // group when no items remain.
        if (actionMode == null && itemAdapter != null) {
            int columns = Integer.parseInt(PrefsHelper.getString(activity, "gridColumn"));
            if (itemGrid.getNumColumns() != columns) {
                itemGrid.setNumColumns(columns);
            }
            if (GalleryState.displayedItems.size() > 0) {
                itemAdapter.notifyDataSetChanged();
            } else {
                closeAlbum();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles the operation bar buttons and, through the same listener, the popup menu entries
     * registered under llMore.
     */
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.llDelete:
                final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
                dialog.setContentView(R.layout.dialog_delete);
                TextView txt_cancel = dialog.findViewById(R.id.txtDialogCancel);
                TextView txt_confirm = dialog.findViewById(R.id.txtDialogConfirm);
                ((TextView) dialog.findViewById(R.id.txtWarning)).setText("Are you sure to delete " + itemGrid.getCheckedItemCount() + " files?");
                txt_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialog);
                    }
                });
                txt_confirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialog);
                        new DeleteTask().execute();
                    }
                });
                dialog.show();
                return;

            case R.id.llFavorite:
                new FavoriteTask().execute();
                return;

            case R.id.llMore:
                View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_menu_album_item, null);
                popupView.findViewById(R.id.popupCopyTo).setOnClickListener(this);
                popupView.findViewById(R.id.popupMoveTo).setOnClickListener(this);
                popupView.findViewById(R.id.popupShare).setOnClickListener(this);
                popupView.findViewById(R.id.popupCollage).setOnClickListener(this);
                popupView.findViewById(R.id.popupscrapbook).setOnClickListener(this);
                // The host window is dimmed to 70% while the popup is shown; the dismiss listener
                // restores full opacity however the popup closes.
                final Window window = activity.getWindow();
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.alpha = 1.0f;
                        window.setAttributes(attributes);
                    }
                });
                // calculatePopupLocation positions the popup against the More button; location
                // holds x, then y.
                int[] location = GalleryUtils.calculatePopupLocation(view.findViewById(R.id.llMore), popupView);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 0.7f;
                window.setAttributes(attributes);
                // The computed x/y place the popup's top-left corner.
                popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.START, location[0], location[1]);
                return;

            case R.id.llPrivate:
                new PrivateTask().execute();
                return;

            case R.id.popupCollage:
                // selectedItems is rebuilt from the checked positions, keeping only files whose
                // extension maps to an image/ MIME type; videos and unknown extensions are
                // dropped.
                GalleryState.selectedItems.clear();
                for (int i = 0; i < itemAdapter.checked.length; i++) {
                    if (itemAdapter.checked[i]) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        if (mimeType != null && mimeType.contains("image/")) {
                            GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                        }
                    }
                }
                AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                // Full-size bitmaps are decoded before the count is checked, so the static array
                // is filled even when a toast is shown instead; a failed decode leaves that slot
                // null.
                AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];
                for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                    File file = new File(GalleryState.selectedItems.get(i).getPath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    if (bitmap != null) {
                        AlbumItemActivity.collageBitmaps[i] = bitmap;
                    }
                }
                // Example: 4 checked with 1 video gives 3 images and opens CollageActivity; 0
                // images, 1 image, or 10 or more each show a toast instead.
                if (GalleryState.selectedItems.size() != 0) {
                    if (GalleryState.selectedItems.size() > 1) {
                        if (GalleryState.selectedItems.size() < 10) {
                            startActivity(new Intent(getActivity(), CollageActivity.class));
                            return;
                        } else {
                            Toast.makeText(activity, "You can select maximum 9 images...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Select at least two Images...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(activity, "Select only Images...", Toast.LENGTH_SHORT).show();
                    return;
                }

            case R.id.popupCopyTo:
                DialogUtils.dismiss(popupWindow);
                // isCopyMode is set before the dialog opens, because its title and the task picked
                // afterward both read it.
                isCopyMode = true;
                showCopyMoveDialog();
                return;

            case R.id.popupMoveTo:
                DialogUtils.dismiss(popupWindow);
                isCopyMode = false;
                showCopyMoveDialog();
                return;

            case R.id.popupShare:
                DialogUtils.dismiss(popupWindow);
                new ShareTask().execute();
                return;

            case R.id.popupscrapbook:
                // Same image selection, decoding and 2-to-9 rule as the collage case, ending in
                // ScrapbookActivity.
                GalleryState.selectedItems.clear();
                for (int i = 0; i < itemAdapter.checked.length; i++) {
                    if (itemAdapter.checked[i]) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        if (mimeType != null && mimeType.contains("image/")) {
                            GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                        }
                    }
                }
                AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];
                for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                    File file = new File(GalleryState.selectedItems.get(i).getPath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    if (bitmap != null) {
                        AlbumItemActivity.collageBitmaps[i] = bitmap;
                    }
                }
                if (GalleryState.selectedItems.size() != 0) {
                    if (GalleryState.selectedItems.size() > 1) {
                        if (GalleryState.selectedItems.size() < 10) {
                            startActivity(new Intent(getActivity(), ScrapbookActivity.class));
                            return;
                        } else {
                            Toast.makeText(activity, "You can select maximum 9 images...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Select at least two Images...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(activity, "Select only Images...", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Renders one row per timeline group from GalleryState.folderGroups: the cover through Glide,
     * then the name and the count in parentheses.
     */
    class AlbumAdapter extends BaseAdapter {
        Context context;

        public AlbumAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return GalleryState.folderGroups.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view argument is not used.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_timeline_album, viewGroup, false);
            TextView nameText = row.findViewById(R.id.txtAlbum);
            TextView countText = row.findViewById(R.id.txtCount);
            Glide.with(context).load(GalleryState.folderGroups.get(i).getCoverPath()).into((ImageView) row.findViewById(R.id.imgCover));
            nameText.setText(GalleryState.folderGroups.get(i).getName() + "");
            // Example: a count of 7 shows as "(7)".
            countText.setText("(" + GalleryState.folderGroups.get(i).getCount() + ")");
            return row;
        }
    }

    /**
     * Renders thumbnails for displayedItems and keeps two selection records in step: checked,
     * indexed by position and read by the tasks, and a SparseBooleanArray of the selected
     * positions.
     */
    class MediaAdapter extends BaseAdapter {
        Context context;
        /**
         * Null until the first action mode calls initSelectionState; getView reads it only while
         * actionMode is set.
         */
        public boolean[] checked;
        private SparseBooleanArray selectedItems;

        public class ViewHolder {
            ImageView videoIcon;
            RelativeLayout selectedOverlay;
            ImageView thumbnail;

            public ViewHolder() {
            }
        }

        public MediaAdapter(Context context) {
            this.context = context;
        }

        /**
         * Clears only the sparse map; onDestroyActionMode resets checked itself before calling
         * this.
         */
        public void clearSelection() {
            selectedItems.clear();
            notifyDataSetChanged();
        }

        /**
         * position must be below checked.length, which is the item count when the mode began.
         */
        public void setItemChecked(int position, boolean isChecked) {
            checked[position] = isChecked;
            if (isChecked) {
                selectedItems.put(position, isChecked);
            } else {
                selectedItems.delete(position);
            }
            notifyDataSetChanged();
        }

        /**
         * Called from onCreateActionMode, so both records start empty and sized to the current
         * list at the start of each selection.
         */
        public void initSelectionState() {
            checked = new boolean[GalleryState.displayedItems.size()];
            selectedItems = new SparseBooleanArray();
        }

        public int getCount() {
            return GalleryState.displayedItems.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses the recycled view and the ViewHolder in its tag, inflating a new view only when
         * none is passed.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_album_item, null);
                viewHolder = new ViewHolder();
                viewHolder.thumbnail = view.findViewById(R.id.imgView);
                viewHolder.videoIcon = view.findViewById(R.id.imgVideo);
                viewHolder.selectedOverlay = view.findViewById(R.id.llSelected);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            try {
                if (GalleryState.displayedItems.size() > 0) {
                    // Outside a selection the overlay is always hidden; during one it shows only
                    // for checked positions.
                    if (actionMode == null) {
                        viewHolder.selectedOverlay.setVisibility(View.GONE);
                    } else if (checked[i]) {
                        viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.selectedOverlay.setVisibility(View.GONE);
                    }
                    // Videos and images load the same way through Glide; only the play icon's
                    // visibility differs.
                    if (GalleryState.displayedItems.get(i).getType() == GalleryState.FILE_VIDEO) {
                        viewHolder.videoIcon.setVisibility(View.VISIBLE);
                        Glide.with(context).load(GalleryState.displayedItems.get(i).getPath()).into(viewHolder.thumbnail);
                    } else {
                        viewHolder.videoIcon.setVisibility(View.GONE);
                        Glide.with(context).load(GalleryState.displayedItems.get(i).getPath()).into(viewHolder.thumbnail);
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, and the view is returned with whatever it showed
                // before.
                e.printStackTrace();
            }
            return view;
        }
    }
}
