/*
 * Lets the user crop an image whose file path arrives in the intent extras. onCreate loads the
 * file through Glide into a CropImageView, and a horizontal list of crop options switches between
 * a free and a fixed aspect ratio. Flip, a 90-degree rotate button and an angle picker adjust the
 * image. Choosing done asks the view for an asynchronous crop, and onCropImageComplete puts the
 * result in GalleryState.placeholderBitmap, sets RESULT_OK and finishes. currentBitmap is shared
 * by the Glide callback, the flip button and the crop result, and it stays null until the load
 * finishes.
 */
package dotcom.download.gallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import dotcom.download.gallery.R;
import unnamed.BitmapUtils;
import unnamed.GalleryState;
import unnamed.MediaBucket;
import unnamed.OnValueChangedListener;
import unnamed.OptionLists;
import android.support.v7.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CropActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener, OnValueChangedListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Activity activity = this;
    private CropImageView cropImageView;
    /**
     * Null until Glide delivers the image, then replaced by each flip and finally by the crop
     * result.
     */
    private Bitmap currentBitmap;
    private LinearLayout rotateButton;
    private LinearLayout flipButton;
    private ActualNumberPicker anglePicker;

    private ArrayList<MediaBucket> items = new ArrayList<>();
    private CropOptionAdapter adapter;

    /**
     * Index of the highlighted crop option, kept as a string; "0" highlights the first option at
     * start, and an empty string would highlight none.
     */
    private String selectedPosition = "0";
    private File imageFile;

    /**
     * Mirrors the bitmap left to right and, as a side effect, also stores the new bitmap in
     * currentBitmap.
     */
    private Bitmap flipBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the image, and createBitmap shifts the result back into positive
        // coordinates, so in a 100-pixel-wide image column 10 becomes column 89.
        matrix.preScale(-1.0f, 1.0f);
        currentBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        return currentBitmap;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // getSupportActionBar only returns the toolbar after setSupportActionBar above, so these
        // calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        TextView title = toolbar.findViewById(R.id.txtToolbarTitle);
        title.setText("Crop Image");
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerViewCrop);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        cropImageView.setFixedAspectRatio(false);
        // Auto-zoom is off and the ratio starts free, which matches the first crop option
        // highlighted by selectedPosition.
        cropImageView.setAutoZoomEnabled(false);
        cropImageView.setShowCropOverlay(true);
        cropImageView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        // Load errors and crop results both come back to this activity through these two
        // callbacks.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);

        flipButton = findViewById(R.id.flipImage);
        rotateButton = findViewById(R.id.rotateImage);
        anglePicker = findViewById(R.id.angleImage);
        anglePicker.setListener(this);
    }

    private void setupClickListeners() {
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to flip until the image has loaded.
                if (currentBitmap == null) return;
                currentBitmap = flipBitmap(currentBitmap);
                // The new bitmap keeps the rotation the user gave the old one.
                int degrees = cropImageView.getRotatedDegrees();
                cropImageView.setImageBitmap(currentBitmap);
                cropImageView.setRotatedDegrees(degrees);
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rotateImage adds 90 degrees to the current rotation, whereas the angle picker
                // sets an absolute angle.
                cropImageView.rotateImage(90);
            }
        });
    }

    private void setupAdapter() {
        items.clear();
        // The adapter gets the list returned by OptionLists, and items now refers to that same
        // list.
        items = OptionLists.getCropOptions();
        adapter = new CropOptionAdapter(activity, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        // The picker value replaces the whole rotation: after one press of rotate (90), moving the
        // picker to 15 gives 15 degrees, not 105.
        cropImageView.setRotatedDegrees(newValue);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Only a failed load shows the dialog; because it cannot be cancelled, the Ok button,
        // which closes the activity, is the only way out.
        if (error != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(getResources().getString(R.string.sdcard_error));
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.getError() == null) {
            // An oval crop shape gets its corners masked through BitmapUtils; any other shape
            // keeps the rectangular result.
            currentBitmap = cropImageView.getCropShape() == CropImageView.CropShape.OVAL ? BitmapUtils.toOvalBitmap(result.getBitmap()) : result.getBitmap();
            // The bitmap goes back through this shared static field, and the result itself carries
            // only RESULT_OK.
            GalleryState.placeholderBitmap = currentBitmap;
            setResult(RESULT_OK);
            finish();
            System.gc();
        } else Toast.makeText(this, "Image crop failed.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        Window window = activity.getWindow();
        // Drawing the system bar backgrounds is what lets the status bar colour below take effect,
        // and setStatusBarColor exists only from Lollipop on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        }

        // Requires an extra under GalleryState.imgPathKey; if the intent has no extras at all,
        // getExtras returns null and this line throws.
        imageFile = new File(getIntent().getExtras().getString(GalleryState.imgPathKey));
        // Cleared here so that if the user leaves without cropping, the field holds no bitmap from
        // an earlier crop.
        GalleryState.placeholderBitmap = null;

        // bindViews must run before the Glide load, because the load callback writes into
        // cropImageView.
        setupToolbar();
        bindViews();
        setupClickListeners();

        // Load the source image, limited to 900x900, into the crop view
        Glide.with(activity).asBitmap().load(imageFile).into(new SimpleTarget<Bitmap>(900, 900) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Until this callback runs, currentBitmap is null and the flip button does
                // nothing.
                currentBitmap = resource;
                cropImageView.setImageBitmap(currentBitmap);
            }
        });

        // Needs recyclerView, which bindViews has already set up.
        setupAdapter();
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
                // Returns at once; the cropped bitmap arrives later in onCropImageComplete.
                cropImageView.getCroppedImageAsync();
                return true;
        }
        // Any other menu item is left unhandled.
        return false;
    }

    /**
     * Shows one row per crop option; tapping a row highlights it and sets the crop view's aspect
     * ratio from that option's ratioX and ratioY.
     */
    public class CropOptionAdapter extends RecyclerView.Adapter<CropOptionAdapter.CropOptionHolder> {

        ArrayList<MediaBucket> items;
        Context context;

        public CropOptionAdapter(Context context, ArrayList<MediaBucket> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public CropOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(context).inflate(R.layout.adapter_crop, parent, false);
            return new CropOptionHolder(rowView);
        }

        @Override
        public void onBindViewHolder(CropOptionHolder holder, int position) {
            // Each row gets the normal colour unless its index matches selectedPosition, in which
            // case it gets the selected colour.
            if (selectedPosition.equals("") || position != Integer.parseInt(selectedPosition)) {
                holder.icon.setColorFilter(ContextCompat.getColor(getApplicationContext(), GalleryState.normalButtonColor));
                holder.label.setTextColor(ContextCompat.getColor(getApplicationContext(), GalleryState.normalButtonColor));
            } else {
                holder.icon.setColorFilter(ContextCompat.getColor(getApplicationContext(), GalleryState.selectedButtonColor));
                holder.label.setTextColor(ContextCompat.getColor(getApplicationContext(), GalleryState.selectedButtonColor));
            }

            // The option's id is used directly as the drawable resource for its icon.
            holder.icon.setImageResource(items.get(position).getId());
            holder.label.setText(items.get(position).getName());

            holder.border.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = String.valueOf(position);
                    // Rebinds every row so the old highlight is cleared and the new one is drawn.
                    CropOptionAdapter.this.notifyDataSetChanged();
                    // The first option is free-form cropping
                    if(position == 0) cropImageView.setFixedAspectRatio(false);
                    else {
                        cropImageView.setFixedAspectRatio(true);
                        // For an option whose ratio is 16 by 9, the crop frame stays 16 wide for
                        // every 9 high while the user drags it.
                        cropImageView.setAspectRatio(items.get(position).getRatioX(), items.get(position).getRatioY());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class CropOptionHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;
            LinearLayout border;

            public CropOptionHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.cropImage);
                label = itemView.findViewById(R.id.cropText);
                border = itemView.findViewById(R.id.border);
            }
        }
    }

}
