/*
 * Static helpers for a media gallery. loadMediaItems fills GalleryState.mediaItems from
 * MediaStore; loadAlbums and buildFolderGroups then derive albums and month groups from that list,
 * so they must run after it. The sort methods reorder GalleryState.displayedItems in place, and
 * applySavedSort picks one of them from saved preferences. The rest act on single files (saving a
 * bitmap, renaming, deleting, copying, sharing, opening videos) and keep MediaStore or
 * GalleryDatabase in step where they touch them. copyFile keeps its buffer and input stream in
 * static fields, so its calls must not overlap.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import dotcom.download.gallery.R;
import dotcom.download.gallery.video.Video_player;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class GalleryUtils {
    /**
     * Set by loadAlbums to the newest favorite, whose path becomes the favorites album cover.
     */
    private static GalleryItem latestFavorite;
    /**
     * These working fields are used only by copyFile and keep their values between its calls.
     */
    private static byte[] buffer;
    private static int chunkSize;
    private static FileInputStream inputStream;
    /**
     * 1048576 is 1024 * 1024, the largest chunk copyFile reads at once.
     */
    private static int bufferSize = 1048576;
    private static int bytesAvailable;
    private static int bytesRead;

    public enum SortOrder
    {
        ASCENDING,
        DESCENDING
    }

    /**
     * density is the dp-to-pixel scale factor, so with density 2.0, 8 dp gives 16 px.
     */
    public static float dipToPixels(Context context, float dp) {
        return (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Creates Pictures and then Pictures/Gallery one level at a time with mkdir, so the parent is
     * made first. The mkdir results are not checked, and the folder is returned either way.
     */
    public static File getGalleryFolder() {
        File ImagesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_PICTURES);
        if (!ImagesDir.exists()) {
            ImagesDir.mkdir();
        }

        File GalleryDir = new File(ImagesDir, "Gallery");
        if (!GalleryDir.exists()) {
            GalleryDir.mkdir();
        }
        return GalleryDir;
    }

    /**
     * Fields run from year down to second, so names sort by time as plain text; two calls within
     * the same second return the same name.
     */
    public static String getTimestampName() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return sdfDate.format(new Date());
    }

    /**
     * The save action of the editor, collage and scrapbook: writes the bitmap as a new JPEG in the
     * gallery folder, has it scanned, tells where it went and closes the screen. A failed write is
     * toasted and the screen stays open.
     */
    public static void saveToGallery(Activity activity, Bitmap bitmap) {
        File file = new File(getGalleryFolder(), getTimestampName() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Image save failed.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning makes MediaStore list the new file, so it appears on the next loadMediaItems.
        scanFile(activity, file);
        Toast.makeText(activity, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        activity.finish();
    }

    public static String formatFileSize(long size) {
        String hrSize = null;
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the power of 1024 to divide by. For 1536 bytes, log10(1536)/log10(1024)
        // is about 1.06, truncated to 1, giving 1.5 KB. For 1023 bytes it is 0, giving 1023 B.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most two decimals and drops trailing zeros, so 2048 bytes shows as
        // 2 KB.
        hrSize = new DecimalFormat("###0.##").format(size / Math
                .pow(1024, digitGroups))
                + " " + units[digitGroups];
        return hrSize;
    }

    /**
     * newName is a bare file name placed in the item's current folder, so /x/a.jpg renamed to
     * b.jpg becomes /x/b.jpg. The new absolute path is returned only when the source exists, the
     * target does not and the rename succeeds; otherwise the result is null.
     */
    public static String renameMedia(Context context, GalleryItem file_item, String newName) {
        File oldFile = new File(file_item.getPath());
        File newFile = new File(oldFile.getParent() + File.separator + newName);
        if (!oldFile.exists()) {
            return null;
        }
        if (!newFile.exists()) {
            boolean success = oldFile.renameTo(newFile);
            if (success) {
                if (newFile.exists()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", newFile.getAbsolutePath());
                    // The MediaStore row is matched by the item's id, so its _data follows the
                    // file and later queries return the new path.
                    context.getContentResolver().update(MediaStore.Files.getContentUri("external"), contentValues, "_id=" + file_item.getId(), null);
                    Toast.makeText(context, "Rename successfully", Toast.LENGTH_SHORT).show();
                    return newFile.getAbsolutePath();
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the new name beside the original path, not the hidden copy, and only stores it in the
     * hide table's _data through updateHiddenPath; no file is renamed here. Returns null when a
     * file of that name already exists in the original folder or the update throws.
     */
    public static String renameHiddenItem(Context context, HiddenItem hiddenItem, String newName) {
        File file = new File(new File(hiddenItem.getPath()).getParent() + File.separator + newName);
        if (!file.exists()) {
            GalleryDatabase dbHelper = new GalleryDatabase(context);
            try {
                dbHelper.updateHiddenPath(hiddenItem.getId(), file.getAbsolutePath());
                dbHelper.close();
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                dbHelper.close();
            }
        }
        return null;
    }

    /**
     * Rebuilds GalleryState.mediaItems from MediaStore. media_type 1 is images and 3 is videos.
     * Items come newest first, and buildFolderGroups relies on that order.
     */
    public static void loadMediaItems(Context context) {
        String[] projection = {"_id", "_data", "media_type", "datetaken", "bucket_id", "bucket_display_name"};
        Uri external = MediaStore.Files.getContentUri("external");
        Cursor cursor = context.getContentResolver().query(external, projection, "media_type=1 OR media_type=3", null, "datetaken DESC");
        try {
            // An empty result returns early without clearing, so mediaItems keeps its previous
            // contents.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            GalleryState.mediaItems.clear();
            Calendar calendar = Calendar.getInstance();
            while (!cursor.isAfterLast()) {
                // Rows whose file is no longer on disk are skipped.
                if ((new File(cursor.getString(cursor.getColumnIndex("_data")))).exists()) {
                    long takenMillis = cursor.getLong(cursor.getColumnIndex("datetaken"));
                    calendar.setTimeInMillis(takenMillis);
                    // The MMMM yyyy label gives the full month name and four-digit year, and
                    // buildFolderGroups puts items with equal labels in one group.
                    GalleryState.mediaItems.add(new GalleryItem(
                            cursor.getInt(cursor.getColumnIndex("_id")),
                            cursor.getInt(cursor.getColumnIndex("media_type")),
                            takenMillis,
                            DateFormat.format("MMMM yyyy", calendar).toString(),
                            cursor.getString(cursor.getColumnIndex("bucket_id")),
                            cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                            cursor.getString(cursor.getColumnIndex("_data"))));
                }
                cursor.moveToNext();
            }
            cursor.close();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            cursor.close();
            return;
        } catch (Throwable throwable) {
            cursor.close();
            return;
        }
    }

    /**
     * The total size is the sum of on-disk lengths of loaded items whose bucket id equals the
     * album's. Any failure is only logged, and no dialog appears.
     */
    public static void showAlbumDetails(Context context, final Album album) {
        try {
            long totalSize = 0L;
            Iterator<GalleryItem> iterator = GalleryState.mediaItems.iterator();
            while (iterator.hasNext()) {
                GalleryItem item = iterator.next();
                if (item.getBucketId().equals(album.getBucketId())) {
                    totalSize = (totalSize + new File(item.getPath()).length());
                }
            }
            // The path field shows the folder of the album's cover file, and the count comes from
            // the album rather than from the loop above.
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_album_detail);
            ((TextView) dialog.findViewById(R.id.txtTitle)).setText(album.getPath());
            ((TextView) dialog.findViewById(R.id.txtSize)).setText(formatFileSize(totalSize));
            ((TextView) dialog.findViewById(R.id.txtCount)).setText(String.valueOf(album.getCount()));
            ((TextView) dialog.findViewById(R.id.txtPath)).setText(new File(album.getCover()).getParent());
            dialog.findViewById(R.id.txtDialogClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.dismiss(dialog);
                }
            });
            dialog.show();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public static void scanFile(Context context, File file) {
        // From API 19 a scan request is broadcast for the file URI; older versions connect to the
        // scanner directly, with a callback that does nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    public static void openVideo(Context context, String path) {
        try {
            Intent intent;
            if(Build.VERSION.SDK_INT >= 24) {
                File newFile = new File(path);

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The authority must name a FileProvider that covers this path, or getUriForFile
                // throws IllegalArgumentException, which the catch below only logs.
                Uri fileUri = FileProvider.getUriForFile(
                        context,
                        "dotcom.download.gallery",
                        newFile);

                intent.setDataAndType(fileUri, "video/*");
                context.startActivity(intent);
            }else {
                File file = new File(path);
                // Older versions play the video in the app's own Video_player, passing the file
                // URI as text under the extra key video.
                intent = new Intent(context, Video_player.class);
                intent.putExtra("video", Uri.fromFile(file).toString());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareImages(Context context, ArrayList<Uri> arrayList) {
        if (arrayList != null) {
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Compares only the file name after the last separator, ignoring case, so folders do not
     * affect the order; DESCENDING swaps the arguments. Collections.sort is stable, so equal names
     * keep their relative order.
     */
    public static void sortByName(final SortOrder sortOrder) {
        if (sortOrder == SortOrder.ASCENDING) {
            Collections.sort(GalleryState.displayedItems, new Comparator<GalleryItem>() {
                public int compareItems(GalleryItem item1, GalleryItem item2) {
                    return new File(item1.getPath()).getName().compareToIgnoreCase(new File(item2.getPath()).getName());
                }

                @Override
                public int compare(GalleryItem o1, GalleryItem o2) {
                    return compareItems(o1, o2);
                }
            });
        }
        if (sortOrder == SortOrder.DESCENDING) {
            Collections.sort(GalleryState.displayedItems, new Comparator<GalleryItem>() {
                public int compareItems(GalleryItem item1, GalleryItem item2) {
                    return new File(item2.getPath()).getName().compareToIgnoreCase(new File(item1.getPath()).getName());
                }

                @Override
                public int compare(GalleryItem o1, GalleryItem o2) {
                    return compareItems(o1, o2);
                }
            });
        }
    }

    /**
     * Returns false when the file is already gone. The MediaStore row is deleted first, and that
     * delete can remove the file as well, so the file is deleted directly only if it still exists.
     * The result is that delete's outcome, or true.
     */
    public static boolean deleteMedia(Context context, GalleryItem item) {
        File imagePath = new File(item.getPath());
        if (imagePath.exists()) {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_id=" + item.getId(), null);
            if (imagePath.exists()) {
                return imagePath.delete();
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes only the hidden copy at newPath and leaves the hide row, which getHiddenFiles later
     * drops because its new_data file is missing. Returns true only when the file existed and is
     * gone afterward.
     */
    public static boolean deleteHiddenFile(Context context, HiddenItem hiddenItem) {
        File file = new File(hiddenItem.getNewPath());
        if (file.exists()) {
            file.delete();
            if (!file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean copyFile(String sourcePath, String destinationPath) {
        DataOutputStream dataOutputStream = null;
        try {
            File source = new File(sourcePath);
            // Opening the destination empties it, so nothing is copied onto a file that already
            // stands there, the source itself included.
            if (new File(destinationPath).exists()) {
                return false;
            }
            dataOutputStream = new DataOutputStream(new FileOutputStream(new File(destinationPath)));
            inputStream = new FileInputStream(source);
            // For a regular file available() gives the bytes left, so each chunk is the rest of
            // the file capped at 1 MiB, and the buffer sized from the first chunk fits every later
            // one. A 3 MiB file reads as three 1 MiB chunks; then available() is 0, read asks for
            // 0 bytes, returns 0 and the loop ends. An empty source yields an empty copy and true.
            bytesAvailable = inputStream.available();
            chunkSize = Math.min(bytesAvailable, bufferSize);
            buffer = new byte[chunkSize];
            bytesRead = inputStream.read(buffer, 0, chunkSize);
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bytesRead);
                bytesAvailable = inputStream.available();
                chunkSize = Math.min(bytesAvailable, bufferSize);
                bytesRead = inputStream.read(buffer, 0, chunkSize);
            }
            inputStream.close();
            dataOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read or write leaves both streams open; they are closed here.
            try {
                if (dataOutputStream != null) dataOutputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    /**
     * Returns screen x and y for the popup's top-left corner. x puts its right edge at the
     * screen's right edge. y places it just below the anchor unless the space below is smaller
     * than the popup, in which case it goes just above. With screen height 1920, an anchor at 1700
     * of height 100 and a popup of height 300, only 120 px remain below, so y is 1700 - 300 =
     * 1400.
     */
    public static int[] calculatePopupLocation(View anchor, View popup) {
        int[] arrayOfInt = new int[2];
        int[] mImageLoc = new int[2];
        anchor.getLocationOnScreen(mImageLoc);
        int mImgHeight = anchor.getHeight();
        int screenWidth = ((WindowManager)anchor.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int screenHeight= ((WindowManager)anchor.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // Measure specs of 0 are UNSPECIFIED, so the popup reports the size it wants before being
        // shown.
        popup.measure(0, 0);
        int mPopUpHeight = popup.getMeasuredHeight();
        int popUpWidth = popup.getMeasuredWidth();
        if (screenHeight - (mImageLoc[1] + mImgHeight) < mPopUpHeight) {
            arrayOfInt[0] = (screenWidth - popUpWidth);
            arrayOfInt[1] = (mImageLoc[1] - mPopUpHeight);
            return arrayOfInt;
        }
        arrayOfInt[0] = (screenWidth - popUpWidth);
        arrayOfInt[1] = (mImageLoc[1] + mImgHeight);
        return arrayOfInt;
    }

    /**
     * Builds one album per distinct bucket id in mediaItems. Since mediaItems is newest first, the
     * first item met in a bucket supplies the album's cover path, name and type, and hashSet stops
     * later items of that bucket from adding another album. The loop runs until the iterator is
     * exhausted, then sorts, adds favorites and returns.
     */
    public static void loadAlbums(Context context) {
        String[] projection = {"media_type", "bucket_id"};
        Uri external = MediaStore.Files.getContentUri("external");
        GalleryState.albums.clear();
        HashSet<String> hashSet = new HashSet<>();
        Iterator<GalleryItem> iterator = GalleryState.mediaItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Albums are sorted by the last segment of each album's path, ignoring case,
                // before the favorites album is inserted, so that one stays at index 0.
                Collections.sort(GalleryState.albums, new Comparator<Album>() {
                    public int compareAlbums(Album album1, Album album2) {
                        return new File(album1.getPath()).getName().compareToIgnoreCase(new File(album2.getPath()).getName());
                    }

                    @Override
                    public int compare(Album o1, Album o2) {
                        return compareAlbums(o1, o2);
                    }
                });

                GalleryDatabase dbHelper = new GalleryDatabase(context);
                try {
                    ArrayList<GalleryItem> favorites = dbHelper.getFavorites();
                    if (favorites != null) {
                        // getFavorites returns null when the table has no rows; otherwise index 0
                        // is the newest favorite, since rows come by _id descending.
                        latestFavorite = favorites.get(0);
                        if (latestFavorite != null) {
                            // The favorites album takes the name Favorite from getFavorites and
                            // counts every favorite whose file still exists.
                            GalleryState.albums.add(0, new Album(latestFavorite.getBucketId(), latestFavorite.getParent(), latestFavorite.getPath(), favorites.size(), latestFavorite.getType()));
                        }
                        favorites.clear();
                    }
                    dbHelper.close();
                    return;
                }catch (Exception e) {
                    e.printStackTrace();
                    dbHelper.close();
                }catch (Throwable throwable) {
                    dbHelper.close();
                }
                return;
            }
            GalleryItem item = iterator.next();
            if (!hashSet.contains(item.getBucketId())) {
                try {
                    // The count comes from a fresh MediaStore query of images and videos in the
                    // bucket, not from mediaItems. If the query fails, the bucket is still marked
                    // seen below, so it gets no album.
                    Cursor cursor = context.getContentResolver().query(external, projection, "(media_type=1 OR media_type=3) AND bucket_id=?", new String[]{String.valueOf(item.getBucketId())}, null);
                    GalleryState.albums.add(new Album(item.getBucketId(), item.getParent(), item.getPath(), cursor.getCount(), item.getType()));
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hashSet.add(item.getBucketId());
            }
        }
    }

    /**
     * Orders by on-disk length, read on each comparison; a missing file has length 0 and sorts as
     * smallest. Long.compare is used from API 19 and boxed Long comparison before that, with the
     * same ordering.
     */
    public static void sortBySize(SortOrder sortOrder) {
        if (sortOrder == SortOrder.ASCENDING) {
            Collections.sort(GalleryState.displayedItems, new Comparator<GalleryItem>() {
                public int compareItems(GalleryItem item1, GalleryItem item2) {
                    File file1 = new File(item1.getPath());
                    File file2 = new File(item2.getPath());
                    if (Build.VERSION.SDK_INT >= 19) {
                        return Long.compare(file1.length(), file2.length());
                    }
                    return Long.valueOf(file1.length()).compareTo(Long.valueOf(file2.length()));
                }

                public int compare(GalleryItem o1, GalleryItem o2) {
                    return compareItems(o1, o2);
                }
            });
        }
        if (sortOrder == SortOrder.DESCENDING) {
            Collections.sort(GalleryState.displayedItems, new Comparator<GalleryItem>() {
                public int compareItems(GalleryItem item1, GalleryItem item2) {
                    File file1 = new File(item1.getPath());
                    File file2 = new File(item2.getPath());
                    if (Build.VERSION.SDK_INT >= 19) {
                        return Long.compare(file2.length(), file1.length());
                    }
                    return Long.valueOf(file2.length()).compareTo(Long.valueOf(file1.length()));
                }

                @Override
                public int compare(GalleryItem o1, GalleryItem o2) {
                    return compareItems(o1, o2);
                }
            });
        }
    }

    /**
     * Groups runs of consecutive items whose month labels match, ignoring case. mediaItems must be
     * non-empty and date-ordered so each month forms one run. Labels Mar, Mar, Feb give Mar with
     * the first item's cover and count 2, then Feb with the third item's cover and count 1.
     */
    public static void buildFolderGroups(Context c) {
        String currentDate = GalleryState.mediaItems.get(0).getTakenTime();
        String coverPath = GalleryState.mediaItems.get(0).getPath();
        int itemCount = 0;
        GalleryState.folderGroups.clear();
        for (int i = 0; i < GalleryState.mediaItems.size(); i++) {
            if (GalleryState.mediaItems.get(i).getTakenTime().equalsIgnoreCase(currentDate)) {
                itemCount++;
            } else {
                GalleryState.folderGroups.add(new FolderGroup(currentDate, coverPath, itemCount));
                currentDate = GalleryState.mediaItems.get(i).getTakenTime();
                coverPath = GalleryState.mediaItems.get(i).getPath();
                itemCount = 1;
            }
        }
        // The last run never meets a different label, so it is added after the loop.
        GalleryState.folderGroups.add(new FolderGroup(currentDate, coverPath, itemCount));
    }

    /**
     * Compares datetaken milliseconds; DESCENDING puts the newest first, the order loadMediaItems
     * already produces.
     */
    public static void sortByDate(final SortOrder sortOrder) {
        if (sortOrder == SortOrder.ASCENDING) {
            Collections.sort(GalleryState.displayedItems, new Comparator<GalleryItem>() {
                public int compareItems(GalleryItem item1, GalleryItem item2) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        return Long.compare(item1.getTakenMilli(), item2.getTakenMilli());
                    }
                    return Long.valueOf(item1.getTakenMilli()).compareTo(Long.valueOf(item2.getTakenMilli()));
                }

                @Override
                public int compare(GalleryItem o1, GalleryItem o2) {
                    return compareItems(o1, o2);
                }
            });
        }
        if (sortOrder == SortOrder.DESCENDING) {
            Collections.sort(GalleryState.displayedItems, new Comparator<GalleryItem>() {
                public int compareItems(GalleryItem item1, GalleryItem item2) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        return Long.compare(item2.getTakenMilli(), item1.getTakenMilli());
                    }
                    return Long.valueOf(item2.getTakenMilli()).compareTo(Long.valueOf(item1.getTakenMilli()));
                }

                @Override
                public int compare(GalleryItem o1, GalleryItem o2) {
                    return compareItems(o1, o2);
                }
            });
        }
    }

    /**
     * Reads the saved sortType (Time, Title or Size, ignoring case) and sortOrder, where only
     * Ascending gives ascending and anything else descending. Any other sortType leaves
     * displayedItems unsorted, and exceptions are logged.
     */
    public static void applySavedSort(Context paramContext) {
        try {
            if (PrefsHelper.getString(paramContext, "sortType").equalsIgnoreCase("Time")) {
                sortByDate(PrefsHelper.getString(paramContext, "sortOrder").equalsIgnoreCase("Ascending") ? SortOrder.ASCENDING : SortOrder.DESCENDING);
                return;
            }
            if (PrefsHelper.getString(paramContext, "sortType").equalsIgnoreCase("Title")) {
                sortByName(PrefsHelper.getString(paramContext, "sortOrder").equalsIgnoreCase("Ascending") ? SortOrder.ASCENDING : SortOrder.DESCENDING);
                return;
            }
            if (!PrefsHelper.getString(paramContext, "sortType").equalsIgnoreCase("Size")) {
                return;
            }
            sortBySize(PrefsHelper.getString(paramContext, "sortOrder").equalsIgnoreCase("Ascending") ? SortOrder.ASCENDING : SortOrder.DESCENDING);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
