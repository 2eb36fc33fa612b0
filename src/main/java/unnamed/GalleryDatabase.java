/*
 * Keeps two SQLite tables beside the gallery folder: favorite, for media the user marked, and
 * hide, for media moved elsewhere, recording both the original _data path and the new_data path.
 * The add methods copy a GalleryItem's fields into a row. The getters turn rows back into items
 * newest first and delete any row whose file no longer exists. The remove and update methods match
 * rows by media_id. GalleryUtils reads favorites to build the first album and calls
 * updateHiddenPath when a hidden item is renamed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class GalleryDatabase extends SQLiteOpenHelper
{
	/**
	 * media_id is UNIQUE, so adding the same media twice makes insert fail and return -1 instead
	 * of adding a second row.
	 */
	private final String favoriteTableSql = "CREATE TABLE favorite(_id INTEGER PRIMARY KEY AUTOINCREMENT,media_id INTEGER UNIQUE,media_type INTEGER,datetaken INTEGER,bucket_id TEXT,bucket_display_name TEXT,_data TEXT)";
	/**
	 * Here the original _data path is unique regardless of letter case, while media_id may repeat;
	 * new_data holds where the hidden file now lives.
	 */
	private final String hideTableSql = "CREATE TABLE hide(_id INTEGER PRIMARY KEY AUTOINCREMENT,media_id INTEGER,media_type INTEGER,datetaken INTEGER,bucket_id TEXT,bucket_display_name TEXT,_data TEXT UNIQUE COLLATE NOCASE,new_data TEXT)";

	public GalleryDatabase(Context context)
	{
		// galleryPathPrefix ends in a slash, so the database file is the gallery folder followed
		// by /gallery, at schema version 1.
		super(context, GalleryState.galleryPathPrefix + "gallery", null, 1);
		// The folder has to exist before the first getReadableDatabase or getWritableDatabase call
		// opens the file inside it.
		new File(GalleryState.galleryPath).mkdirs();
	}

	/**
	 * Returns null, not an empty list, when the table has no rows. Otherwise items come newest
	 * first by _id, and a favorite whose file is gone is deleted from the table during the scan
	 * and left out. Errors are logged, and the list built so far is returned.
	 */
	public ArrayList<GalleryItem> getFavorites()
	{
		ArrayList<GalleryItem> favorites = null;
		try
		{
			favorites = new ArrayList<GalleryItem>();

			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM favorite ORDER BY _id DESC", null);

			if (cursor.moveToFirst())
			{
				while (!cursor.isAfterLast())
				{
					if (new File(cursor.getString(cursor.getColumnIndex("_data"))).exists())
					{
						GalleryItem item = new GalleryItem();
                        item.setId(cursor.getInt(cursor.getColumnIndex("media_id")));
                        item.setType(cursor.getInt(cursor.getColumnIndex("media_type")));
                        item.setTakenTime("");
                        item.setTakenMilli(cursor.getLong(cursor.getColumnIndex("datetaken")));
                        item.setBucketId(cursor.getString(cursor.getColumnIndex("bucket_id")));
                        // Every favorite gets the parent name Favorite instead of its stored
                        // bucket_display_name, and loadAlbums uses that as the favorites album
                        // name.
                        item.setParent("Favorite");
                        item.setPath(cursor.getString(cursor.getColumnIndex("_data")));
						favorites.add(item);
					}
					else
						removeFavorite(cursor.getInt(cursor.getColumnIndex("media_id")));
					cursor.moveToNext();
					}
				cursor.close();
			}else{
				cursor.close();
				favorites = null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return favorites;
	}

	public void removeFavorite(int mediaId)
	{
		SQLiteDatabase db = getWritableDatabase();
		db.delete("favorite", "media_id=" + mediaId, null);
	}

	/**
	 * Changes only the _data column, the original-location path, for every hide row with this
	 * media_id; new_data is left as it is.
	 */
	public void updateHiddenPath(int mediaId, String path)
	{
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_data", path);
		db.update("hide", values, "media_id=" + mediaId, null);
	}

	/**
	 * Closing the database after the insert means the next call opens it again.
	 */
	public void addFavorite(GalleryItem item)
	{
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
        contentValues.put("media_id", Integer.valueOf(item.getId()));
        contentValues.put("media_type", Integer.valueOf(item.getType()));
        contentValues.put("datetaken", Long.valueOf(item.getTakenMilli()));
        contentValues.put("bucket_id", item.getBucketId());
        contentValues.put("bucket_display_name", item.getParent());
        contentValues.put("_data", item.getPath());
        sqLiteDatabase.insert("favorite", null, contentValues);
        sqLiteDatabase.close();
	}

	/**
	 * newPath goes into new_data, the column getHiddenFiles checks on disk. A second row with the
	 * same original path, ignoring case, is rejected by the UNIQUE constraint.
	 */
	public void addHidden(GalleryItem m, String newPath)
	{
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
        contentValues.put("media_id", Integer.valueOf(m.getId()));
        contentValues.put("media_type", Integer.valueOf(m.getType()));
        contentValues.put("datetaken", Long.valueOf(m.getTakenMilli()));
        contentValues.put("bucket_id", m.getBucketId());
        contentValues.put("bucket_display_name", m.getParent());
        contentValues.put("_data", m.getPath());
        contentValues.put("new_data", newPath);
        sqLiteDatabase.insert("hide", null, contentValues);
        sqLiteDatabase.close();
	}

	/**
	 * True when at least one favorite row has this media_id; a query error is logged and reported
	 * as false.
	 */
	public boolean isFavorite(int mediaId)
	{
		try
		{
			Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM favorite WHERE media_id=" + mediaId, null);
			boolean found = cursor.moveToFirst();
			cursor.close();
			return found;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Same scan as getFavorites, but over the hide table. The difference is that presence is
	 * checked at new_data and the stored bucket name is kept; rows whose hidden file is gone are
	 * removed.
	 */
	public ArrayList<HiddenItem> getHiddenFiles()
	{
		ArrayList<HiddenItem> hiddenItems = null;
		try
		{
			hiddenItems = new ArrayList<HiddenItem>();

			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM hide ORDER BY _id DESC", null);

			if (cursor.moveToFirst())
			{
				while (!cursor.isAfterLast())
				{
					if (new File(cursor.getString(cursor.getColumnIndex("new_data"))).exists())
					{
						HiddenItem item = new HiddenItem();
						item.setId(cursor.getInt(cursor.getColumnIndex("media_id")));
						item.setType(cursor.getInt(cursor.getColumnIndex("media_type")));
						item.setTakenMilli(cursor.getLong(cursor.getColumnIndex("datetaken")));
						item.setTakenTime("");
						item.setBucketId(cursor.getString(cursor.getColumnIndex("bucket_id")));
						item.setParent(cursor.getString(cursor.getColumnIndex("bucket_display_name")));
						item.setPath(cursor.getString(cursor.getColumnIndex("_data")));
						item.setNewPath(cursor.getString(cursor.getColumnIndex("new_data")));
						hiddenItems.add(item);
					}
					else
						removeHidden(cursor.getInt(cursor.getColumnIndex("media_id")));
					cursor.moveToNext();
				}
				cursor.close();
			}
			else
			{
				cursor.close();
				hiddenItems = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return hiddenItems;
	}

	public void removeHidden(int mediaId)
	{
		SQLiteDatabase db = getWritableDatabase();
		db.delete("hide", "media_id=" + mediaId, null);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(this.hideTableSql);
		db.execSQL(this.favoriteTableSql);
	}


    /**
     * Not called while the constructor passes version 1, and it holds no migration steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
