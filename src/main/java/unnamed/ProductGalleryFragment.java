/*
 * Shows a grid of gallery items filtered from GalleryState.mediaItems and lets the user select
 * several of them to delete, hide, favorite, share, copy, move, or open in a collage or scrapbook
 * screen. onCreateView builds the views and starts LoadTask, whose completion installs
 * GalleryAdapter and the multi-choice listener; until then adapter is null and onResume and
 * refreshAdapter leave the grid alone. The selection lives in the adapter's checkedItems array,
 * indexed like GalleryState.displayedItems, and each background task reads it by index, drops
 * finished items from displayedItems on the UI thread, then ends the action mode, which clears the
 * selection. Cell taps and the collage and scrapbook actions first go through a Facebook or AdMob
 * interstitial, chosen by a random roll, and run their action only when the ad closes or fails to
 * load.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import dotcom.download.gallery.activity.ShowImageActivity;
import dotcom.download.gallery.activity.SlideShowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * Registered as the click listener for the operation bar buttons in initViews and for the More
 * popup items in onClick, so one switch on the view id dispatches both.
 */
public class ProductGalleryFragment extends Fragment implements View.OnClickListener {

    /**
     * Set to the hosting activity in onCreateView; dialogs, toasts, database helpers, Glide and
     * the adapter all use it, so nothing here works before the view is created.
     */
    private Context context;
    private GridView gridView;
    private GalleryAdapter adapter;
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; getView draws selection
     * overlays and onResume refreshes the grid only according to whether it is set.
     */
    private ActionMode actionMode;
    /**
     * Bottom bar holding the Private, Favorite, Unfavorite, Delete and More buttons; shown in
     * onPrepareActionMode and hidden again in onDestroyActionMode.
     */
    private LinearLayout operationLayout;
    private boolean nextTapSelectsAll;
    /**
     * Kept in a field so the popup item handlers in onClick can dismiss the popup that was opened
     * from More.
     */
    private PopupWindow popupWindow;
    /**
     * Absolute path of the destination folder picked in the copy/move dialog; CopyTask and
     * MoveTask read it while running, so it must be set before either task is executed.
     */
    private String targetFolder;
    /**
     * Selects which task the copy/move dialog starts; the More popup sets it to true for Copy To
     * and false for Move To right before the dialog is opened.
     */
    private boolean copyMode = true;
    /**
     * Holds the last roll from 1 to 100; it is read only immediately after being set to choose
     * which interstitial path runs.
     */
    private int randomRoll;

