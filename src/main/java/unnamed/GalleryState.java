/*
 * Holds process-wide values in static fields: key strings, display and color settings, the storage
 * paths for the gallery folder and its database, and the lists that GalleryUtils fills and sorts.
 * Each list is one shared instance, so clearing or sorting it is seen by every reader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;

import dotcom.download.gallery.R;

import java.util.ArrayList;

/**
 * App-wide mutable state shared through static fields. The lists are filled and reordered by
 * GalleryUtils.
 */
public class GalleryState
{
	public static String albumPositionKey = "INT_albumPosition";
	public static String albumNameKey = "INT_albumName";
	public static int columnCount = 8;
	/**
	 * Matches media_type 3 in the MediaStore queries of GalleryUtils, which load only types 1 and
	 * 3.
	 */
	public static final int FILE_VIDEO = 3;
	public static String mediaIdKey = "INT_mediaID";
	public static String positionKey = "INT_position";
	public static String bucketIdKey = "INT_bucketId";
	public static String imgPathKey = "INT_imgPath";
	public static String prefsName = "MyAppPrfs";
	public static String installCountKey = "installCount";
	public static String installedKey = "installed";
	public static String ads1Key = "ads1";
	public static String ads2Key = "ads2";
	public static String ads3Key = "ads3";
	public static String ads4Key = "ads4";
	public static boolean adsShown = false;
	public static int selectedIndex = 0;
	public static int normalButtonColor = R.color.Button_Normal_Color;
	public static int selectedButtonColor = R.color.Button_Selected_Color;
	public static boolean isLoading = false;
	/**
	 * Refilled by GalleryUtils.loadAlbums, with the favorites album at index 0 when favorites
	 * exist.
	 */
	public static ArrayList<Album> albums = new ArrayList<Album>();
	public static Bitmap placeholderBitmap = null;
	/**
	 * Rebuilt newest first by loadMediaItems; loadAlbums and buildFolderGroups read it and depend
	 * on that order.
	 */
	public static ArrayList<GalleryItem> mediaItems = new ArrayList<GalleryItem>();
	/**
	 * galleryPathPrefix also decides where GalleryDatabase keeps its database file. This path is not the
	 * Pictures/Gallery folder from getGalleryFolder.
	 */
	public static String galleryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery";
	/**
	 * Ends in a slash so a bare file name can be appended, as GalleryDatabase does with gallery.
	 */
	public static String galleryPathPrefix = galleryPath + "/";
	/**
	 * The list that the sort methods reorder in place.
	 */
	public static ArrayList<GalleryItem> displayedItems = new ArrayList<GalleryItem>();
	public static ArrayList<GalleryItem> selectedItems = new ArrayList<GalleryItem>();
	public static ArrayList<HiddenItem> hiddenItems = new ArrayList<HiddenItem>();
	/**
	 * One entry per run of items sharing a month label, built by buildFolderGroups.
	 */
	public static ArrayList<FolderGroup> folderGroups = new ArrayList<FolderGroup>();
}
