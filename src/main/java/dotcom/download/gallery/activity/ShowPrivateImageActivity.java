/*
 * Shows the items in GalleryState.hiddenItems in a swipeable pager, starting at the index passed
 * in the launching intent, and offers actions on the item on screen. Each page loads the item's
 * getNewPath() file, while its getPath() gives the title and is the destination when the item is
 * made public. Make Public runs MakePublicTask, which copies the file back, removes the database
 * row and then drops the item from the shared list; Delete does the same removal on the main
 * thread. Edit first shows a Facebook or AdMob interstitial and opens EditorActivity after the ad.
 * The shared list is edited in place, so the adapter is notified after each removal and the screen
 * finishes once the list is empty.
 */
package dotcom.download.gallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.github.chrisbanes.photoview.PhotoView;

import dotcom.download.gallery.R;
import dotcom.download.gallery.widget.HackyViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.DepthPageTransformer;
import unnamed.DialogUtils;
import unnamed.GalleryDatabase;
import unnamed.GalleryState;
import unnamed.GalleryUtils;
import com.bumptech.glide.Glide;
import unnamed.HiddenItem;

/**
 * Implements View.OnClickListener so one onClick switch serves both the bottom operation bar and
 * the popup menu views inflated under llMore; ids from both layouts arrive in the same switch.
 */