    /**
     * Replaced by a new instance on every showInterstitialThenOpen call; the listener reads this
     * field in onAdLoaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced by a new instance on every showAdMobAdThenOpen call; its listener reads this field
     * in onAdLoaded.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Spinner shown while an interstitial loads. The task classes declare their own Dialog fields
     * of the same name, which shadow this one inside them.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain gvImage, llOperation and the five button ids looked up in
        // initViews, or findViewById returns null and the calls on it throw.
        View rootView = inflater.inflate(R.layout.fragment_image, container, false);

        // Captured before initViews and LoadTask, both of which use context and the progress
        // dialog.
        context = getActivity();
        progressDialog = new ProgressDialog(getActivity());

        initViews(rootView);

        // Loading is asynchronous: the grid has no adapter until LoadTask's onPostExecute installs
        // one.
        new LoadTask().execute();

        return rootView;
    }

    private void initViews(View rootView) {

        gridView = (GridView) rootView.findViewById(R.id.gvImage);

        // The gridColumn preference is stored as a string and parsed here, so it must hold a
        // decimal integer or parseInt throws NumberFormatException.
        gridView.setNumColumns(Integer.parseInt(PrefsHelper.getString(getActivity(), "gridColumn")));
        // Modal multiple choice makes a long press start an ActionMode; the listener that handles
        // it is installed by LoadTask once items exist.
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        gridView.setMultiChoiceModeListener(null);
        gridView.setTextFilterEnabled(true);

        operationLayout = (LinearLayout) rootView.findViewById(R.id.llOperation);
        // Hidden until a selection starts; the action mode callbacks toggle it.
        operationLayout.setVisibility(View.GONE);

        // Lifts the bar above the grid cells with a 400dp elevation converted to pixels; older
        // releases go through ViewCompat for the same call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            operationLayout.setElevation(GalleryUtils.dipToPixels(getActivity(), 400));
        } else {
            ViewCompat.setElevation(operationLayout, GalleryUtils.dipToPixels(getActivity(), 400));
        }

        // Each button routes to this fragment's onClick, which switches on the view id.
        rootView.findViewById(R.id.llPrivate).setOnClickListener(this);
        rootView.findViewById(R.id.llUnFavorite).setOnClickListener(this);
        rootView.findViewById(R.id.llFavorite).setOnClickListener(this);
        rootView.findViewById(R.id.llDelete).setOnClickListener(this);
        rootView.findViewById(R.id.llMore).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only when no selection is active and LoadTask has already built the adapter.
        if (actionMode == null && adapter != null) {
            // Re-reads the column preference so a value changed elsewhere takes effect on return;
            // setNumColumns is called only when the count actually differs.
            int columns = Integer.parseInt(PrefsHelper.getString(context, "gridColumn"));
            if (gridView.getNumColumns() != columns) {
                gridView.setNumColumns(columns);
            }

            // An empty list has nothing to redraw, so notifyDataSetChanged is skipped then.
            if (GalleryState.displayedItems.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshAlbumCount() {
        // Only reads the item count; the result is not used
        GalleryState.displayedItems.size();
    }

    public void showCopyMoveDialog() {

        // Non-cancelable, so back presses are ignored and only Cancel, an album row or Create New
        // closes it.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_move_copy);
        dialog.setCancelable(false);

        // The title follows copyMode, which the popup handler set just before calling this method.
        if(copyMode) {
            ((TextView) dialog.findViewById(R.id.txtTitleBottomSheet)).setText("Copy To");
        } else {
            ((TextView) dialog.findViewById(R.id.txtTitleBottomSheet)).setText("Move To");
        }
        dialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismiss(dialog);
            }
        });
        ListView lvAlbum = (ListView) dialog.findViewById(R.id.listViewFolder);
        // Albums are loaded on demand when the shared list is empty, before the folder adapter is
        // built over it.
        if (GalleryState.albums.size() <= 0)
            GalleryUtils.loadAlbums(getActivity());
        lvAlbum.setAdapter(new FolderAdapter(context, GalleryState.albums));
        lvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DialogUtils.dismiss(dialog);
                // The destination is the folder that holds the album's cover file, e.g. a cover at
                // /x/Pics/a.jpg gives /x/Pics.
                targetFolder = new File(GalleryState.albums.get(position).getCover()).getParent();

                // The folder dialog is already dismissed, and the task shows its own progress
                // dialog in onPreExecute.
                if (copyMode) {
                    new CopyTask().execute();
                } else {
                    new MoveTask().execute();
                }
            }
        });
        dialog.findViewById(R.id.txtDialogCreateNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder list closes and a second dialog asks for the new album's name.
                DialogUtils.dismiss(dialog);
                final Dialog dialogNewAlbum = new Dialog(context, R.style.CustomDialog);
                dialogNewAlbum.setContentView(R.layout.dialog_create_new);
                final EditText etNewAlbum = (EditText) dialogNewAlbum.findViewById(R.id.txtNewAlbum);
                dialogNewAlbum.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialogNewAlbum);
                    }
                });
                dialogNewAlbum.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newAlbumName = etNewAlbum.getText().toString();
                        // An empty name keeps the dialog open with an error shown on the field,
                        // and no folder or task is started.
                        if (newAlbumName.isEmpty()) {
                            etNewAlbum.requestFocus();
                            etNewAlbum.setError("Album name can not be empty!");
                            return;
                        }
                        // The new album is a child of the gallery folder; if a folder with that
                        // name exists it is used as is.
                        File newFolder = new File(GalleryUtils.getGalleryFolder(), newAlbumName);
                        if (!newFolder.exists()) {
                            newFolder.mkdir();
                        }
                        // Assigned before the task starts because the task reads targetFolder
                        // while it runs in the background.
                        targetFolder = newFolder.getAbsolutePath();
                        DialogUtils.dismiss(dialogNewAlbum);
                        if (copyMode) {
                            new CopyTask().execute();
                        } else {
                            new MoveTask().execute();
                        }
                    }
                });

                dialogNewAlbum.show();
            }
        });

        // Shown last, after every listener is attached.
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Handles the operation bar buttons and, because this fragment is also registered on the
        // popup items, the More popup entries too.
        switch (view.getId()) {
            case R.id.llFavorite:
                // FavoriteTask adds the checked items to favorites without changing the grid.
                new FavoriteTask().execute();
                break;
            case R.id.llPrivate:
                // PrivateTask hides the checked items and removes them from the grid.
                new PrivateTask().execute();
                break;
            case R.id.llDelete:

                // Deleting needs confirmation first; DeleteTask starts only from the OK button.
                final Dialog dialogDelete = new Dialog(context, R.style.CustomDialog);
                dialogDelete.setContentView(R.layout.dialog_delete);
                TextView txtCancel = (TextView) dialogDelete.findViewById(R.id.txtDialogCancel);
                TextView txtOK = (TextView) dialogDelete.findViewById(R.id.txtDialogConfirm);
                TextView txtMessage = (TextView) dialogDelete.findViewById(R.id.txtWarning);
                // E.g. three checked cells give "Are you sure to delete 3 files?".
                txtMessage.setText("Are you sure to delete " + gridView.getCheckedItemCount() + " files?");

                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialogDelete);
                    }
                });
                txtOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialogDelete);
                        new DeleteTask().execute();
                    }
                });
                // The selection and action mode stay active while the dialog is open, so
                // DeleteTask still sees the checked flags.
                dialogDelete.show();

                break;
            case R.id.llMore:
                // Inflated anew on each More tap; its items call back into this same onClick,
                // handled by the popup cases below.
                View popupContent = LayoutInflater.from(context).inflate(R.layout.popup_menu_album_item, null);
                popupContent.findViewById(R.id.popupCopyTo).setOnClickListener(this);
                popupContent.findViewById(R.id.popupMoveTo).setOnClickListener(this);
                popupContent.findViewById(R.id.popupShare).setOnClickListener(this);
                popupContent.findViewById(R.id.popupCollage).setOnClickListener(this);
                popupContent.findViewById(R.id.popupscrapbook).setOnClickListener(this);

                // Dim the activity window while the popup is shown
                final Window window = getActivity().getWindow();

                // Focusable and outside-touchable with a non-null transparent background, so a tap
                // outside or back dismisses it and fires the dismiss listener.
                popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Restores full window opacity however the popup closes, undoing the dim applied
                // just below.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.alpha = 1.0f;
                        window.setAttributes(params);
                    }
                });
                // GalleryUtils computes the on-screen position from the More button and the popup
                // content; index 0 is x and index 1 is y.
                int[] location = GalleryUtils.calculatePopupLocation(view.findViewById(R.id.llMore), popupContent);
                WindowManager.LayoutParams params = window.getAttributes();
                // Dims the activity window to 70% opacity while the popup is up.
                params.alpha = 0.7f;
                window.setAttributes(params);
                // Anchored at the top-start corner so the computed x and y are used as absolute
                // offsets.
                popupWindow.showAtLocation(popupContent, Gravity.TOP | Gravity.START, location[0], location[1]);
                break;
            case R.id.popupMoveTo:
                // The popup closes before the dialog opens, which also resets the window dim
                // through the dismiss listener.
                DialogUtils.dismiss(popupWindow);
                copyMode = false;
                showCopyMoveDialog();
                break;
            case R.id.popupCopyTo:
                DialogUtils.dismiss(popupWindow);
                copyMode = true;
                showCopyMoveDialog();
                break;
            case R.id.popupShare:
                DialogUtils.dismiss(popupWindow);
                // ShareTask collects URIs for the checked files and opens the share sheet when
                // done.
                new ShareTask().execute();
                break;
            case R.id.popupCollage:
                // Emptied because the ad callback appends the checked images to selectedItems
                // before checking their count.
                GalleryState.selectedItems.clear();
                // nextInt(100) + 1 yields 1 to 100, of which 50 are even. Without the flag about
                // half the taps take the interstitial path, and an AdConfig.flag of "1" sends every
                // tap there.
                randomRoll = new Random().nextInt(100) + 1;

                if (randomRoll % 2 == 0 || AdConfig.flag != null && AdConfig.flag.equals("1")) {
                    showInterstitialThenOpen(view, 0);
                } else {
                    showAdMobAdThenOpen(view, 0);
                }
                break;
            case R.id.popupscrapbook:
                // Cleared for the same reason as in the collage case; the scrapbook branch of the
                // ad callback fills it again.
                GalleryState.selectedItems.clear();
                randomRoll = new Random().nextInt(100) + 1;

                if (randomRoll % 2 == 0 || AdConfig.flag != null && AdConfig.flag.equals("1")) {
                    showInterstitialThenOpen(view, 0);
                } else {
                    showAdMobAdThenOpen(view, 0);
                }
                break;

        }

    }

    /**
     * Starts SlideShowActivity with the start index under GalleryState.positionKey.
     */
    public void openSlideShow(int position) {
        Intent intent = new Intent(context, SlideShowActivity.class);
        intent.putExtra(GalleryState.positionKey, position);
        startActivity(intent);
    }

