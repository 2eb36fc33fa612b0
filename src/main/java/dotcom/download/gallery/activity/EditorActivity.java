package dotcom.download.gallery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import dotcom.download.gallery.R;
import unnamed.ControlListAdapter;
import unnamed.FilterListAdapter;
import unnamed.GalleryState;
import unnamed.GalleryUtils;
import unnamed.OptionLists;

/**
 * Edits the image file named in the launching intent: Crop (CropActivity) and Filter (the filter
 * strip) change the shown image, and done saves it as a new file in the gallery folder.
 */
public class EditorActivity extends AppCompatActivity implements FilterListAdapter.OnFilterSelectedListener {

    private static final int CROP_REQUEST = 1;

    /** Colour matrices in the order of OptionLists.getFilterOptions(); the original has none. */
    private static final float[][] FILTERS = {
            null,
            {0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}
    };

    private String imagePath;
    private ImageView imageView;
    private RecyclerView filterList;
    private RecyclerView controlList;
    /** The image as loaded or cropped, before the filter. */
    private Bitmap sourceBitmap;
    private Bitmap shownBitmap;
    private int filterPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        ((TextView) toolbar.findViewById(R.id.txtToolbarTitle)).setText("Edit Image");

        imagePath = getIntent().getExtras().getString(GalleryState.imgPathKey);
        imageView = findViewById(R.id.imgEditor);

        filterList = findViewById(R.id.recyclerViewFilter);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(new FilterListAdapter(this, OptionLists.getFilterOptions()));

        controlList = findViewById(R.id.recyclerViewControl);
        controlList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        controlList.setAdapter(new ControlListAdapter(this, OptionLists.getControlOptions()));
        // ControlListAdapter handles no taps, so each row gets its click here as it is attached.
        controlList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View row) {
                        onControlSelected(controlList.getChildAdapterPosition(row));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // Loaded like the crop screen loads it, limited to 900x900.
        Glide.with(this).asBitmap().load(new File(imagePath)).into(new SimpleTarget<Bitmap>(900, 900) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                sourceBitmap = resource;
                showImage();
            }
        });
    }

    /** The positions follow OptionLists.getControlOptions(): Crop, then Filter. */
    private void onControlSelected(int position) {
        if (position == 0) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra(GalleryState.imgPathKey, imagePath);
            startActivityForResult(intent, CROP_REQUEST);
        } else if (position == 1) {
            filterList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFilterSelected(int position) {
        // With no image shown there is nothing to filter.
        if (sourceBitmap == null) {
            return;
        }
        filterPosition = position;
        showImage();
    }

    /** Shows the source image through the selected filter. */
    private void showImage() {
        if (FILTERS[filterPosition] == null) {
            shownBitmap = sourceBitmap;
        } else {
            shownBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(FILTERS[filterPosition]));
            new Canvas(shownBitmap).drawBitmap(sourceBitmap, 0, 0, paint);
        }
        imageView.setImageBitmap(shownBitmap);
    }

    /** The crop screen crops the file, so its result replaces the source; the filter stays. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CROP_REQUEST && resultCode == RESULT_OK) {
            sourceBitmap = GalleryState.placeholderBitmap;
            showImage();
        }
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
                // With no image shown there is nothing to save.
                if (shownBitmap != null) {
                    GalleryUtils.saveToGallery(this, shownBitmap);
                }
                return true;
        }
        return false;
    }
}
