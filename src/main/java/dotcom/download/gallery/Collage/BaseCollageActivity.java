package dotcom.download.gallery.Collage;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.AlbumItemActivity;
import unnamed.GalleryUtils;

/**
 * What the collage and scrapbook screens share: the images decoded into
 * AlbumItemActivity.collageBitmaps, one page drawn from them, and the done action that saves it.
 */
public abstract class BaseCollageActivity extends AppCompatActivity {

    /** The images in selection order; a null slot (a file that could not be decoded) is left out. */
    ArrayList<Bitmap> images = new ArrayList<>();
    private ImageView pageView;
    private Bitmap page;

    /** Draws the page that is shown and saved. */
    abstract Bitmap drawPage();

    void setupPage(int layoutId, String title) {
        setContentView(layoutId);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        ((TextView) toolbar.findViewById(R.id.txtToolbarTitle)).setText(title);
        pageView = findViewById(R.id.imgPage);
        for (int i = 0; i < AlbumItemActivity.collageCount; i++) {
            if (AlbumItemActivity.collageBitmaps[i] != null) {
                images.add(AlbumItemActivity.collageBitmaps[i]);
            }
        }
    }

    void showPage() {
        // With no image there is nothing to lay out, so the screen closes.
        if (images.isEmpty()) {
            finish();
            return;
        }
        page = drawPage();
        pageView.setImageBitmap(page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_done:
                GalleryUtils.saveToGallery(this, page);
                return true;
        }
        return false;
    }
}