    /**
     * Feeds the grid directly from GalleryState.displayedItems and keeps the per-position checked
     * flags that the tasks and ad callbacks read.
     */
    class GalleryAdapter extends BaseAdapter {
        /**
         * One flag per displayed item, allocated in initCheckedStates when a selection starts;
         * indexes match displayedItems, and it is null until the first action mode.
         */
        public boolean[] checkedItems;
        Context context;
        /**
         * Records only checked positions, kept alongside checkedItems; it is cleared when the mode
         * ends.
         */
        private SparseBooleanArray checkedStates;

        public GalleryAdapter(Context context) {
            this.context = context;
        }

        /**
         * Leaves checkedItems untouched; onDestroyActionMode resets that array itself before
         * calling this.
         */
        public void clearCheckedStates() {
            checkedStates.clear();
            notifyDataSetChanged();
        }

        /**
         * Requires initCheckedStates to have run and position to be below the array length; the
         * redraw shows or hides the cell's overlay.
         */
        public void setItemChecked(int position, boolean checked) {
            checkedItems[position] = checked;
            if (checked) {
                checkedStates.put(position, checked);
            } else {
                checkedStates.delete(position);
            }
            notifyDataSetChanged();
        }

        public void initCheckedStates() {
            // Sized to the item count at the moment a mode starts, so each new action mode gets an
            // array matching the current list.
            checkedItems = new boolean[GalleryState.displayedItems.size()];
            checkedStates = new SparseBooleanArray();
        }

