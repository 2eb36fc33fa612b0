package dotcom.download.gallery.activity;

import android.graphics.Bitmap;

import unnamed.BaseActivity;

public class AlbumItemActivity extends BaseActivity {

    public static Bitmap[] collageBitmaps;
    public static int collageCount;
}
