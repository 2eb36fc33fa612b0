package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * SQLite store for favourites and hidden items. Rows are matched by media_id.
 */
public class GalleryDatabase extends SQLiteOpenHelper
{
	/**
	 * media_id is UNIQUE, so adding the same item twice makes the second insert fail.
	 */
	private final String favoriteTableSql = "CREATE TABLE favorite(_id INTEGER PRIMARY KEY AUTOINCREMENT,media_id INTEGER UNIQUE,media_type INTEGER,datetaken INTEGER,bucket_id TEXT,bucket_display_name TEXT,_data TEXT)";
	/**
	 * _data is unique ignoring case, so one original path can be hidden only once.
	 */
	private final String hideTableSql = "CREATE TABLE hide(_id INTEGER PRIMARY KEY AUTOINCREMENT,media_id INTEGER,media_type INTEGER,datetaken INTEGER,bucket_id TEXT,bucket_display_name TEXT,_data TEXT UNIQUE COLLATE NOCASE,new_data TEXT)";

	public GalleryDatabase(Context paramContext)
	{
		// The database file lives on external storage under galleryPathPrefix.
		super(paramContext, GalleryState.galleryPathPrefix + "gallery", null, 1);
		new File(GalleryState.galleryPath).mkdirs();
	}

	/**
	 * Newest favourite comes first. Rows whose file is missing are deleted as they are met, so the
	 * list can be empty. Returns null when the table has no rows. Parent is set to "Favorite",
	 * which loadAlbums uses as the album name.
	 */
	public ArrayList<GalleryItem> getFavorites()
	{
		ArrayList<GalleryItem> localArrayList = null;
		try
		{
			localArrayList = new ArrayList<GalleryItem>();

			SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
			Cursor localCursor = localSQLiteDatabase.rawQuery("SELECT * FROM favorite ORDER BY _id DESC", null);

			if (localCursor.moveToFirst())
			{
				while (!localCursor.isAfterLast())
				{
					if (new File(localCursor.getString(localCursor.getColumnIndex("_data"))).exists())
					{
						GalleryItem m1 = new GalleryItem();
                        m1.setId(localCursor.getInt(localCursor.getColumnIndex("media_id")));
                        m1.setType(localCursor.getInt(localCursor.getColumnIndex("media_type")));
                        m1.setTakenTime("");
                        m1.setTakenMilli(localCursor.getLong(localCursor.getColumnIndex("datetaken")));
                        m1.setBucketId(localCursor.getString(localCursor.getColumnIndex("bucket_id")));
                        m1.setParent("Favorite");
                        m1.setPath(localCursor.getString(localCursor.getColumnIndex("_data")));
						localArrayList.add(m1);
					}
					else
						removeFavorite(localCursor.getInt(localCursor.getColumnIndex("media_id")));
					localCursor.moveToNext();
					}
				localCursor.close();
			}else{
				localCursor.close();
				localArrayList = null;
			}
		}catch (Exception localException){
			localException.printStackTrace();
		}
		// On an exception, whatever was collected before the failure is returned.
		return localArrayList;
	}

	public void removeFavorite(int paramInt)
	{
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		localSQLiteDatabase.delete("favorite", "media_id=" + paramInt, null);
	}

	public void updateHiddenPath(int paramInt, String paramString)
	{
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("_data", paramString);
		localSQLiteDatabase.update("hide", localContentValues, "media_id=" + paramInt, null);
	}

	/**
	 * The database is closed after the insert.
	 */
	public void addFavorite(GalleryItem localMediaFileItem)
	{
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		ContentValues localContentValues = new ContentValues();
        localContentValues.put("media_id", Integer.valueOf(localMediaFileItem.getId()));
        localContentValues.put("media_type", Integer.valueOf(localMediaFileItem.getType()));
        localContentValues.put("datetaken", Long.valueOf(localMediaFileItem.getTakenMilli()));
        localContentValues.put("bucket_id", localMediaFileItem.getBucketId());
        localContentValues.put("bucket_display_name", localMediaFileItem.getParent());
        localContentValues.put("_data", localMediaFileItem.getPath());
        localSQLiteDatabase.insert("favorite", null, localContentValues);
        localSQLiteDatabase.close();
	}

	/**
	 * Stores the original path in _data and the new location in new_data.
	 */
	public void addHidden(GalleryItem m, String paramString)
	{
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
        contentValues.put("media_id", Integer.valueOf(m.getId()));
        contentValues.put("media_type", Integer.valueOf(m.getType()));
        contentValues.put("datetaken", Long.valueOf(m.getTakenMilli()));
        contentValues.put("bucket_id", m.getBucketId());
        contentValues.put("bucket_display_name", m.getParent());
        contentValues.put("_data", m.getPath());
        contentValues.put("new_data", paramString);
        sqLiteDatabase.insert("hide", null, contentValues);
        sqLiteDatabase.close();
	}

	public boolean isFavorite(int paramInt)
	{
		try
		{
			// True if any favourite row has this media_id.
			Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM favorite WHERE media_id=" + paramInt, null);
			boolean found = cursor.moveToFirst();
			cursor.close();
			return found;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return false;
	}

	/**
	 * Existence is checked on new_data, the hidden location. Stale rows are removed, and null is
	 * returned when the table has no rows.
	 */
	public ArrayList<HiddenItem> getHiddenFiles()
	{
		ArrayList<HiddenItem> localArrayList = null;
		try
		{
			localArrayList = new ArrayList<HiddenItem>();

			SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
			Cursor localCursor = localSQLiteDatabase.rawQuery("SELECT * FROM hide ORDER BY _id DESC", null);

			if (localCursor.moveToFirst())
			{
				while (!localCursor.isAfterLast())
				{
					if (new File(localCursor.getString(localCursor.getColumnIndex("new_data"))).exists())
					{
						HiddenItem m1 = new HiddenItem();
						m1.setId(localCursor.getInt(localCursor.getColumnIndex("media_id")));
						m1.setType(localCursor.getInt(localCursor.getColumnIndex("media_type")));
						m1.setTakenMilli(localCursor.getLong(localCursor.getColumnIndex("datetaken")));
						m1.setTakenTime("");
						m1.setBucketId(localCursor.getString(localCursor.getColumnIndex("bucket_id")));
						m1.setParent(localCursor.getString(localCursor.getColumnIndex("bucket_display_name")));
						m1.setPath(localCursor.getString(localCursor.getColumnIndex("_data")));
						m1.setNewPath(localCursor.getString(localCursor.getColumnIndex("new_data")));
						localArrayList.add(m1);
					}
					else
						removeHidden(localCursor.getInt(localCursor.getColumnIndex("media_id")));
					localCursor.moveToNext();
				}
				localCursor.close();
			}
			else
			{
				localCursor.close();
				localArrayList = null;
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}

		return localArrayList;
	}

	public void removeHidden(int paramInt)
	{
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		localSQLiteDatabase.delete("hide", "media_id=" + paramInt, null);
	}

	/**
	 * Both tables are created only on first open. With version 1 and an empty onUpgrade, schema
	 * changes need a version bump plus migration code.
	 */
	@Override
	public void onCreate(SQLiteDatabase paramSQLiteDatabase)
	{
		paramSQLiteDatabase.execSQL(this.hideTableSql);
		paramSQLiteDatabase.execSQL(this.favoriteTableSql);
	}


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
