package unnamed;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
