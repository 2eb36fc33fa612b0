package dotcom.download.gallery.Collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.SeekBar;

import dotcom.download.gallery.R;

/** The images in one grid, each scaled into a square cell, with the spacing set by the seek bar. */
public class CollageActivity extends BaseCollageActivity {

    private static final int CELL_SIZE = 300;

    private SeekBarHint spacingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.activity_collage, "Collage");
        spacingBar = findViewById(R.id.seekBarSpacing);
        spacingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showPage();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showPage();
    }

    /** As square a grid as fits the images (2 give 2x1, 4 give 2x2, 9 give 3x3) on white. */
    @Override
    Bitmap drawPage() {
        int spacing = spacingBar.getProgress();
        int columns = (int) Math.ceil(Math.sqrt(images.size()));
        int rows = (images.size() + columns - 1) / columns;
        Bitmap page = Bitmap.createBitmap(columns * CELL_SIZE + (columns + 1) * spacing,
                rows * CELL_SIZE + (rows + 1) * spacing, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < images.size(); i++) {
            Bitmap image = images.get(i);
            // The image's centred square fills the cell.
            int side = Math.min(image.getWidth(), image.getHeight());
            int x = (image.getWidth() - side) / 2;
            int y = (image.getHeight() - side) / 2;
            int left = spacing + (i % columns) * (CELL_SIZE + spacing);
            int top = spacing + (i / columns) * (CELL_SIZE + spacing);
            canvas.drawBitmap(image, new Rect(x, y, x + side, y + side),
                    new Rect(left, top, left + CELL_SIZE, top + CELL_SIZE), paint);
        }
        return page;
    }
}
