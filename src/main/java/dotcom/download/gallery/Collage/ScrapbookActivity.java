package dotcom.download.gallery.Collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;

import dotcom.download.gallery.R;

/**
 * The images as separate framed pieces on one page: each is scaled to fit a square, centred in its
 * own slot of the page and turned a little, one way then the other.
 */
public class ScrapbookActivity extends BaseCollageActivity {

    private static final int PIECE_SIZE = 300;
    private static final int FRAME = 10;
    /** Leaves room around each piece for its frame and its turn. */
    private static final int SLOT_SIZE = 400;
    private static final float TURN_DEGREES = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.activity_scrapbook, "Scrapbook");
        showPage();
    }

    @Override
    Bitmap drawPage() {
        int columns = (int) Math.ceil(Math.sqrt(images.size()));
        int rows = (images.size() + columns - 1) / columns;
        Bitmap page = Bitmap.createBitmap(columns * SLOT_SIZE, rows * SLOT_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.rgb(230, 220, 200));
        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < images.size(); i++) {
            Bitmap image = images.get(i);
            float scale = (float) PIECE_SIZE / Math.max(image.getWidth(), image.getHeight());
            float halfWidth = image.getWidth() * scale / 2;
            float halfHeight = image.getHeight() * scale / 2;
            canvas.save();
            canvas.translate((i % columns) * SLOT_SIZE + SLOT_SIZE / 2f, (i / columns) * SLOT_SIZE + SLOT_SIZE / 2f);
            canvas.rotate(i % 2 == 0 ? -TURN_DEGREES : TURN_DEGREES);
            canvas.drawRect(-halfWidth - FRAME, -halfHeight - FRAME, halfWidth + FRAME, halfHeight + FRAME, framePaint);
            canvas.drawBitmap(image, null, new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight), paint);
            canvas.restore();
        }
        return page;
    }
}
