/*
 * Shows the video items from the shared gallery list in a grid and lets the user act on a
 * multi-selection of them. LoadVideosTask fills the shared GalleryState.displayedItems with the
 * videos from GalleryState.mediaItems, then installs VideoAdapter and the tap and multi-choice
 * listeners. A tap shows an interstitial ad from one of two ad networks and opens
 * ShowImageActivity at the tapped position once the ad closes or fails. While a selection is
 * active, the operation bar and the popup menu start AsyncTasks that read adapter.selected as
 * positions in displayedItems on a background thread. On the UI thread they then prune the list,
 * finish the action mode and redraw, so onCreateActionMode must have sized the selection before
 * any task runs.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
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

import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.ShowImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class AlbumVideoFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity, set in onCreateView; dialogs, tasks and the adapter all build on it, so it is
     * null until the view has been created.
     */
    private Context context;
    /**
     * Chooses between CopyTask and MoveTask once a folder is picked, and also picks the dialog
     * title; the popup menu sets it just before calling showMoveCopyDialog.
     */
    private boolean isCopy = true;
    /**
     * The "more" popup, kept in a field so that clicks on its own items can dismiss it.
     */
    private PopupWindow popupWindow;
    private GridView gridView;
    private VideoAdapter adapter;
    /**
     * Set only between onCreateActionMode and onDestroyActionMode. Tasks finish it when they are
     * done, VideoAdapter draws selection overlays only while it is set, and onResume skips its
     * refresh while it is set.
     */
    private ActionMode actionMode;
    private LinearLayout operationLayout;
    /**
     * Destination directory for CopyTask and MoveTask, written by the folder dialog right before
     * one of them starts.
     */
    private String targetFolder;
    private boolean nextTapSelectsAll;
    /**
     * Last draw from 1 to 100, used to pick which ad network serves the next tap.
     */
    private int randomNumber;
    private InterstitialAd facebookAd;
    /**
     * Created in onCreateView and shown while an interstitial ad loads.
     */
    private ProgressDialog progressDialog;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Wires the grid and the operation bar. The column count comes from the "gridColumn"
     * preference parsed as an int, so a non-numeric value throws NumberFormatException here. The
     * grid uses modal multi-choice with no listener until LoadVideosTask installs one, and the bar
     * stays hidden until an action mode is prepared.
     */
    private void initViews(View v) {
        gridView = (GridView) v.findViewById(R.id.gvVideo);
        gridView.setNumColumns(Integer.parseInt( PrefsHelper.getString( getActivity(), "gridColumn" ) ));
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        gridView.setMultiChoiceModeListener(null);
        gridView.setTextFilterEnabled(true);

        operationLayout = (LinearLayout) v.findViewById(R.id.llOperation);
        operationLayout.setVisibility( View.GONE );
        // View.setElevation exists only from Lollipop on; older releases go through ViewCompat.
        // Both paths convert 400 dp to pixels first.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            operationLayout.setElevation( GalleryUtils.dipToPixels( getActivity(), 400 ));
        } else {
            ViewCompat.setElevation( operationLayout, GalleryUtils.dipToPixels( getActivity(), 400 ) );
        }

        // Every operation-bar button is routed to the id switch in onClick.
        v.findViewById(R.id.llPrivate).setOnClickListener( this );
        v.findViewById(R.id.llUnFavorite).setOnClickListener( this );
        v.findViewById(R.id.llFavorite).setOnClickListener( this );
        v.findViewById(R.id.llDelete).setOnClickListener( this );
        v.findViewById(R.id.llMore).setOnClickListener( this );
    }

    private void refreshList() {
        int oldSize = GalleryState.displayedItems.size();
    }

    /**
     * Lets the user pick the copy or move destination. Choosing an existing album or creating a
     * new folder sets targetFolder and then starts CopyTask or MoveTask according to isCopy. The
     * dialog cannot be cancelled, so only Cancel or a choice closes it.
     */
    public void showMoveCopyDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_move_copy);
        dialog.setCancelable(false);

        if( isCopy ) {
            ((TextView) dialog.findViewById(R.id.txtTitleBottomSheet)).setText("Copy To");
        } else {
            ((TextView) dialog.findViewById(R.id.txtTitleBottomSheet)).setText("Move To");
        }
        dialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss( dialog );
            }
        });

        ListView lvFolder = (ListView) dialog.findViewById(R.id.listViewFolder);
        // Albums are loaded on first use, when the shared list is still empty.
        if( GalleryState.albums.size() <= 0 ) {
            GalleryUtils.loadAlbums( getActivity() );
        }
        lvFolder.setAdapter(new FolderAdapter(context, GalleryState.albums) );
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DialogUtils.dismiss( dialog );
                // The album's directory is taken as the parent of its cover file; a cover at
                // .../Camera/clip.mp4 gives .../Camera as the target.
                targetFolder = (new File( GalleryState.albums.get( position ).getCover() )).getParent();
                if( isCopy ) {
                    new CopyTask().execute();
                } else new MoveTask().execute();
            }
        });

        dialog.findViewById(R.id.txtDialogCreateNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss( dialog );
                final Dialog newAlbumDialog = new Dialog( context, R.style.CustomDialog );
                newAlbumDialog.setContentView(R.layout.dialog_create_new);

                final EditText etAlbum = (EditText) newAlbumDialog.findViewById(R.id.txtNewAlbum);
                newAlbumDialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss( newAlbumDialog );
                    }
                });
                newAlbumDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String albumName = etAlbum.getText().toString();
                        // An empty name keeps the dialog open, with an error set on the field.
                        if( albumName.isEmpty() ) {
                            etAlbum.requestFocus();
                            etAlbum.setError("Album name can not be empty!");
                        } else {
                            File newAlbum = new File( GalleryUtils.getGalleryFolder(), albumName );
                            // A folder of that name that already exists under the gallery folder
                            // is reused as the target.
                            if( !newAlbum.exists() ) {
                                newAlbum.mkdir();
                            }
                            targetFolder = newAlbum.getAbsolutePath();
                            DialogUtils.dismiss( newAlbumDialog );
                            if( isCopy ) {
                                new CopyTask().execute();
                            } else new MoveTask().execute();
                        }
                    }
                });
                newAlbumDialog.show();
            }
        });

        dialog.show();
    }

    /**
     * Shows a Facebook interstitial before opening the viewer. The progress dialog covers the
     * load, and onAdLoaded shows the ad and hides the dialog. The viewer opens only from
     * onInterstitialDismissed or onError, so it waits until the user closes the ad or the ad
     * fails. A new InterstitialAd is built on each call.
     */
    public void showFacebookAdThenOpen(final View view, final int pos) {
        Log.d("Facebook", " Show ");
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");
        facebookAd = new InterstitialAd(getActivity(), AdConfig.facebookInterstitialId);
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                progressDialog.dismiss();
                // The viewer is opened only when the call came from the grid; ShowImageActivity
                // receives the tapped position under GalleryState.positionKey.
                if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, pos);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progressDialog.dismiss();
                if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, pos);
                    startActivity(intent);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookAd.isAdLoaded()) {
                    facebookAd.show();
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
        facebookAd.loadAd();
    }



    /**
     * Reapplies the saved sort order to the shared list and redraws. The adapter is null before
     * loading finishes and when no videos were found, so the redraw is skipped then.
     */
    public void reloadAlbums() {
        GalleryUtils.applySavedSort( getActivity() );
        if( adapter != null ) adapter.notifyDataSetChanged();
    }

    /**
     * Same flow as showFacebookAdThenOpen but with an AdMob interstitial. The viewer opens from
     * onAdClosed after the ad was seen, or from onAdFailedToLoad; onAdLoaded only shows the ad and
     * hides the progress dialog.
     */
    public void showAdmobAdThenOpen(final View view, final int pos) {
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(AdConfig.adMobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
                if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, pos);
                    startActivity(intent);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

                if (view == gridView) {
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    intent.putExtra(GalleryState.positionKey, pos);
                    startActivity(intent);
                }

            }
        });

    }


    /**
     * Handles the operation-bar buttons and the popup items through one switch on the view id.
     * Each operation starts a task that reads the current selection.
     */
    @Override
    public void onClick(View v) {
        switch( v.getId() ) {
            case R.id.llPrivate:
                new PrivateTask().execute();
                break;

            case R.id.llFavorite:
                new FavoriteTask().execute();
                break;

            case R.id.llDelete:
                // Delete asks for confirmation first and shows the number of checked items; only
                // Confirm starts DeleteTask.
                final Dialog deleteDialog = new Dialog(context, R.style.CustomDialog);
                deleteDialog.setContentView(R.layout.dialog_delete);

                TextView txtCancel = (TextView) deleteDialog.findViewById(R.id.txtDialogCancel);
                TextView txtConfirm = (TextView) deleteDialog.findViewById(R.id.txtDialogConfirm);
                TextView txtWarning = (TextView) deleteDialog.findViewById(R.id.txtWarning);
                txtWarning.setText("Are you sure to delete " + gridView.getCheckedItemCount() + " files?");

                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(deleteDialog);
                    }
                });

                txtConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss(deleteDialog);
                        new DeleteTask().execute();
                    }
                });
                deleteDialog.show();
                break;

            case R.id.llMore:
                // The popup is inflated again on each tap, and its three visible items reuse this
                // listener.
                View popupMenu = LayoutInflater.from(context).inflate(R.layout.popup_menu_album_item, null);
                popupMenu.findViewById(R.id.popupCopyTo).setOnClickListener( this );
                popupMenu.findViewById(R.id.popupMoveTo).setOnClickListener( this );
                popupMenu.findViewById(R.id.popupShare).setOnClickListener( this );
                // Collage and Scrapbook are hidden in this menu; only copy, move and share remain.
                popupMenu.findViewById(R.id.popupCollage).setVisibility( View.GONE );
                popupMenu.findViewById(R.id.popupscrapbook).setVisibility( View.GONE );
                // The window is dimmed to alpha 0.7 while the popup shows. The dismiss listener
                // restores 1.0, so any way the popup closes, whether by an item or by an outside
                // touch, undims the window.
                final Window window = getActivity().getWindow();
                popupWindow = new PopupWindow(popupMenu, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.alpha = 1.0f;
                        window.setAttributes(params);
                    }
                });

                // Here v is llMore itself, and View.findViewById returns the view itself when its
                // own id matches, so the popup is anchored to the tapped button.
                View more = (View) v.findViewById(R.id.llMore);

                // GalleryUtils works out the popup's x and y from the anchor and the popup view;
                // index 0 is x and index 1 is y.
                int[] popupPosition = GalleryUtils.calculatePopupLocation( more, popupMenu );
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 0.7f;
                window.setAttributes(params);
                popupWindow.showAtLocation(popupMenu, Gravity.START | Gravity.TOP, popupPosition[0], popupPosition[1]);
                break;

            case R.id.popupCopyTo:
                // The popup is closed first, and isCopy is set before the dialog reads it for its
                // title and for the task choice.
                DialogUtils.dismiss( popupWindow );
                isCopy = true;
                showMoveCopyDialog();
                break;

            case R.id.popupMoveTo:
                DialogUtils.dismiss( popupWindow );
                isCopy = false;
                showMoveCopyDialog();
                break;

            case R.id.popupShare:
                DialogUtils.dismiss( popupWindow );
                new ShareTask().execute();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: context and progressDialog exist before initViews, and LoadVideosTask starts
     * last so gridView is set when its onPostExecute attaches the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video, container, false);
        context = getActivity();
        progressDialog = new ProgressDialog(getActivity());
        initViews( v );
        (new LoadVideosTask()).execute();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped during a selection so a column change or a redraw does not disturb the checked
        // items. Otherwise the column preference is read again and the grid redraws when the list
        // has items.
        if( actionMode == null && adapter != null ) {
            int column = Integer.parseInt( PrefsHelper.getString(context, "gridColumn" ) );
            if( gridView.getNumColumns() != column ) {
                gridView.setNumColumns( column );
            }
            if( GalleryState.displayedItems.size() > 0 ) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Moves each selected file into targetFolder under the same name. It copies first, media-scans
     * the copy, then deletes the original through deleteMedia and drops it from favorites. The
     * database is opened in onPreExecute and closed in onPostExecute. Any exception ends the loop,
     * and items already moved stay recorded in removed.
     */
    class MoveTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        GalleryDatabase database;
        // Items done in the background; they leave displayedItems on the UI thread, where the
        // grid reads it.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = new GalleryDatabase(context);
            dialog = new Dialog( context, R.style.CustomDialog );
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable( false );
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Indices into selected are positions in displayedItems; this holds only while the
                // list is unchanged since initSelection.
                for(int i=(adapter.selected.length-1); i>=0; i--) {
                    if( adapter.selected[i] ) {
                        File srcFile = new File( GalleryState.displayedItems.get( i ).getPath() );
                        File desFile = new File( targetFolder, srcFile.getName() );
                        if( GalleryUtils.copyFile( srcFile.getAbsolutePath(), desFile.getAbsolutePath() ) ) {
                            // The original is deleted only when copyFile reported success and the
                            // destination exists, so a failed copy keeps the source and its grid
                            // entry.
                            if( desFile.exists() ) {
                                GalleryUtils.scanFile( context, desFile );
                                if( GalleryUtils.deleteMedia( context, GalleryState.displayedItems.get( i ) ) ) {
                                    database.removeFavorite( GalleryState.displayedItems.get(i).getId() );
                                    removed.add( GalleryState.displayedItems.get( i ) );
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Pruning happens before the adapter is notified, so the redraw already sees the
            // shorter list. removeAll matches items by equals.
            GalleryState.displayedItems.removeAll( removed );
            database.close();
            DialogUtils.dismiss( dialog );
            // Finishing the action mode runs onDestroyActionMode, which clears adapter.selected;
            // that is only safe here because the background loop is over.
            if( actionMode != null) actionMode.finish();
            Toast.makeText( context, "Move successful", Toast.LENGTH_SHORT ).show();
            adapter.notifyDataSetChanged();
            refreshList();
        }
    }

    /**
     * Rebuilds the video list. onPreExecute clears the shared list and drops the adapter on the UI
     * thread, the background step filters and sorts, and onPostExecute installs the adapter and
     * the listeners.
     */
    class LoadVideosTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            GalleryState.displayedItems.clear();
            adapter = null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only items whose type is FILE_VIDEO are copied from the full media list into
            // displayedItems.
            for (GalleryItem item : GalleryState.mediaItems) {
                if( item.getType() == GalleryState.FILE_VIDEO ) {
                    GalleryState.displayedItems.add( item );
                }
            }
            // Sorting happens before the adapter exists, so the first draw already uses the saved
            // order.
            GalleryUtils.applySavedSort(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (GalleryState.displayedItems != null) {
                if (GalleryState.displayedItems.size() > 0) {
                    adapter = null;
                    // A fresh adapter reads displayedItems directly; its selection arrays stay
                    // null until the first action mode starts.
                    adapter = new VideoAdapter(getActivity());
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            randomNumber = new Random().nextInt(100) + 1;
                            // nextInt(100) + 1 gives 1 to 100, so half the values are even and
                            // pick the Facebook ad; an AdConfig.flag of "1" forces the Facebook ad
                            // for every tap. For example 37 with no flag goes to AdMob.
                            if( randomNumber % 2 == 0 || (AdConfig.flag != null && AdConfig.flag.equals("1"))) {
                                showFacebookAdThenOpen( gridView, pos );
                            } else showAdmobAdThenOpen( gridView, pos );
                        }
                    });
                    // Keeps adapter.selected in step with the grid's checked items while a
                    // selection is active.
                    gridView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                        @Override
                        public void onItemCheckedStateChanged(ActionMode mode, int pos, long id, boolean checked) {
                            // Title shows checked over total, for example "3 / 12".
                            mode.setTitle( gridView.getCheckedItemCount() + " / " + gridView.getCount() );
                            // Mirrors the grid's check state into adapter.selected, which the
                            // tasks read by position.
                            adapter.setItemSelected( pos, checked );
                        }

                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            actionMode = mode;
                            // nextTapSelectsAll true means the next tap on the select button
                            // checks every item.
                            nextTapSelectsAll = true;
                            // Sizes the selection array to the current list; setItemSelected and
                            // every task index into it, so it must come before any check change is
                            // reported.
                            adapter.initSelection();
                            mode.getMenuInflater().inflate( R.menu.menu_select, menu );
                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // The operation bar appears whenever the mode is prepared; returning
                            // false tells the framework the menu was not changed.
                            operationLayout.setVisibility( View.VISIBLE );
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            switch( item.getItemId() ) {
                                case R.id.menu_select:
                                    // When nextTapSelectsAll is false, every item was checked by the
                                    // last tap, so this branch clears them all and sets the flag
                                    // so the next tap selects all again.
                                    if( !nextTapSelectsAll ) {
                                        item.setIcon( R.drawable.icon_select_all );
                                        nextTapSelectsAll = true;
                                        // setItemChecked also reports each change to
                                        // onItemCheckedStateChanged, which updates the title and
                                        // selectedMap; the direct array write sets the same value.
                                        for( int i=0; i<adapter.selected.length; i++ ) {
                                            adapter.selected[i] = false;
                                            gridView.setItemChecked( i, false );
                                        }
                                        mode.setTitle( gridView.getCheckedItemCount() + " / " + gridView.getCount() );
                                    } else {
                                        // Every item gets checked, and the icon switches so the
                                        // next tap clears them.
                                        item.setIcon( R.drawable.icon_select_none );
                                        nextTapSelectsAll = false;
                                        for( int i=0; i<adapter.selected.length; i++ ) {
                                            adapter.selected[i] = true;
                                            gridView.setItemChecked( i, true );
                                        }
                                        mode.setTitle( gridView.getCheckedItemCount() + " / " + gridView.getCount() );

                                    }
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {
                            // Ends the selection: hides the bar, clears both selection structures
                            // and nulls actionMode, so getView stops drawing overlays on the
                            // redraw that clearSelection triggers.
                            operationLayout.setVisibility( View.GONE );
                            for( int i=0; i<adapter.selected.length; i++ ) {
                                adapter.selected[i] = false;
                            }
                            adapter.clearSelection();
                            actionMode = null;
                        }
                    });

                } else {
                    // With no videos the adapter stays null, so reloadAlbums and onResume do not
                    // redraw.
                    Toast.makeText(getActivity(), "No Image", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    /**
     * Copies each selected file into targetFolder under its own name and media-scans each copy
     * that exists. The list is left unchanged, so the grid is not redrawn. An exception ends the
     * loop early.
     */
    class CopyTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog( context, R.style.CustomDialog );
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable( false );
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for(int i=(adapter.selected.length-1); i>=0; i--) {
                    if( adapter.selected[i] ) {
                        File srcFile = new File( GalleryState.displayedItems.get( i ).getPath() );
                        File desFile = new File( targetFolder, srcFile.getName() );
                        if( GalleryUtils.copyFile( srcFile.getAbsolutePath(), desFile.getAbsolutePath() ) ) {
                            if( desFile.exists() ) {
                                GalleryUtils.scanFile( context, desFile );
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss( dialog );
            if( actionMode != null) actionMode.finish();
            Toast.makeText( context, "Copy successful", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Grid adapter over the shared displayedItems. selected holds one flag per position and is
     * read by the tasks; selectedMap keeps only the positions that are checked. Both are created
     * by initSelection when an action mode starts.
     */
    class VideoAdapter extends BaseAdapter {
        Context context;
        public boolean[] selected;
        private SparseBooleanArray selectedMap;
        public VideoAdapter(Context context) {
            this.context = context;
        }

        public void clearSelection() {
            // Clears only the map; onDestroyActionMode resets the array just before calling this.
            selectedMap.clear();
            notifyDataSetChanged();
        }

        /**
         * pos must be below the list size captured by initSelection, or the array write throws
         * ArrayIndexOutOfBoundsException. A true value is stored in the map, and a false value
         * removes the entry.
         */
        public void setItemSelected( int pos, boolean value ) {
            selected[pos] = value;
            if( value ) {
                selectedMap.put(pos, value);
            } else {
                selectedMap.delete( pos );
            }
            notifyDataSetChanged();
        }

        public void initSelection() {
            selected = new boolean[GalleryState.displayedItems.size()];
            selectedMap = new SparseBooleanArray();
        }

        @Override
        public int getCount() {
            return GalleryState.displayedItems.size();
        }

        @Override
        public Object getItem(int pos) {
            return pos;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        /**
         * Reuses row views through ViewHolder, then sets the overlay and the video badge and loads
         * the thumbnail from the item's path with Glide.
         */
        @Override
        public View getView(int pos, View rowView, ViewGroup viewGroup) {
            ViewHolder holder;
            if( rowView == null ) {
                holder = new ViewHolder();
                rowView = LayoutInflater.from(context).inflate(R.layout.adapter_album_item, null);
                holder.thumbnail = (ImageView) rowView.findViewById(R.id.imgView);
                holder.videoIcon = (ImageView) rowView.findViewById(R.id.imgVideo);
                holder.selectedOverlay = (RelativeLayout) rowView.findViewById(R.id.llSelected);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            if (GalleryState.displayedItems.size() > 0) {
                // actionMode is checked first so that selected, which is null before the first
                // action mode, is read only during a selection.
                if( actionMode != null &&  selected[pos] ) {
                    holder.selectedOverlay.setVisibility( View.VISIBLE );
                } else holder.selectedOverlay.setVisibility( View.GONE );
                if( GalleryState.displayedItems.get( pos ).getType() == GalleryState.FILE_VIDEO ) {
                    holder.videoIcon.setVisibility(View.VISIBLE);
                } else holder.videoIcon.setVisibility(View.GONE);
                Glide.with(context)
                        .load(GalleryState.displayedItems.get(pos).getPath())
                        .into(holder.thumbnail);
            }
            return rowView;
        }

        public class ViewHolder {
            ImageView thumbnail, videoIcon;
            RelativeLayout selectedOverlay;
        }
    }

    /**
     * Deletes each selected item through deleteMedia. On success it removes the item's favorite
     * and records it for removal from the list on the UI thread. The loop runs from the highest
     * index down, and an exception ends it early.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        GalleryDatabase database;
        // Items done in the background; they leave displayedItems on the UI thread, where the
        // grid reads it.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = new GalleryDatabase(context);
            dialog = new Dialog( context, R.style.CustomDialog );
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable( false );
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Indices refer to displayedItems as it was when the selection began; the list
                // only shrinks in onPostExecute, so they stay valid here.
                for(int i=(adapter.selected.length-1); i>=0; i--) {
                    if( adapter.selected[i] ) {
                        if( GalleryUtils.deleteMedia( context, GalleryState.displayedItems.get( i ) ) ) {
                            database.removeFavorite( GalleryState.displayedItems.get(i).getId() );
                            removed.add( GalleryState.displayedItems.get( i ) );
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            GalleryState.displayedItems.removeAll( removed );
            database.close();
            DialogUtils.dismiss( dialog );
            if( actionMode != null) actionMode.finish();
            Toast.makeText( context, "Delete successful", Toast.LENGTH_SHORT ).show();
            adapter.notifyDataSetChanged();
            refreshList();
        }
    }

    /**
     * Adds each selected item to favorites. A SQLiteConstraintException on one item is logged and
     * the loop goes on, while any other exception ends it. The list does not change, so the grid
     * is not redrawn.
     */
    class FavoriteTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        GalleryDatabase database;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = new GalleryDatabase(context);
            dialog = new Dialog( context, R.style.CustomDialog );
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable( false );
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for(int i=(adapter.selected.length-1); i>=0; i--) {
                    if( adapter.selected[i] ) {
                        try {
                            database.addFavorite( GalleryState.displayedItems.get(i) );
                        } catch( SQLiteConstraintException ex ) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss( dialog );
            database.close();
            if( actionMode != null) actionMode.finish();
            Toast.makeText( context, "Added to favorite", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Hides each selected file. The file is copied into its own folder under a 30-character name
     * from RandomString, and the original is deleted. The item is then recorded as hidden with the
     * new path, removed from favorites and queued for removal from the grid.
     */
    class PrivateTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        GalleryDatabase database;
        // Items done in the background; they leave displayedItems on the UI thread, where the
        // grid reads it.
        ArrayList<GalleryItem> removed = new ArrayList<GalleryItem>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = new GalleryDatabase(context);
            dialog = new Dialog( context, R.style.CustomDialog );
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable( false );
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for(int i=(adapter.selected.length-1); i>=0; i--) {
                    if( adapter.selected[i] ) {
                        File srcFile = new File( GalleryState.displayedItems.get( i ).getPath() );
                        File desFile = new File( srcFile.getParent() + File.separator + (new RandomString(30)).generate() );
                        if( GalleryUtils.copyFile( srcFile.getAbsolutePath(), desFile.getAbsolutePath() ) ) {
                            if( desFile.exists() ) {
                                // The original is deleted only after the copy succeeded and the
                                // new file exists, so a failed copy leaves the item untouched and
                                // visible. An original that cannot be deleted stays too, and its
                                // copy goes.
                                if( !GalleryUtils.deleteMedia( context, GalleryState.displayedItems.get( i ) ) ) {
                                    desFile.delete();
                                    continue;
                                }
                                // The hidden record keeps the original item together with the new
                                // file's path; both are known only at this point, after the copy
                                // and the delete have succeeded.
                                database.addHidden( GalleryState.displayedItems.get(i), desFile.getAbsolutePath() );
                                database.removeFavorite( GalleryState.displayedItems.get(i).getId() );
                                removed.add( GalleryState.displayedItems.get( i ) );
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            GalleryState.displayedItems.removeAll( removed );
            DialogUtils.dismiss( dialog );
            database.close();
            if( actionMode != null) actionMode.finish();
            Toast.makeText( context, "Added to private", Toast.LENGTH_SHORT ).show();
            adapter.notifyDataSetChanged();
            refreshList();
        }
    }

    /**
     * Builds content URIs for the selected files and hands them to GalleryUtils.shareImages. The
     * loop runs in ascending order, so the shared files keep their grid order.
     */
    class ShareTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        ArrayList<Uri> shareUris = new ArrayList<Uri>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog( context, R.style.CustomDialog );
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable( false );
            dialog.show();
            shareUris.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for( int i=0; i<adapter.selected.length; i++ ) {
                if( adapter.selected[i] ) {
                    File file = new File( GalleryState.displayedItems.get( i ).getPath() );
                    try {
                        // FileProvider.getUriForFile throws when the file lies outside the
                        // provider's configured paths; in that case a plain file URI from
                        // Uri.fromFile is added instead.
                        shareUris.add( FileProvider.getUriForFile( context, "dotcom.download.gallery", file ) );
                    } catch( Exception e ) {
                        try {
                            e.printStackTrace();
                            shareUris.add( Uri.fromFile( file ) );
                        } catch( Exception ex ) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismiss( dialog );
            if( actionMode != null) actionMode.finish();
            // The action mode is finished before sharing, and shareImages receives whatever URIs
            // were collected, possibly none.
            GalleryUtils.shareImages( context, shareUris );
        }
    }
}