public class ShowPrivateImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this instance, set in the constructor, so inner listeners, the adapter and the task
     * can use it as a Context without writing ShowPrivateImageActivity.this.
     */
    private Activity activity;
    private Toolbar toolbar;
    private TextView titleText;
    private HackyViewPager viewPager;
    private LinearLayout operationLayout;
    private ImagePagerAdapter imageAdapter;
    /**
     * Opened in onCreate and used by Delete to drop rows; closed in both onBackPressed and
     * onDestroy. MakePublicTask opens its own instance instead of using this one.
     */
    private GalleryDatabase privateDb;
    /**
     * Reassigned by several actions: from getNewPath() in onCreate, Set as and Detail, but from
     * getPath() in Rename, whose OK handler later takes the extension from it.
     */
    private File currentFile;
    private PopupWindow popupWindow;
    /**
     * Formats getTakenMilli() for the detail dialog as full month name, day, year and 12-hour time
     * with seconds and an AM/PM marker; the fixed English locale keeps month names in English
     * whatever the device language is.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
    /**
     * Tracks whether a photo tap has hidden the toolbar and operation bar; every page's click
     * listener shares it, so the state carries across swipes.
     */
    private boolean controlsHidden = false;
    /**
     * Index into GalleryState.hiddenItems of the page last selected; Set as, Rename and Detail
     * read it, while Public, Edit, Delete and Slide read viewPager.getCurrentItem() directly.
     */
    private int currentPosition = 0;
    private Intent intent;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private InterstitialAd googleAd;
    /**
     * Holds the last draw from 1 to 100 made when Edit is tapped; its parity chooses the ad
     * network.
     */
    private int randomValue;

    /**
     * Shown by fb_load and google_load while an interstitial loads; MakePublicTask uses a separate
     * dialog of its own.
     */
    private ProgressDialog progressDialog;


    public ShowPrivateImageActivity() {
        activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_private_image);

        // Created once and reused by both ad loaders; each show() there is paired with a dismiss()
        // in the ad callbacks.
        progressDialog = new ProgressDialog(this);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucent status cleared for
        // setStatusBarColor below to paint the bar; setStatusBarColor exists only from API 21,
        // hence the version check.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 21) window.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        privateDb = new GalleryDatabase(activity);
        // The launcher must put extras on the intent, since getExtras() is used without a null
        // check, and GalleryState.hiddenItems must already hold the list. The position defaults to
        // 0 when the key is absent, and an index outside the list throws on the next line.
        currentPosition = getIntent().getExtras().getInt(GalleryState.positionKey, 0);
        currentFile = new File(GalleryState.hiddenItems.get(currentPosition).getNewPath());

        initToolbar();
        initViews();
        initViewPager();

        // Both bars start visible, matching controlsHidden = false, which the photo tap toggle
        // relies on.
        toolbar.setVisibility(View.VISIBLE);
        operationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The action bar title stays enabled, but the visible text is the custom txtToolbarTitle view;
     * initViewPager overwrites the placeholder with the current file name straight after.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        titleText = (TextView) toolbar.findViewById(R.id.txtToolbarTitle);
        titleText.setText("Private Image");
    }

    private void initViews() {
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        operationLayout = (LinearLayout) findViewById(R.id.llOperation);
        findViewById(R.id.llPublic).setOnClickListener(this);
        findViewById(R.id.llEdit).setOnClickListener(this);
        findViewById(R.id.llDelete).setOnClickListener(this);
        findViewById(R.id.llMore).setOnClickListener(this);
    }


    /**
     * Must run after initToolbar and initViews, because it writes titleText and configures
     * viewPager.
     */
    private void initViewPager() {
        imageAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(imageAdapter);
        // setCurrentItem runs before the page listener is added, so onPageSelected does not fire
        // for the starting page; its title is set directly at the end of this method.
        viewPager.setCurrentItem(currentPosition);
        viewPager.setPageTransformer(true, new DepthPageTransformer(DepthPageTransformer.Mode.DEPTH));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with swipes so the popup actions act on the page
                // now shown; the title comes from getPath(), the path MakePublicTask copies the
                // file back to.
                currentPosition = position;
                titleText.setText(new File(GalleryState.hiddenItems.get(currentPosition).getPath()).getName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        titleText.setText(new File(GalleryState.hiddenItems.get(currentPosition).getPath()).getName());
    }

    /**
     * Loads a Facebook interstitial and shows it as soon as it arrives. The view argument selects
     * the follow-up: when it is the llEdit view, the editor opens after the ad is dismissed or
     * when loading fails, so the user reaches the editor either way. Any other view gets no
     * follow-up.
     */
    public void fb_load(final View view){


        Log.d("Facebook"," Show ");

        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");

        fbInterstitialAd = new com.facebook.ads.InterstitialAd(ShowPrivateImageActivity.this,
                AdConfig.facebookInterstitialId);
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }



            @Override
            public void onInterstitialDismissed(Ad ad) {

                progressDialog.dismiss();

                // findViewById returns the same View instance that onClick passed in, so identity
                // comparison tells whether the ad came from Edit. The video check reads the item
                // under the pager at dismissal time, not when the ad was requested.
                if (view == ShowPrivateImageActivity.this.findViewById(R.id.llEdit)) {
                    if (GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {
                        Toast.makeText(ShowPrivateImageActivity.this, "video can not edit", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(ShowPrivateImageActivity.this, EditorActivity.class);
                        intent.putExtra(GalleryState.imgPathKey, GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getNewPath());
                        startActivity(intent);
                    }
                }



            }

            @Override
            public void onError(Ad ad, AdError adError) {

                progressDialog.dismiss();

                // Same steps as a dismissal, so a failed ad still leads to the editor or the video
                // toast.
                if (view == ShowPrivateImageActivity.this.findViewById(R.id.llEdit)) {
                    if (GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {
                        Toast.makeText(ShowPrivateImageActivity.this, "video can not edit", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(ShowPrivateImageActivity.this, EditorActivity.class);
                        intent.putExtra(GalleryState.imgPathKey, GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getNewPath());
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the ad only when the SDK reports it ready; the progress dialog closes in
                // both cases.
                if (fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                }

                progressDialog.dismiss();


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts after the listener is attached, so each callback above can be received.
        fbInterstitialAd.loadAd();


    }

    /**
     * AdMob counterpart of fb_load with the same view-based follow-up: the editor opens after the
     * ad closes or when it fails to load.
     */
    public void google_load(final View view){



        progressDialog.show();

        progressDialog.setMessage("Showing Ads....");

        googleAd = new InterstitialAd(ShowPrivateImageActivity.this);

        // set the ad unit ID
        googleAd.setAdUnitId(AdConfig.adMobInterstitialId);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        googleAd.loadAd(adRequest);


        googleAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


                // The progress dialog is dismissed here whether or not the ad is shown.
                if (googleAd.isLoaded()) {
                    googleAd.show();
                }

                progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                progressDialog.dismiss();

                if (view == ShowPrivateImageActivity.this.findViewById(R.id.llEdit)) {
                    if (GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {
                        Toast.makeText(ShowPrivateImageActivity.this, "video can not edit", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(ShowPrivateImageActivity.this, EditorActivity.class);
                        intent.putExtra(GalleryState.imgPathKey, GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getNewPath());
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

                // The progress dialog was already dismissed in onAdLoaded, so closing only
                // performs the Edit follow-up.
                if (view == ShowPrivateImageActivity.this.findViewById(R.id.llEdit)) {
                    if (GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {
                        Toast.makeText(ShowPrivateImageActivity.this, "video can not edit", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(ShowPrivateImageActivity.this, EditorActivity.class);
                        intent.putExtra(GalleryState.imgPathKey, GalleryState.hiddenItems.get(viewPager.getCurrentItem()).getNewPath());
                        startActivity(intent);
                    }
                }


            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity. The database is closed after it.
        // Only this screen finishes; the gallery behind it stays.
        super.onBackPressed();
        privateDb.close();
        finish();
    }

    /** Also reached without Back, for example when the last item is deleted or made public. */
    @Override
    protected void onDestroy() {
        privateDb.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Handles ids from the operation bar (llPublic, llEdit, llDelete, llMore) and from the
        // popup menu (popupSetAs, popupRename, popupDetail, popupSlide); popupFavorite is hidden
        // and has no case.
        switch (v.getId()) {
            case R.id.llPublic:
                // Copies the file on a background thread; the item is passed in, but removal from
                // the list happens later in onPostExecute, using the page shown then.
                new MakePublicTask().execute(GalleryState.hiddenItems.get(viewPager.getCurrentItem()));
                break;
            case R.id.llEdit:

                // Pick an ad network at random (or Facebook when forced) before opening the editor
                // randomValue is between 1 and 100 inclusive.
                randomValue = new Random().nextInt(100)+1;

                // && binds tighter than ||, so this reads "even OR (AdConfig.flag is "1")". randomValue
                // is 1..100, so 50 of the 100 values pick Facebook. When AdConfig.flag is "1", Facebook
                // is always used.
                if(randomValue % 2 == 0 || AdConfig.flag!=null && AdConfig.flag.equals("1")){

                    // Passing the llEdit view is what makes the ad callbacks open the editor
                    // afterwards.
                    fb_load(ShowPrivateImageActivity.this.findViewById(R.id.llEdit));
                }else {

                    google_load(ShowPrivateImageActivity.this.findViewById(R.id.llEdit));
                }

                break;

            case R.id.llDelete:
                // Delete asks first; nothing is removed until txtDialogConfirm is tapped.
                final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
                dialog.setContentView(R.layout.dialog_delete);
                TextView txtConfirm = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                TextView txtCancelDelete = (TextView) dialog.findViewById(R.id.txtDialogCancel);
                txtCancelDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss(dialog);
                    }
                });
                txtConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            currentPosition = viewPager.getCurrentItem();
                            // The database row and list entry are removed only when the file
                            // deletion reports success, so a failed delete leaves everything as it
                            // was and only closes the dialog.
                            if (GalleryUtils.deleteHiddenFile(activity, GalleryState.hiddenItems.get(currentPosition))) {
                                privateDb.removeHidden(GalleryState.hiddenItems.get(currentPosition).getId());
                                GalleryState.hiddenItems.remove(currentPosition);
                                // Must follow the list removal; getItemPosition then reports pages
                                // as gone, so the pager rebuilds them and later items shift down.
                                imageAdapter.notifyDataSetChanged();
                                // After removal the next item moves into the same index, so the
                                // title is refreshed from it. Example: deleting index 2 of 3 items
                                // leaves 2; 2 is not less than 2, so the title is left unchanged
                                // here.
                                if (currentPosition < GalleryState.hiddenItems.size())
                                    titleText.setText(new File(GalleryState.hiddenItems.get(currentPosition).getPath()).getName());
                                Toast.makeText(activity, "Delete successful", Toast.LENGTH_SHORT).show();
                                // An empty list leaves nothing to show, so the screen closes;
                                // onDestroy then closes the database.
                                if (GalleryState.hiddenItems.size() <= 0) finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DialogUtils.dismiss(dialog);
                    }
                });
                dialog.show();
                break;
            case R.id.llMore:
                // The popup view is inflated fresh on each tap and its items reuse this listener,
                // so their clicks come back into this same switch.
                final View popView = LayoutInflater.from(activity).inflate(R.layout.popup_menu_image, null);
                popView.findViewById(R.id.popupSlide).setOnClickListener(this);
                popView.findViewById(R.id.popupRename).setOnClickListener(this);
                popView.findViewById(R.id.popupSetAs).setOnClickListener(this);
                popView.findViewById(R.id.popupDetail).setOnClickListener(this);
                popView.findViewById(R.id.popupFavorite).setVisibility(View.GONE);
                // Captured as final so the dismiss listener can restore the alpha that is dimmed
                // below.
                final Window window = activity.getWindow();
                popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Restores full opacity whenever the popup closes, including by an outside touch
                // allowed by setOutsideTouchable; without it the screen would stay dimmed at 0.7.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1f;
                        window.setAttributes(lp);
                    }
                });
                // Returns the x and y offsets for showAtLocation, computed from the llMore button
                // and the popup view.
                int[] location = GalleryUtils.calculatePopupLocation(findViewById(R.id.llMore), popView);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Dims the whole activity window to 70% while the popup is open.
                lp.alpha = 0.7f;
                window.setAttributes(lp);
                // TOP | START gravity makes the two offsets count from the window's top-start
                // corner.
                popupWindow.showAtLocation(popView, Gravity.TOP | Gravity.START, location[0], location[1]);
                break;
            case R.id.popupSetAs:
                DialogUtils.dismiss(popupWindow);
                try {
                    // Uses the file at getNewPath(), the copy that exists while the item is
                    // hidden.
                    currentFile = new File(GalleryState.hiddenItems.get(currentPosition).getNewPath());
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(Uri.fromFile(currentFile), "image/*");
                    intent.putExtra("mimeType", "image/*");
                    activity.startActivity(Intent.createChooser(intent, "Set as"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.popupRename:
                DialogUtils.dismiss(popupWindow);
                final Dialog renameDialog = new Dialog(activity, R.style.CustomDialog);
                renameDialog.setContentView(R.layout.dialog_rename);
                TextView txtCancel = (TextView) renameDialog.findViewById(R.id.txtDialogCancel);
                TextView txtOk = (TextView) renameDialog.findViewById(R.id.txtDialogConfirm);
                final EditText renameInput = (EditText) renameDialog.findViewById(R.id.txtRename);

                try {
                    // Rename starts from the name in getPath(), not the hidden file name. The text
                    // before the last dot fills the field with the cursor at its end; if the name
                    // has no dot, lastIndexOf gives -1, substring throws, and the catch leaves the
                    // field empty.
                    currentFile = new File(GalleryState.hiddenItems.get(currentPosition).getPath());
                    String name = currentFile.getName().substring(0, currentFile.getName().lastIndexOf("."));
                    renameInput.setText(name);
                    renameInput.setSelection(name.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss(renameDialog);
                    }
                });
                txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String imgName = renameInput.getText().toString();
                            // An empty name keeps the dialog open and shows an error on the field.
                            if (imgName.isEmpty()) {
                                renameInput.requestFocus();
                                renameInput.setError("Image name can not be empty!");
                            } else {
                                // The extension comes from currentFile, which was set from
                                // getPath() when the dialog opened. The user cannot change it:
                                // typing "sea" on "beach.jpg" gives "sea.jpg". A name with no
                                // extension gets none.
                                int dot = currentFile.getName().lastIndexOf(".");
                                String extension = dot < 0 ? "" : currentFile.getName().substring(dot, currentFile.getName().length());
                                final String newName = imgName + extension;
                                // renameHiddenItem returns the new path or null; only a non-null
                                // result updates the item in the list and the title, and otherwise
                                // the dialog stays open so another name can be tried.
                                String path = GalleryUtils.renameHiddenItem(activity, GalleryState.hiddenItems.get(currentPosition), newName);
                                if (path != null) {
                                    GalleryState.hiddenItems.get(currentPosition).setPath(path);
                                    titleText.setText(new File(path).getName());
                                    DialogUtils.dismiss(renameDialog);
                                } else {
                                    Toast.makeText(activity, "Try different name", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                renameDialog.show();
                break;
            case R.id.popupDetail:
                DialogUtils.dismiss(popupWindow);
                final Dialog detailDialog = new Dialog(activity, R.style.CustomDialog);
                detailDialog.setContentView(R.layout.dialog_image_detail);
                try {
                    // With inJustDecodeBounds set, decodeFile reads only the image size into
                    // options without building a bitmap; outWidth and outHeight are -1 when the
                    // file cannot be decoded.
                    currentFile = new File(GalleryState.hiddenItems.get(currentPosition).getNewPath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(GalleryState.hiddenItems.get(currentPosition).getNewPath(), options);
                    ((TextView) detailDialog.findViewById(R.id.txtTitle)).setText(new File(GalleryState.hiddenItems.get(currentPosition).getPath()).getName());
                    ((TextView) detailDialog.findViewById(R.id.txtTime)).setText(sdf.format(new Date(GalleryState.hiddenItems.get(currentPosition).getTakenMilli())));
                    ((TextView) detailDialog.findViewById(R.id.txtSize)).setText(GalleryUtils.formatFileSize(currentFile.length()));
                    ((TextView) detailDialog.findViewById(R.id.txtWidth)).setText(options.outWidth + "");
                    ((TextView) detailDialog.findViewById(R.id.txtHeight)).setText(options.outHeight + "");
                    ((TextView) detailDialog.findViewById(R.id.txtPath)).setText(currentFile.getAbsolutePath());
                    // Width and height rows are hidden for videos, since the bounds decoding above
                    // is for images.
                    if (GalleryState.hiddenItems.get(currentPosition).getType() == GalleryState.FILE_VIDEO) {
                        detailDialog.findViewById(R.id.rlWidth).setVisibility(View.GONE);
                        detailDialog.findViewById(R.id.rlHeight).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailDialog.findViewById(R.id.txtDialogClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss(detailDialog);
                    }
                });
                detailDialog.show();
                break;
            case R.id.popupSlide:
                DialogUtils.dismiss(popupWindow);
                // Starts the slideshow at the page now shown, under the same positionKey this
                // screen was opened with.
                Intent intent = new Intent(activity, SlideShowPrivateActivity.class);
                intent.putExtra(GalleryState.positionKey, viewPager.getCurrentItem());
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back, which finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads GalleryState.hiddenItems directly on every call, so list changes reach the pager only
     * after notifyDataSetChanged.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return GalleryState.hiddenItems.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The pager passes in the View returned by instantiateItem; unless the list holds that
            // very object, the result is POSITION_NONE, so notifyDataSetChanged rebuilds pages
            // after a removal instead of keeping old ones.
            return GalleryState.hiddenItems.contains(object) ? GalleryState.hiddenItems.indexOf(object) : POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page inflates its own layout and loads the file at getNewPath() with Glide;
            // video items show the imgVideo overlay, which opens the file through
            // GalleryUtils.openVideo.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_show_image_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            ImageView imgVideo = (ImageView) view.findViewById(R.id.imgVideo);
            if (GalleryState.hiddenItems.get(position).getType() == GalleryState.FILE_VIDEO) {
                imgVideo.setVisibility(View.VISIBLE);
                imgVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GalleryUtils.openVideo(activity, GalleryState.hiddenItems.get(position).getNewPath());
                    }
                });
            } else {
                imgVideo.setVisibility(View.GONE);
            }
            Glide.with(container.getContext()).load(GalleryState.hiddenItems.get(position).getNewPath()).into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The controls start shown, so the first tap hides them and the next shows
                    // them again.
                    if (!controlsHidden) {
                        toolbar.setVisibility(View.GONE);
                        operationLayout.setVisibility(View.GONE);
                        controlsHidden = true;
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        operationLayout.setVisibility(View.VISIBLE);
                        controlsHidden = false;
                    }
                }
            });
            // The view is both added to the container and returned as the page key;
            // isViewFromObject and destroyItem rely on the key being that view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * onPreExecute shows a non-cancelable progress dialog, doInBackground copies the file and
     * removes the row, and onPostExecute, back on the main thread, deletes the hidden file and
     * updates the list and pager. Its fields shadow the activity's privateDb and progressDialog of
     * the same names.
     */
    public class MakePublicTask extends AsyncTask<HiddenItem, Void, String> {
        GalleryDatabase privateDb;
        Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            privateDb = new GalleryDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(HiddenItem... params) {
            try {
                // Source is the hidden copy at getNewPath(); destination is the path from
                // getPath().
                File fileSrc = new File(params[0].getNewPath());
                File fileDest = new File(params[0].getPath());
                if (GalleryUtils.copyFile(fileSrc.getAbsolutePath(), fileDest.getAbsolutePath())) {
                    // The row is removed only after the copy reports success and the destination
                    // exists; the restored file is then passed to GalleryUtils.scanFile.
                    if (fileDest.exists()) {
                        privateDb.removeHidden(params[0].getId());
                        GalleryUtils.scanFile(activity, fileDest);
                        return "success";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // null reports any failure, including a caught exception; onPostExecute then only
            // closes the dialog and its database.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DialogUtils.dismiss(progressDialog);
            privateDb.close();
            if (result != null) {
                if (result.equalsIgnoreCase("success")) {
                    try {
                        // The index is read from the pager now, on the main thread, rather than
                        // taken from the item passed to execute.
                        currentPosition = viewPager.getCurrentItem();
                        if (GalleryUtils.deleteHiddenFile(activity, GalleryState.hiddenItems.get(currentPosition))) {
                            GalleryState.hiddenItems.remove(currentPosition);
                            imageAdapter.notifyDataSetChanged();
                            if (currentPosition < GalleryState.hiddenItems.size())
                                titleText.setText(new File(GalleryState.hiddenItems.get(currentPosition).getPath()).getName());
                            Toast.makeText(activity, "Remove from private", Toast.LENGTH_SHORT).show();
                        }
                        // Sits outside the deletion check, so the screen closes whenever the list
                        // ends up empty.
                        if (GalleryState.hiddenItems.size() <= 0)
                            finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