        @Override
        public int getCount() {
            // Counts straight from the shared list, so changes to displayedItems appear on the
            // next notifyDataSetChanged.
            return GalleryState.displayedItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers index displayedItems directly instead of using
            // this value.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View holder pattern: a new cell stores its child views in its tag, and a recycled
            // cell reuses them without calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_album_item, null);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgView);
                holder.videoIcon = (ImageView) convertView.findViewById(R.id.imgVideo);
                holder.selectedOverlay = (RelativeLayout) convertView.findViewById(R.id.llSelected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Guards the list lookups below when displayedItems has been emptied.
            if (GalleryState.displayedItems.size() > 0) {
                // The overlay shows only during selection; once actionMode is null every overlay
                // is hidden whatever the flags hold.
                if (actionMode != null && checkedItems[position]) {
                    holder.selectedOverlay.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedOverlay.setVisibility(View.GONE);
                }
                // Only items whose type equals GalleryState.FILE_VIDEO get the video badge.
                if (GalleryState.displayedItems.get(position).getType() == GalleryState.FILE_VIDEO) {
                    holder.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.videoIcon.setVisibility(View.GONE);
                }
                // Glide loads the item's file path into the recycled thumbnail view.
                Glide.with(context).load(GalleryState.displayedItems.get(position).getPath()).into(holder.thumbnail);
            }

            return convertView;
        }

        public class ViewHolder {
            ImageView thumbnail;
            ImageView videoIcon;
            RelativeLayout selectedOverlay;
        }
    }

    /**
     * Deletes the checked files off the UI thread, removes them from favorites, then drops them
     * from the grid when finished.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;
        GalleryDatabase dbHelper;
        // Items done in the background; they leave displayedItems on the UI thread, where the
        // grid reads it.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        private DeleteTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Opened here and closed in onDeleteFinished, so the helper stays open for the whole
            // background run.
            dbHelper = new GalleryDatabase(context);
            progressDialog = new Dialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            deleteFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after deleteFiles returns.
            onDeleteFinished(aVoid);
        }

        protected void onDeleteFinished(Void result) {
            super.onPostExecute(result);
            // Items leave the list only now, after the loop, so the indexes used in the background
            // stayed aligned with checkedItems.
            GalleryState.displayedItems.removeAll(removed);
            dbHelper.close();
            DialogUtils.dismiss(progressDialog);
            // Finishing the mode triggers onDestroyActionMode, which clears every checked flag and
            // hides the bar.
            if (actionMode != null) {
                actionMode.finish();
            }

            Toast.makeText(context, "Delete successful", Toast.LENGTH_SHORT).show();
            // Redraws the grid without the removed items.
            adapter.notifyDataSetChanged();
            refreshAlbumCount();
        }

        protected Void deleteFiles(Void... params) {
            // An item is dropped from the list and from favorites only when deleteMedia reports
            // success. Any exception ends the loop for the remaining items and is only logged.
            try {
                // Delete all items checked
                for (int i = adapter.checkedItems.length - 1; i >= 0; i--) {
                    // Index i addresses both checkedItems and displayedItems, which still line up
                    // because nothing is removed until onDeleteFinished.
                    if (adapter.checkedItems[i]) {

                        // E.g. with items 2 and 5 checked and only item 5 deleted, removed holds
                        // just item 5 and item 2 stays in the grid.
                        if (GalleryUtils.deleteMedia(context, GalleryState.displayedItems.get(i))) {
                            dbHelper.removeFavorite(GalleryState.displayedItems.get(i).getId());
                            removed.add(GalleryState.displayedItems.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Hides each checked item by copying it under a random name in the same folder, recording it
     * in the database and removing it from the grid.
     */
    class PrivateTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;
        GalleryDatabase dbHelper;
        // Items done in the background; they leave displayedItems on the UI thread, where the
        // grid reads it.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        private PrivateTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Opened here and closed in onPrivateFinished after the background loop is done.
            dbHelper = new GalleryDatabase(context);
            progressDialog = new Dialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            moveToPrivate();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onPrivateFinished(aVoid);
        }

