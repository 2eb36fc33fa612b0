package dotcom.download.gallery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryItem;
import unnamed.GalleryState;
import unnamed.PrefsHelper;

/**
 * Shows the displayed items full screen, one after another, from the position in positionKey.
 * Each stays for the "slideTimeDelay" seconds of the settings; the screen closes after the last.
 */
public class SlideShowActivity extends AppCompatActivity {

    private final Handler handler = new Handler();
    private ImageView imageView;
    private List<String> paths;
    private int position;
    private long delayMillis;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            position++;
            if (position < paths.size()) {
                showSlide();
            } else {
                finish();
            }
        }
    };

    /**
     * The files to show, in order.
     */
    protected List<String> slidePaths() {
        List<String> list = new ArrayList<>();
        for (GalleryItem item : GalleryState.displayedItems) {
            list.add(item.getPath());
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        setContentView(imageView);
        paths = slidePaths();
        position = getIntent().getIntExtra(GalleryState.positionKey, 0);
        delayMillis = (long) (Float.parseFloat(PrefsHelper.getString(this, "slideTimeDelay")) * 1000);
        if (position < 0 || position >= paths.size()) {
            finish();
            return;
        }
        showSlide();
    }

    private void showSlide() {
        Glide.with(this).load(paths.get(position)).into(imageView);
        handler.postDelayed(nextSlide, delayMillis);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(nextSlide);
        super.onDestroy();
    }
}
