// Stand-in for the device's media store: nothing answers MediaStore queries under Robolectric, so
// this ContentProvider (authority "media") answers content://media/external/file from the image
// and video files under the external storage directory. It keeps an in-memory table that is
// re-synced with the disk on every call: new files get new ids, rows whose file is gone are
// dropped, and a file keeps its id, so a rename done through update() sticks. Register it with
// Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {

    private static final String TABLE = "files";
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mkv", "webm", "avi", "mov"};
    private static final int EXTERNAL_FILES = 1;

    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        uriMatcher.addURI("media", "external/file", EXTERNAL_FILES);
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " _data TEXT UNIQUE, media_type INTEGER, datetaken INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        syncWithDisk();
        Cursor cursor = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        try {
            return copyOf(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        checkUri(uri);
        // No sync first: after a rename on disk the row's old path is already gone, and a sync
        // would drop the row before its _data could be pointed at the new path.
        int count = db.update(TABLE, values, selection, selectionArgs);
        // A changed _data moves the row to another file: refresh the columns taken from the path.
        syncWithDisk();
        return count;
    }

    /** Removes the matching rows and their files. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        List<String> paths = new ArrayList<>();
        Cursor cursor = db.query(TABLE, new String[] {"_data"}, selection, selectionArgs,
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        int count = db.delete(TABLE, selection, selectionArgs);
        for (String path : paths) {
            new File(path).delete();
        }
        return count;
    }

    /** The app never inserts: new files are found by the rescan on every call. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert is not supported");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void checkUri(Uri uri) {
        if (uriMatcher.match(uri) != EXTERNAL_FILES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Drops rows whose file is gone, refreshes the path-derived columns of the rest, and adds a
     * row for every media file not yet in the table.
     */
    private void syncWithDisk() {
        Map<String, File> onDisk = new HashMap<>();
        collectMediaFiles(Environment.getExternalStorageDirectory(), onDisk);

        Map<Long, String> rows = new HashMap<>();
        Cursor cursor = db.query(TABLE, new String[] {"_id", "_data"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                rows.put(cursor.getLong(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }

        db.beginTransaction();
        try {
            for (Map.Entry<Long, String> row : rows.entrySet()) {
                String[] id = {String.valueOf(row.getKey())};
                File file = row.getValue() == null ? null : new File(row.getValue());
                if (file == null || !file.isFile() || mediaTypeOf(file) == 0) {
                    db.delete(TABLE, "_id=?", id);
                } else {
                    db.update(TABLE, pathColumns(file), "_id=?", id);
                    onDisk.remove(row.getValue());
                }
            }
            for (File file : onDisk.values()) {
                ContentValues values = pathColumns(file);
                values.put("_data", file.getAbsolutePath());
                values.put("datetaken", file.lastModified());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void collectMediaFiles(File dir, Map<String, File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectMediaFiles(child, found);
            } else if (mediaTypeOf(child) != 0) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    /** The columns that follow from a file's path: its media type and its folder. */
    private static ContentValues pathColumns(File file) {
        File parent = file.getParentFile();
        ContentValues values = new ContentValues();
        values.put("media_type", mediaTypeOf(file));
        values.put("bucket_id", String.valueOf(parent.getAbsolutePath().hashCode()));
        values.put("bucket_display_name", parent.getName());
        return values;
    }

    /** 1 for an image, 3 for a video, 0 for anything else. */
    private static int mediaTypeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return 0;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String image : IMAGE_EXTENSIONS) {
            if (image.equals(extension)) {
                return MEDIA_TYPE_IMAGE;
            }
        }
        for (String video : VIDEO_EXTENSIONS) {
            if (video.equals(extension)) {
                return MEDIA_TYPE_VIDEO;
            }
        }
        return 0;
    }

    /** Copies the rows out, so the caller's cursor does not read the table as it changes. */
    private static Cursor copyOf(Cursor cursor) {
        String[] columns = cursor.getColumnNames();
        MatrixCursor copy = new MatrixCursor(columns, cursor.getCount());
        while (cursor.moveToNext()) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (cursor.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        row[i] = cursor.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        row[i] = cursor.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        row[i] = cursor.getString(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        row[i] = cursor.getBlob(i);
                        break;
                    default:
                        row[i] = null;
                        break;
                }
            }
            copy.addRow(row);
        }
        return copy;
    }
}