        protected void onPrivateFinished(Void result) {
            super.onPostExecute(result);
            // Only items that were fully hidden leave the grid; the others stay visible.
            GalleryState.displayedItems.removeAll(removed);
            DialogUtils.dismiss(progressDialog);
            dbHelper.close();
            if (actionMode != null) {
                actionMode.finish();
            }

            Toast.makeText(context, "Added to private", Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            refreshAlbumCount();
        }

        protected Void moveToPrivate(Void... params) {
            // The copy goes next to the original under a random 30-character name. Only after the
            // copy succeeded and the new file exists is the original deleted, and only once it is
            // gone is the item recorded as hidden with its new path and removed from favorites. A
            // failed copy or delete therefore leaves the original in place.
            try {
                // Move all items checked
                for (int i = adapter.checkedItems.length - 1; i >= 0; i--) {
                    if (adapter.checkedItems[i]) {
                        File file = new File(GalleryState.displayedItems.get(i).getPath());
                        // The copy stays in the original's parent folder; only the file name
                        // changes.
                        File hiddenFile = new File(file.getParent() + File.separator + new RandomString(30).generate());
                        if (GalleryUtils.copyFile(file.getAbsolutePath(), hiddenFile.getAbsolutePath()) &&
                                hiddenFile.exists()) {
                            if (!GalleryUtils.deleteMedia(context, GalleryState.displayedItems.get(i))) {
                                // The copy is removed when the original cannot be deleted, so the
                                // item is not left in two places.
                                hiddenFile.delete();
                                continue;
                            }
                            // Stores the item together with the absolute path of its hidden copy.
                            dbHelper.addHidden(GalleryState.displayedItems.get(i), hiddenFile.getAbsolutePath());
                            dbHelper.removeFavorite(GalleryState.displayedItems.get(i).getId());
                            removed.add(GalleryState.displayedItems.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Adds every checked item to favorites in the database; the grid contents and order do not
     * change.
     */
    class FavoriteTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;
        GalleryDatabase dbHelper;

        private FavoriteTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dbHelper = new GalleryDatabase(context);
            progressDialog = new Dialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            addFavorites();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onFavoriteFinished(aVoid);
        }

        protected void onFavoriteFinished(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            dbHelper.close();
            if (actionMode != null) {
                actionMode.finish();
            }

            // No redraw is needed, since favoriting leaves displayedItems as it was.
            Toast.makeText(context, "Added to favorite", Toast.LENGTH_SHORT).show();
        }

        protected Void addFavorites(Void... params) {
            try {
                // Add all checked items to favorites
                for (int i = adapter.checkedItems.length - 1; i >= 0; i--) {
                    if (adapter.checkedItems[i]) {
                        try {
                            dbHelper.addFavorite(GalleryState.displayedItems.get(i));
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
    }

    /**
     * Builds URIs for the checked files in the background and hands them to a share intent on the
     * UI thread.
     */
    class ShareTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;
        ArrayList<Uri> sharedUris = new ArrayList<>();

        private ShareTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();

            sharedUris.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            shareFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onShareFinished(aVoid);
        }

        protected void onShareFinished(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);

            if (actionMode != null) {
                actionMode.finish();
            }

            // Called after the mode finishes; the URI list was filled earlier, so clearing the
            // flags does not affect it.
            GalleryUtils.shareImages(context, sharedUris);
        }

        protected Void shareFiles(Void... params) {
            // Ascending order, so the shared URIs follow the grid order.
            for (int i = 0; i < adapter.checkedItems.length; i++) {
                if (adapter.checkedItems[i]) {
                    File file = new File(GalleryState.displayedItems.get(i).getPath());
                    try {
                        // FileProvider turns the file into a content URI under the given
                        // authority; getUriForFile throws IllegalArgumentException for files
                        // outside its configured paths.
                        sharedUris.add(FileProvider.getUriForFile(context, "dotcom.download.gallery", file));
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            // Falls back to a file URI for that file when no content URI could be
                            // made.
                            sharedUris.add(Uri.fromFile(file));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Refills displayedItems from mediaItems and, if anything matched, sets up the adapter, tap
     * handling and selection mode on the grid.
     */
    class LoadTask extends AsyncTask<Void, Void, Void> {

        private LoadTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing the list and nulling the adapter first makes onResume and refreshAdapter
            // leave the grid alone until loading ends.
            GalleryState.displayedItems.clear();
            adapter = null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            loadImages();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onImagesLoaded(aVoid);
        }

        protected void onImagesLoaded(Void result) {
            super.onPostExecute(result);


            if (GalleryState.displayedItems != null) {
                if (GalleryState.displayedItems.size() > 0) {
                    adapter = null;
                    // A fresh adapter on each load; its checked arrays are created later, when a
                    // selection starts.
                    adapter = new GalleryAdapter(getActivity());
                    gridView.setAdapter(adapter);
                    // Short taps open the viewer; long presses start the action mode set up below
                    // instead.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            randomRoll = new Random().nextInt(100) + 1;
                            // Same split as the popup actions: even rolls, or AdConfig.flag "1", go
                            // to the interstitial and odd rolls to showAdMobAdThenOpen. Either
                            // way ShowImageActivity opens at this position once the ad is done.
                            if (randomRoll % 2 == 0 || AdConfig.flag != null && AdConfig.flag.equals("1")) {
                                showInterstitialThenOpen(gridView, position);
                            } else {
                                showAdMobAdThenOpen(gridView, position);
                            }
                        }
                    });

                    // Keeps the adapter's flags, the grid's own checked state and the mode title
                    // in step while selecting.
                    gridView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_select:
                                    // nextTapSelectsAll is set to true when the mode is created, so the
                                    // first press checks every item and flips it to false; the
                                    // next press unchecks all and flips it back. Both branches
                                    // update checkedItems and the grid's own checked state
                                    // together, then refresh the title, e.g. "20 / 20".
                                    if (!nextTapSelectsAll) {
                                        item.setIcon(R.drawable.icon_select_all);
                                        nextTapSelectsAll = true;
                                        for (int i = 0; i < adapter.checkedItems.length; i++) {
                                            adapter.checkedItems[i] = false;
                                            gridView.setItemChecked(i, false);
                                        }
                                        mode.setTitle("" + gridView.getCheckedItemCount() + " / " + gridView.getCount());
                                    } else {
                                        item.setIcon(R.drawable.icon_select_none);
                                        nextTapSelectsAll = false;
                                        for (int i = 0; i < adapter.checkedItems.length; i++) {
                                            adapter.checkedItems[i] = true;
                                            gridView.setItemChecked(i, true);
                                        }
                                        mode.setTitle("" + gridView.getCheckedItemCount() + " / " + gridView.getCount());
                                    }
                                    break;
                            }
                            // Returns false, reporting the item as not handled, even after the
                            // select toggle has run.
                            return false;
                        }

                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            // Stored so getView, onResume and the tasks can tell that a selection
                            // is active.
                            actionMode = mode;
                            nextTapSelectsAll = true;
                            // The flag arrays are rebuilt at the current item count for every new
                            // mode.
                            adapter.initCheckedStates();
                            mode.getMenuInflater().inflate(R.menu.menu_select, menu);
                            return true;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {
                            // Runs on back, on the mode's close button, and when a task calls
                            // actionMode.finish().
                            operationLayout.setVisibility(View.GONE);

                            for (int i = 0; i < adapter.checkedItems.length; i++) {
                                adapter.checkedItems[i] = false;
                            }
                            adapter.clearCheckedStates();
                            // With actionMode null, getView hides every overlay on the next draw.
                            actionMode = null;
                        }

                        @Override
                        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                            // The title reads like "3 / 20": checked count over total cells.
                            mode.setTitle(gridView.getCheckedItemCount() + " / " + gridView.getCount());
                            adapter.setItemChecked(position, checked);
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // Shows the bar each time the mode is prepared; false means the menu
                            // was not changed here.
                            operationLayout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });
                } else {
                    // No adapter is set when nothing matched, so the grid stays empty and adapter
                    // stays null.
                    Toast.makeText(getActivity(), "No Image", Toast.LENGTH_SHORT).show();
                }
            }
        }

        private void loadImages() {
            for (GalleryItem item : GalleryState.mediaItems) {
                // Only items whose type equals 1 are added to the displayed list.
                if (item.getType() == 1) {
                    GalleryState.displayedItems.add(item);
                }
            }
            // Load saved sort
            GalleryUtils.applySavedSort(getActivity());
        }
    }

    /**
     * Copies each checked file into targetFolder under its own name and registers each new copy
     * with the media scanner; the grid is left unchanged.
     */
    class CopyTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;

        private CopyTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            copyFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onCopyFinished(aVoid);
        }

        protected void onCopyFinished(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            if (actionMode != null) {
                actionMode.finish();
            }

            // The toast is shown once the loop ends, regardless of how many copies succeeded.
            Toast.makeText(context, "Copy successful", Toast.LENGTH_SHORT).show();
        }

        protected Void copyFiles(Void... params) {
            try {
                // Copy all items checked
                for (int i = adapter.checkedItems.length - 1; i >= 0; i--) {
                    if (adapter.checkedItems[i]) {

                        File src = new File(GalleryState.displayedItems.get(i).getPath());
                        // E.g. /a/b/pic.jpg copied to targetFolder /c/Album becomes
                        // /c/Album/pic.jpg.
                        File des = new File(targetFolder, src.getName());
                        if (GalleryUtils.copyFile(src.getAbsolutePath(), des.getAbsolutePath()) &&
                                des.exists()) {
                            // Only a copy that reported success and exists on disk is scanned.
                            GalleryUtils.scanFile(context, des);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Copies each checked file to targetFolder, deletes the original and, when that works, removes
     * it from favorites and from the grid.
     */
    class MoveTask extends AsyncTask<Void, Void, Void> {
        Dialog progressDialog;
        GalleryDatabase dbHelper;
        // Items done in the background; they leave displayedItems on the UI thread, where the
        // grid reads it.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        private MoveTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dbHelper = new GalleryDatabase(context);
            progressDialog = new Dialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            moveFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onMoveFinished(aVoid);
        }

        protected void onMoveFinished(Void result) {
            super.onPostExecute(result);
            // Only items whose original was deleted leave the grid.
            GalleryState.displayedItems.removeAll(removed);
            dbHelper.close();
            DialogUtils.dismiss(progressDialog);
            if (actionMode != null) {
                actionMode.finish();
            }

            Toast.makeText(context, "Move successful", Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            refreshAlbumCount();
        }

        protected Void moveFiles(Void... params) {
            try {
                // Move all items checked
                for (int i = adapter.checkedItems.length - 1; i >= 0; i--) {
                    if (adapter.checkedItems[i]) {
                        File src = new File(GalleryState.displayedItems.get(i).getPath());
                        File des = new File(targetFolder, src.getName());
                        // The destination uses the same name rule as CopyTask: targetFolder plus
                        // the source file name.
                        if (GalleryUtils.copyFile(src.getAbsolutePath(), des.getAbsolutePath()) && des.exists()) {
                            GalleryUtils.scanFile(context, des);

                            // If the original cannot be deleted, the copy already made in
                            // targetFolder stays and the item remains in the grid.
                            if (GalleryUtils.deleteMedia(context, GalleryState.displayedItems.get(i))) {
                                dbHelper.removeFavorite(GalleryState.displayedItems.get(i).getId());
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
    }

    /**
     * Shows the spinner, loads a Facebook interstitial and shows it once loaded; the action for
     * the tapped view runs when the ad is dismissed or fails to load.
     */
    public void showInterstitialThenOpen(View view, int position) {
        Log.d("Facebook", " Show ");

        // The same dialog object is reused on every call; onAdLoaded and onError dismiss it.
        progressDialog.show();

        progressDialog.setMessage("Showing Ads....");
        // A new ad object per call, created with the Facebook interstitial id from AdConfig.
        interstitialAd = new InterstitialAd(getActivity(), AdConfig.facebookInterstitialId);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                progressDialog.dismiss();

                String toastString = null;

                // The captured view is compared by id for the two popup items and by identity for
                // the grid.
                if (view.getId() == R.id.popupCollage) {
                    // Only checked items whose extension maps to an image MIME type are collected,
                    // e.g. photo.jpg maps to image/jpeg and passes, while clip.mp4 maps to
                    // video/mp4 and is skipped.
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    // The count and bitmap array are static fields on AlbumItemActivity, set
                    // before the collage screen starts; a slot stays null when its file cannot be
                    // decoded.
                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes each file at full size with default options, on the UI thread.
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    // The allowed range is 2 to 9 images: 0 gives the only-images message, 1 the
                    // at-least-two message, 10 or more the maximum message, and only 2 to 9 start
                    // the collage screen.
                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";

                    } else {
                        Intent intent = new Intent(getActivity(), CollageActivity.class);
                        startActivity(intent);
                        // Returns before the toast, since toastString is still null on this path.
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.popupscrapbook) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";
                    } else {
                        Intent intent = new Intent(getActivity(), ScrapbookActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, position);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load dismisses the spinner and then runs the same action a dismissed ad
                // would.
                progressDialog.dismiss();

                String toastString = null;

                // Same collage steps as in onInterstitialDismissed: collect images, decode them,
                // check the 2 to 9 range.
                if (view.getId() == R.id.popupCollage) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";

                    } else {
                        Intent intent = new Intent(getActivity(), CollageActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.popupscrapbook) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";
                    } else {
                        Intent intent = new Intent(getActivity(), ScrapbookActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, position);
                    startActivity(intent);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad only if it reports loaded, then hides the spinner either way.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Callbacks arrive after this call; until one of them runs, the spinner stays up.
        interstitialAd.loadAd();
    }

    /**
     * Re-sorts displayedItems and redraws. With no items LoadTask made no adapter: nothing to redraw.
     */
    public void refreshAdapter() {
        GalleryUtils.applySavedSort(getActivity());
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Same flow as showInterstitialThenOpen, using the AdMob interstitial. The action runs
     * when the ad is closed or fails to load.
     */
    public void showAdMobAdThenOpen(View view, int position) {
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");

        // A new AdMob interstitial is built on every call with the ad unit id from AdConfig.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
        adMobInterstitial.setAdUnitId(AdConfig.adMobInterstitialId);
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Runs the action after the ad closes; the spinner was already dismissed in
                // onAdLoaded, which showed the ad.
                String toastString = null;

                // Same collage, scrapbook and grid branches as the Facebook callbacks.
                if (view.getId() == R.id.popupCollage) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";

                    } else {
                        // Starts the collage screen only for 2 to 9 collected images.
                        Intent intent = new Intent(getActivity(), CollageActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.popupscrapbook) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";
                    } else {
                        // Starts the scrapbook screen only for 2 to 9 collected images.
                        Intent intent = new Intent(getActivity(), ScrapbookActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, position);
                    startActivity(intent);
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Unlike onAdClosed, this path dismisses the spinner itself, because no load
                // succeeded.
                progressDialog.dismiss();

                String toastString = null;

                // Same branches as onAdClosed, so a failed ad does not block the action.
                if (view.getId() == R.id.popupCollage) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";

                    } else {
                        Intent intent = new Intent(getActivity(), CollageActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.popupscrapbook) {
                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                        if (adapter.checkedItems[i]) {

                            String fileExten = MimeTypeMap.getFileExtensionFromUrl(GalleryState.displayedItems.get(i).getPath());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExten);
                            if (mimeType != null && mimeType.contains("image/")) {
                                GalleryState.selectedItems.add(GalleryState.displayedItems.get(i));
                            }
                        }
                    }


                    AlbumItemActivity.collageCount = GalleryState.selectedItems.size();
                    AlbumItemActivity.collageBitmaps = new Bitmap[AlbumItemActivity.collageCount];

                    for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
                        Bitmap bitmap;
                        File file = new File(GalleryState.selectedItems.get(i).getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        if (bitmap != null) {
                            AlbumItemActivity.collageBitmaps[i] = bitmap;
                        }
                    }


                    if (GalleryState.selectedItems.size() == 0) {
                        toastString = "Select only Images...";
                    } else if (GalleryState.selectedItems.size() <= 1) {
                        toastString = "Select at least two Images...";
                    } else if (GalleryState.selectedItems.size() >= 10) {
                        toastString = "You can select maximum 9 images...";
                    } else {
                        Intent intent = new Intent(getActivity(), ScrapbookActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                } else if (view == gridView) {
                    // Same grid action as onAdClosed.
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, position);
                    startActivity(intent);
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // Shows the ad only if it reports loaded, then hides the spinner.
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }
                progressDialog.dismiss();
            }
        });
    }
}
