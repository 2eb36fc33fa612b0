/*
 * Shows the albums held in GalleryState.albums as cells with a cover image, folder name, item
 * count and a video badge, and gives each album a popup of actions. getView builds every cell and
 * wires its popup. The move-to-private and delete actions run as AsyncTasks: each walks
 * GalleryState.mediaItems by bucket id, changes files and the GalleryDatabase off the main thread,
 * then removes the album from the shared list and refreshes the adapter on the main thread. The
 * details action goes to GalleryUtils. The rename action renames the folder through RenameHelper
 * and builds a FileListThread for the old and new paths.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dotcom.download.gallery.R;

import java.io.File;

public class AlbumListAdapter extends BaseAdapter {
    /**
     * The adapter keeps no album data of its own; the activity is used for inflating, Glide,
     * dialogs, toasts and the database. Every read goes to GalleryState.albums.
     */
    private Activity activity;
    public AlbumListAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // The count reads the shared list directly, so any change to GalleryState.albums must be
        // followed by notifyDataSetChanged, as both tasks below do.
        return GalleryState.albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Album; callers that need the album must index
        // GalleryState.albums with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new view is inflated on every call and the passed convertView is not reused, so each
        // cell starts from the layout's default visibilities and nothing set for another album
        // carries over.
        convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_album,viewGroup,false);
        final ImageView imgAlbum = (ImageView)convertView.findViewById(R.id.imgAlbum);
        TextView txtAlbum = (TextView)convertView.findViewById(R.id.txtAlbum);
        ImageView imgVideo = (ImageView)convertView.findViewById(R.id.imgVideo);
        TextView txtCount = (TextView)convertView.findViewById(R.id.txtCount);
        try {
            File folder = new File(GalleryState.albums.get(position).getPath());
            // The match is on the folder's last path component in any letter case, so /x/FAVORITE
            // also matches; such an album gets no more button and so no popup actions.
            if(folder.getName().equalsIgnoreCase("Favorite")){
                convertView.findViewById(R.id.imgMore).setVisibility(View.GONE);
            }
            RequestBuilder<Drawable> draw;
            // Only an album whose cover is a video shows the video badge.
            if (GalleryState.albums.get(position).getCoverType()==GalleryState.FILE_VIDEO) {
                imgVideo.setVisibility(View.VISIBLE);
                draw = Glide.with(activity)
                        .load(GalleryState.albums.get(position).getCover());
            } else {
                imgVideo.setVisibility(View.GONE);
                draw = Glide.with(activity)
                        .load(GalleryState.albums.get(position).getCover());
            }
            // Both branches build the same request from getCover(); the branch only decides the
            // badge, and the chosen request is loaded into the cover view here.
            draw.into(imgAlbum);
            txtAlbum.setText(folder.getName());
            // The count is wrapped in parentheses, so a count of 12 shows as (12).
            txtCount.setText("(" + GalleryState.albums.get(position).getCount() + ")");
            // The listener captures position and reads GalleryState.albums.get(position) only when
            // clicked, so it acts on whatever album holds that index at click time.
            convertView.findViewById(R.id.imgMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The numbers given here are the action ids that the switch below dispatches
                    // on.
                    final PopupItem move=new PopupItem(1,"Add to private",null);
                    final PopupItem deleteItem=new PopupItem(2,"Delete",null);
                    final PopupItem details=new PopupItem(3,"Detail",null);
                    PopupItem rename=new PopupItem(4,"Rename",null);
                    final ActionPopup popup=new ActionPopup(activity,1);
                    popup.addItem(move);
                    popup.addItem(deleteItem);
                    popup.addItem(details);
                    popup.show(view);
                    popup.setOnItemClickListener(new ActionPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(ActionPopup popup, int itemPosition, int actionId) {
                            switch (actionId){
                                case 1:
                                    // The Album object, not the index, is handed to the task, so
                                    // the task removes that same object afterwards even if
                                    // positions have shifted.
                                    new MoveToPrivateTask().execute(GalleryState.albums.get(position));
                                    break;
                                case 2:

                                    final Dialog dialogDelete=new Dialog(activity,R.style.CustomDialog);
                                    dialogDelete.setContentView(R.layout.dialog_delete);
                                    TextView cancelDelete= (TextView) dialogDelete.findViewById(R.id.txtDialogCancel);
                                    TextView delete= (TextView) dialogDelete.findViewById(R.id.txtDialogConfirm);
                                    TextView warningView= (TextView) dialogDelete.findViewById(R.id.txtWarning);
                                    // The warning uses the album's stored count; a count of 5
                                    // reads "Are you sure to delete 5 files?".
                                    warningView.setText("Are you sure to delete "+GalleryState.albums.get(position).getCount()+" files?");
                                    cancelDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogUtils.dismiss(dialogDelete);
                                        }
                                    });
                                    delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The confirm dialog closes before the task starts, so
                                            // the task's progress dialog is the only one showing.
                                            DialogUtils.dismiss(dialogDelete);
                                            new DeleteTask().execute(GalleryState.albums.get(position));
                                        }
                                    });
                                    dialogDelete.show();
                                    break;
                                case 3:
                                    GalleryUtils.showAlbumDetails(activity,GalleryState.albums.get(position));
                                    break;
                                case 4:
                                    final Dialog dialogRename=new Dialog(activity,R.style.CustomDialog);
                                    dialogRename.setContentView(R.layout.dialog_rename);
                                    TextView cancelRename= (TextView) dialogRename.findViewById(R.id.txtDialogCancel);
                                    TextView done= (TextView) dialogRename.findViewById(R.id.txtDialogConfirm);
                                    final EditText txtNewName= (EditText) dialogRename.findViewById(R.id.txtRename);
                                    // The prefilled name is the last component of the album path;
                                    // for /s/Pics it is Pics.
                                    final String oldName=new File(GalleryState.albums.get(position).getPath()).getName();
                                    txtNewName.setText(oldName);
                                    // Puts the cursor after the last character of the prefilled
                                    // folder name.
                                    txtNewName.setSelection(oldName.length());
                                    cancelRename.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogUtils.dismiss(dialogRename);
                                        }
                                    });
                                    done.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                String newName =txtNewName.getText().toString();
                                                // Only a zero-length name is rejected here; the
                                                // dialog stays open and the field shows the error.
                                                if (newName.isEmpty()){
                                                    txtNewName.requestFocus();
                                                    txtNewName.setError("Album name can not be empty!");
                                                }else {
                                                    // The folder to rename is the parent of the cover
                                                    // file, and the target sits beside it in the same
                                                    // parent: cover /s/Pics/a.jpg with new name Trips
                                                    // renames /s/Pics to /s/Trips.
                                                    File sourceDir = new File(GalleryState.albums.get(position).getCover()).getParentFile();
                                                    File targetDir = new File(sourceDir.getParentFile(), newName);
                                                    // The dialog closes only when renameFolder returns
                                                    // true. FileListThread then gets the old and new
                                                    // absolute paths and a CopyCallback that posts to
                                                    // the main looper. On false a toast asks for another
                                                    // name and the dialog stays open.
                                                    if (RenameHelper.renameFolder(sourceDir, targetDir,activity)) {
                                                        FileListThread thread = new FileListThread(sourceDir.getAbsolutePath(),targetDir.getAbsolutePath(), new CopyCallback(activity,new Handler(activity.getMainLooper())));
                                                        DialogUtils.dismiss(dialogRename);
                                                    } else {
                                                        Toast.makeText(activity, "Try different name", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }catch (Exception e){
                                                // Any exception during the rename is only logged,
                                                // and the dialog stays open.
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    dialogRename.show();
                                    break;
                            }
                        }
                    });
                    popup.setOnDismissListener(new ActionPopup.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            });
        }catch (Exception e){
            // A failure while binding is logged, and the partly filled view is still returned, so
            // the list never gets a null row.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Moves every media item of one album into hidden storage. Each file is copied under a random
     * 30-character name in its own directory, the original is deleted, and the database records
     * the hidden path and drops any favorite entry. The fields are set in onPreExecute and
     * doInBackground and read in onPostExecute, which AsyncTask calls in that order.
     */
    class MoveToPrivateTask extends AsyncTask<Album,Void,String> {
        GalleryDatabase db;
        Dialog progressDialog;
        Album album;
        @Override
        protected String doInBackground(Album... params) {
            try {
                // The loop walks backwards so that removing index i does not shift the items still
                // to be visited; a forward loop would skip the element after each removal.
                for (int i = GalleryState.mediaItems.size() - 1; i >= 0; i--) {
                    if (GalleryState.mediaItems.get(i).getBucketId().equals(params[0].getBucketId())) {
                        File file = new File(GalleryState.mediaItems.get(i).getPath());
                        // The copy keeps the directory but not the name or extension:
                        // /s/Pics/a.jpg becomes /s/Pics/ followed by 30 random characters.
                        File output = new File(file.getParent() + File.separator + new RandomString(30).generate());
                        // An item whose copy fails, or whose output file is missing afterwards, is
                        // left untouched in mediaItems.
                        if (GalleryUtils.copyFile(file.getAbsolutePath(), output.getAbsolutePath())) {
                            if (output.exists()) {
                                // An original that cannot be deleted stays, and its copy goes.
                                if (!GalleryUtils.deleteMedia(activity, GalleryState.mediaItems.get(i))) {
                                    output.delete();
                                    continue;
                                }
                                // The database is updated only after the original is gone, so each
                                // hidden record refers to a copy whose source was deleted.
                                db.addHidden(GalleryState.mediaItems.get(i), output.getAbsolutePath());
                                db.removeFavorite(GalleryState.mediaItems.get(i).getId());
                                GalleryState.mediaItems.remove(i);
                            }
                        }
                    }
                }
                // The album is removed even if some of its items were not moved, on the UI thread
                // in onPostExecute, where the adapter reads the list.
                album = params[0];
                return "success";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null result makes onPostExecute skip the removal and the toast; items already
            // moved before the exception stay moved.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The database is opened here on the main thread and closed in onPostExecute whatever
            // the result. The progress dialog cannot be cancelled, so it stays until the task
            // finishes.
            db=new GalleryDatabase(activity);
            progressDialog=new Dialog(activity,R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            try {
                db.close();
                if (result != null) {
                    if (result.equals("success")) {
                        // remove(Object) matches the Album handed to execute using equals, not a
                        // position.
                        GalleryState.albums.remove(album);
                        AlbumListAdapter.this.notifyDataSetChanged();
                        Toast.makeText(activity, "Added to private", Toast.LENGTH_SHORT).show();

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Deletes every media item of one album through GalleryUtils.deleteMedia and clears their
     * favorite entries, with the same dialog and database lifecycle as MoveToPrivateTask.
     */
    class DeleteTask extends AsyncTask<Album,Void,String> {
        GalleryDatabase db;
        Dialog progressDialog;
        Album album;
        @Override
        protected String doInBackground(Album... params) {
            try {
                // The loop walks backwards for the same reason as in the move task: a removal must
                // not shift unvisited items.
                for (int i = GalleryState.mediaItems.size() - 1; i >= 0; i--) {
                    if (GalleryState.mediaItems.get(i).getBucketId().equals(params[0].getBucketId())) {
                        // Only an item whose delete succeeds loses its favorite entry and its
                        // place in mediaItems.
                        if (GalleryUtils.deleteMedia(activity, GalleryState.mediaItems.get(i))) {
                            db.removeFavorite(GalleryState.mediaItems.get(i).getId());
                            GalleryState.mediaItems.remove(i);
                        }
                    }
                }
                // The album leaves the list even when some deletes failed; those items stay in
                // mediaItems. It leaves on the UI thread in onPostExecute, where the adapter reads
                // the list.
                album = params[0];
                return "success";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On an exception the album stays in the list, while items already deleted stay
            // deleted.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The database is opened on the main thread before the background work and closed in
            // onPostExecute.
            db=new GalleryDatabase(activity);
            progressDialog=new Dialog(activity,R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            try {
                db.close();
                if (result != null) {
                    if (result.equals("success")) {
                        // The same Album object passed to execute is removed, and the list is then
                        // refreshed so getCount matches.
                        GalleryState.albums.remove(album);
                        AlbumListAdapter.this.notifyDataSetChanged();
                        Toast.makeText(activity, "Delete successful", Toast.LENGTH_SHORT).show();

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
