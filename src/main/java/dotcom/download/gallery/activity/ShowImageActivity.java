/*
 * Shows the shared gallery list (GalleryState.displayedItems) as a swipeable full-screen pager,
 * with a toolbar and a bottom bar of actions for the item on screen. onCreate sets up the window,
 * banner ad, database handle, toolbar, buttons and pager in that order, because setupViewPager
 * needs currentPosition and the toolbar title view to exist already. Every button and popup entry
 * goes through the single onClick switch, which reads the selected item from the static list.
 * Delete and move-to-private remove the item from that list, refresh the adapter and finish the
 * screen once the list is empty. Edit first shows an interstitial from one of two ad networks and
 * opens the editor only after that ad closes or fails; MoveToPrivateTask copies a file in the
 * background and deletes the original back on the UI thread.
 */
package dotcom.download.gallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.github.chrisbanes.photoview.PhotoView;

import dotcom.download.gallery.R;
import dotcom.download.gallery.widget.HackyViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.GalleryItem;
import unnamed.DepthPageTransformer;
import unnamed.DialogUtils;
import unnamed.GalleryDatabase;
import unnamed.GalleryState;
import unnamed.GalleryUtils;
import com.bumptech.glide.Glide;
import unnamed.RandomString;

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Alias for this activity, used as the Context inside anonymous listeners and inner classes
     * where "this" would mean the listener.
     */
    private Activity activity = this;
    private Toolbar toolbar;
    private TextView titleText;
    /**
     * Fixed to English so month names and the AM/PM marker do not follow the device locale; used
     * only for the taken time in the detail dialog.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
    private LinearLayout operationLayout;
    //components
    private HackyViewPager viewPager;
    /**
     * Reads its count straight from the shared list, so every removal from that list must be
     * followed by notifyDataSetChanged.
     */
    private ImagePagerAdapter adapter;
    private GalleryDatabase dbHelper;
    /**
     * File for the selected item, refreshed on page change, delete, rename and the popup actions;
     * Share sends this file.
     */
    private File currentFile;
    private PopupWindow popupMenu;
    /**
     * Starts false, so the first tap on a photo shows the toolbar and bottom bar and the next tap
     * hides them.
     */
    private boolean controlsVisible = false;
    /**
     * Index into GalleryState.displayedItems; seeded from the launch intent, updated by
     * onPageSelected, and read again from the pager before a delete.
     */
    private int currentPosition = 0;
    /**
     * Last draw in 1..100, used only to pick which ad network shows before the editor opens.
     */
    private int randomValue;

    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    private Intent editIntent;
    /**
     * Shared by both ad loaders: shown while an interstitial loads, dismissed once it loads, fails
     * or is dismissed. It is created in onCreate, so neither loader can run before that.
     */
    private ProgressDialog progressDialog;
    private InterstitialAd facebookInterstitial;
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;

    /**
     * Created and loaded in onCreate and destroyed in onDestroy.
     */
    private AdView bannerAd;
    /**
     * Needs setContentView to have run first. "Image" is only a placeholder; setupViewPager
     * replaces it with the file name.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleText = toolbar.findViewById(R.id.txtToolbarTitle);
        titleText.setText("Image");
    }

    /**
     * Registers this activity as the listener for the five bottom-bar buttons, so their taps all
     * land in onClick's switch by view id.
     */
    private void initViews() {
        viewPager = findViewById(R.id.viewpager);
        operationLayout = findViewById(R.id.llOperation);
        findViewById(R.id.llPrivate).setOnClickListener(this);
        findViewById(R.id.llShare).setOnClickListener(this);
        findViewById(R.id.llEdit).setOnClickListener(this);
        findViewById(R.id.llDelete).setOnClickListener(this);
        findViewById(R.id.llMore).setOnClickListener(this);

        prefs=getSharedPreferences(GalleryState.prefsName,MODE_PRIVATE);
        prefsEditor=prefs.edit();

        prefs.getString(GalleryState.ads3Key,"").equals(GalleryState.ads3Key);
    }



    /**
     * currentPosition must be a valid index into displayedItems, since get() on it runs before
     * anything else; with 3 items, position 3 throws. The adapter is set before setCurrentItem so
     * that the page exists when the pager jumps to it.
     */
    private void setupViewPager() {
        currentFile = new File(GalleryState.displayedItems.get(currentPosition).getPath());
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        // The true argument makes the pager draw pages in reverse order, which the depth
        // transformer relies on to layer the outgoing page.
        viewPager.setPageTransformer(true, new DepthPageTransformer(DepthPageTransformer.Mode.DEPTH));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps currentPosition and currentFile in step with swipes, because Rename, Set
                // as and Detail read currentPosition rather than the pager.
                currentPosition = position;
                currentFile = new File(GalleryState.displayedItems.get(position).getPath());
                titleText.setText(currentFile.getName());

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener was added after setCurrentItem, so it never saw the initial page; the first
        // title is set here by hand.
        titleText.setText(new File(GalleryState.displayedItems.get(viewPager.getCurrentItem()).getPath()).getName());
    }

/**
 * Builds a new Facebook interstitial on each call and shows it as soon as it loads. The editor
 * opens only when the ad is dismissed or fails to load, and only when the passed view is the Edit
 * button.
 */
public void fb_load(final View view){
    Log.d("Facebook"," Show ");

    progressDialog.show();
    progressDialog.setMessage("Showing Ads....");

    facebookInterstitial = new InterstitialAd(this, AdConfig.facebookInterstitialId);
    // Set listeners for the Interstitial Ad
    facebookInterstitial.setAdListener(new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {

            progressDialog.dismiss();
            // Compares view identity with the Edit button, so a call made from any other view only
            // shows the ad.
            if (view == findViewById(R.id.llEdit)) {

                // Video items get a toast instead, because the editor takes an image path.
                if (GalleryState.displayedItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {

                    Toast.makeText(activity, "video can not edit", Toast.LENGTH_SHORT).show();
                } else {

                    editIntent = new Intent(ShowImageActivity.this, EditorActivity.class);
                    editIntent.putExtra(GalleryState.imgPathKey, GalleryState.displayedItems.get(viewPager.getCurrentItem()).getPath());
                    startActivity(editIntent);
                }
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {

            progressDialog.dismiss();
            if (view == findViewById(R.id.llEdit)) {

                if (GalleryState.displayedItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {

                    Toast.makeText(activity, "video can not edit", Toast.LENGTH_SHORT).show();
                } else {

                    editIntent = new Intent(ShowImageActivity.this, EditorActivity.class);
                    editIntent.putExtra(GalleryState.imgPathKey, GalleryState.displayedItems.get(viewPager.getCurrentItem()).getPath());
                    startActivity(editIntent);
                }
            }
        }

        // Only shows the ad and drops the spinner; opening the editor waits for
        // onInterstitialDismissed.
        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }
            progressDialog.dismiss();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    });

    // Called after the listener is attached, so the load result reaches it.
    facebookInterstitial.loadAd();
}

/**
 * Same flow as fb_load through AdMob: spinner, load, show on load. The editor opens from
 * onAdClosed or from onAdFailedToLoad, again only for the Edit button.
 */
public void google_load(final View view){

    progressDialog.show();
                progressDialog.setMessage("Showing Ads....");

    googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
    googleInterstitial.setAdUnitId(AdConfig.adMobInterstitialId);

    AdRequest adRequest = new AdRequest.Builder().build();
    googleInterstitial.loadAd(adRequest);
    googleInterstitial.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            if (googleInterstitial.isLoaded()) {
                googleInterstitial.show();
            }
            // Dismissed right after show, so onAdClosed has no spinner left to dismiss and only
            // launches the editor.
            progressDialog.dismiss();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            progressDialog.dismiss();
            if (view == findViewById(R.id.llEdit)) {

                if (GalleryState.displayedItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {

                    Toast.makeText(activity, "video can not edit", Toast.LENGTH_SHORT).show();
                } else {

                    editIntent = new Intent(ShowImageActivity.this, EditorActivity.class);
                    editIntent.putExtra(GalleryState.imgPathKey, GalleryState.displayedItems.get(viewPager.getCurrentItem()).getPath());
                    startActivity(editIntent);
                }
            }
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when the ad is displayed.
        }

        @Override
        public void onAdLeftApplication() {
            // Code to be executed when the user has left the app.
        }

        // Runs after the user closes a shown ad; this is the normal path to the editor when the ad
        // loaded.
        @Override
        public void onAdClosed() {
            if (view == findViewById(R.id.llEdit)) {

                if (GalleryState.displayedItems.get(viewPager.getCurrentItem()).getType() == GalleryState.FILE_VIDEO) {

                    Toast.makeText(activity, "video can not edit", Toast.LENGTH_SHORT).show();
                } else {

                    editIntent = new Intent(ShowImageActivity.this, EditorActivity.class);
                    editIntent.putExtra(GalleryState.imgPathKey, GalleryState.displayedItems.get(viewPager.getCurrentItem()).getPath());
                    startActivity(editIntent);
                }
            }
        }
    });
}


    /**
     * Also reached from the toolbar's up arrow through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity's database handle once the activity is on its way out. Only this
        // screen finishes; the gallery behind it stays.
        dbHelper.close();
        finish();

    }

    /**
     * Single dispatcher for the bottom bar and for the popup entries, which register this activity
     * as their listener when the More popup is built.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.llPrivate:
                // The task receives the item at the pager's current page, so the copied item is
                // the one on screen.
                new MoveToPrivateTask().execute(GalleryState.displayedItems.get(viewPager.getCurrentItem()));
                break;
            case R.id.llShare:
                ArrayList<Uri> uris = new ArrayList<>();
                try {
                    // Builds a content Uri through FileProvider with this authority; if that
                    // throws (for example, a path outside the provider's configured roots), it
                    // falls back to a plain file Uri.
                    uris.add(FileProvider.getUriForFile(activity, "dotcom.download.gallery", currentFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    uris.add(Uri.fromFile(currentFile));
                }
                // A one-element list, since only the current file is shared.
                GalleryUtils.shareImages(activity, uris);
                break;
            case R.id.llEdit:
                // randomValue is in 1..100. && binds tighter than ||, so fb_load runs when the
                // value is even, or whenever AdConfig.flag equals "1". Otherwise google_load
                // runs, so each path gets about half of the taps when the flag is not "1".
                randomValue = new Random().nextInt(100) + 1;
                if(randomValue % 2 == 0 || AdConfig.flag != null && AdConfig.flag.equals("1")) {
                    fb_load(findViewById(R.id.llEdit));
                }
                else {
                    google_load(findViewById(R.id.llEdit));
                }
                break;
            case R.id.llDelete:
                // Nothing is deleted until Confirm is tapped; Cancel only closes the dialog.
                final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
                dialog.setContentView(R.layout.dialog_delete);
                TextView confirmText = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                TextView cancelText = (TextView) dialog.findViewById(R.id.txtDialogCancel);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialog);
                    }
                });

                confirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Read again from the pager so the item deleted is the one on screen.
                            currentPosition = viewPager.getCurrentItem();
                            boolean deleted = GalleryUtils.deleteMedia(activity, GalleryState.displayedItems.get(currentPosition));

                            if (deleted) {
                                // The id is read before the item leaves the list; removing first
                                // would shift indices and take the next item's id.
                                dbHelper.removeHidden(GalleryState.displayedItems.get(currentPosition).getId());
                                GalleryState.displayedItems.remove(currentPosition);
                                // Recreates every page through getItemPosition, so the pager shows
                                // the item that moved into this index.
                                adapter.notifyDataSetChanged();
                                // Deleting the last entry leaves currentPosition equal to the new
                                // size, so the title is not touched; with 3 items, deleting index
                                // 2 leaves size 2 and skips this.
                                if (currentPosition < GalleryState.displayedItems.size()) {
                                    currentFile = new File(GalleryState.displayedItems.get(currentPosition).getPath());
                                    titleText.setText(currentFile.getName());
                                }
                                Toast.makeText(activity, "Delete successful", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Failures are only logged; the dialog still closes below.
                            e.printStackTrace();
                        }

                        DialogUtils.dismiss(dialog);
                        // An empty list leaves nothing to page, so the screen finishes, and
                        // onDestroy closes the database.
                        if (GalleryState.displayedItems.size() <= 0) {
                            finish();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.llMore:
                // Inflated again on each tap, with this activity as listener for each popup entry.
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_menu_image, null);
                contentView.findViewById(R.id.popupSlide).setOnClickListener(this);
                contentView.findViewById(R.id.popupRename).setOnClickListener(this);
                contentView.findViewById(R.id.popupSetAs).setOnClickListener(this);
                contentView.findViewById(R.id.popupDetail).setOnClickListener(this);

                // When GalleryState.adsShown is true the Favorite entry is hidden and gets no
                // listener.
                if(GalleryState.adsShown){
                    contentView.findViewById(R.id.popupFavorite).setVisibility(View.GONE);
                }else{
                    contentView.findViewById(R.id.popupFavorite).setOnClickListener(this);
                }
                // The window is dimmed to 0.7 while the popup is open, and the dismiss listener
                // restores 1.0, whether the popup closes from an entry or from an outside touch.
                final Window window = activity.getWindow();
                popupMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupMenu.setFocusable(true);
                popupMenu.setOutsideTouchable(true);
                // The popup is focusable, outside-touchable and given a background so a touch
                // outside closes it.
                popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.alpha = 1f;
                        window.setAttributes(params);
                    }
                });

                // Returns an x,y pair measured against the More button, which is used as an
                // absolute offset from the window's top-start corner.
                int[] popupLocation = GalleryUtils.calculatePopupLocation(findViewById(R.id.llMore), contentView);

                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 0.7f;
                window.setAttributes(params);
                popupMenu.showAtLocation(contentView, Gravity.START | Gravity.TOP, popupLocation[0], popupLocation[1]);
                break;
            // Adds the item only if its id is not already a favorite. GalleryState.isLoading is
            // raised only after a new favorite is written, and a constraint error from a duplicate
            // insert is logged and ignored.
            case R.id.popupFavorite:
                DialogUtils.dismiss(popupMenu);
                try {
                    if (!dbHelper.isFavorite(GalleryState.displayedItems.get(viewPager.getCurrentItem()).getId())) {
                        dbHelper.addFavorite(GalleryState.displayedItems.get(viewPager.getCurrentItem()));
                        GalleryState.isLoading = true;
                    }
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.popupSlide:
                DialogUtils.dismiss(popupMenu);
                // The slideshow starts at the pager's current index in the same shared list.
                Intent intent = new Intent(activity, SlideShowActivity.class);
                intent.putExtra(GalleryState.positionKey, viewPager.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.popupRename:
                DialogUtils.dismiss(popupMenu);
                // Prefills the field with the name minus its extension, cursor at the end. With no
                // dot, lastIndexOf gives -1, substring(0, -1) throws, and the field stays empty.
                final Dialog renameDialog = new Dialog(activity, R.style.CustomDialog);
                renameDialog.setContentView(R.layout.dialog_rename);
                TextView renameCancelText = (TextView) renameDialog.findViewById(R.id.txtDialogCancel);
                TextView renameConfirmText = (TextView) renameDialog.findViewById(R.id.txtDialogConfirm);
                final EditText renameText = (EditText) renameDialog.findViewById(R.id.txtRename);
                try {
                    currentFile = new File(GalleryState.displayedItems.get(currentPosition).getPath());
                    String baseName = currentFile.getName().substring(0, currentFile.getName().lastIndexOf("."));
                    renameText.setText(baseName);
                    renameText.setSelection(baseName.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                renameCancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(renameDialog);
                    }
                });
                renameConfirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String newName = renameText.getText().toString();
                            // Only a truly empty entry is refused; whitespace-only names pass on
                            // to renameMedia.
                            if (newName.isEmpty()) {
                                renameText.requestFocus();
                                renameText.setError("Image name can not be empty!");
                                return;
                            }
                            // The old extension is re-appended, so "trip" typed for "IMG_01.jpg"
                            // becomes "trip.jpg"; the user cannot change the extension here. A
                            // name with no extension gets none.
                            int dot = currentFile.getName().lastIndexOf(".");
                            newName = newName + (dot < 0 ? "" : currentFile.getName().substring(dot, currentFile.getName().length()));
                            // Returns the new path on success or null on failure. The shared item,
                            // currentFile and title are all updated from it so later actions use
                            // the new name.
                            String newPath = GalleryUtils.renameMedia(activity, GalleryState.displayedItems.get(currentPosition), newName);
                            if (newPath != null) {
                                GalleryState.displayedItems.get(currentPosition).setPath(newPath);
                                currentFile = new File(newPath);
                                titleText.setText(currentFile.getName());
                                DialogUtils.dismiss(renameDialog);
                            } else {
                                // The dialog stays open so the user can try another name.
                                Toast.makeText(activity, "Try different name", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                renameDialog.show();
                break;
            case R.id.popupSetAs:
                DialogUtils.dismiss(popupMenu);
                try {
                    currentFile = new File(GalleryState.displayedItems.get(currentPosition).getPath());
                    // ACTION_ATTACH_DATA with an image type lets the user choose an app to set the
                    // image as (wallpaper, contact photo and so on) through a chooser; any failure
                    // to start it is logged.
                    Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    setAsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    setAsIntent.setDataAndType(Uri.fromFile(currentFile), "image/*");
                    setAsIntent.putExtra("mimeType", "image/*");
                    activity.startActivity(Intent.createChooser(setAsIntent, "Set as"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.popupDetail:
                DialogUtils.dismiss(popupMenu);
                // Fields are filled inside the try, so a failure leaves the rest at their layout
                // defaults, but the dialog still opens.
                final Dialog dialogDetail = new Dialog(activity, R.style.CustomDialog);
                dialogDetail.setContentView(R.layout.dialog_image_detail);
                try {
                    currentFile = new File(GalleryState.displayedItems.get(currentPosition).getPath());
                    ((TextView) dialogDetail.findViewById(R.id.txtTitle)).setText(currentFile.getName());
                    ((TextView) dialogDetail.findViewById(R.id.txtTime)).setText(dateFormat.format(new Date(GalleryState.displayedItems.get(currentPosition).getTakenMilli())));
                    ((TextView) dialogDetail.findViewById(R.id.txtSize)).setText(GalleryUtils.formatFileSize(currentFile.length()));
                    ((TextView) dialogDetail.findViewById(R.id.txtPath)).setText(currentFile.getAbsolutePath());
                    // Videos hide the width and height rows. Images are measured with
                    // inJustDecodeBounds, which reads only the header and fills outWidth and
                    // outHeight without building a bitmap.
                    if (GalleryState.displayedItems.get(currentPosition).getType() == GalleryState.FILE_VIDEO) {
                        dialogDetail.findViewById(R.id.rlWidth).setVisibility(View.GONE);
                        dialogDetail.findViewById(R.id.rlHeight).setVisibility(View.GONE);
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(GalleryState.displayedItems.get(currentPosition).getPath(), options);
                        ((TextView) dialogDetail.findViewById(R.id.txtWidth)).setText("" + options.outWidth);
                        ((TextView) dialogDetail.findViewById(R.id.txtHeight)).setText("" + options.outHeight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Close button is the only dismiss listener wired here.
                dialogDetail.findViewById(R.id.txtDialogClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss(dialogDetail);
                    }
                });
                dialogDetail.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        final Window window = activity.getWindow();
        // Drawing system-bar backgrounds and clearing translucent status are both needed for
        // setStatusBarColor below to take effect on API 21 and later.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Created before any ad loader can run, because both show it right away.
        progressDialog = new ProgressDialog(this);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The banner view is added to the layout container before loadAd, so the loaded ad has a
        // parent to draw in.
        bannerAd = new AdView(this, AdConfig.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        }
        dbHelper = new GalleryDatabase(activity);
        // The default 0 applies only when extras exist but lack the position key.
        currentPosition = getIntent().getExtras().getInt(GalleryState.positionKey, 0);
        // Order matters: initViews needs the inflated layout, and setupViewPager sets the title
        // through titleText from initToolbar.
        initToolbar();
        initViews();
        setupViewPager();
    }

    /** Also reached without Back, for example when the last item is deleted. */
    @Override
    protected void onDestroy() {
        dbHelper.close();
        // The banner is released before super.onDestroy tears down the activity.
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) is routed to the same path as the Back key; the super result is
        // still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one page per list entry on demand, with no view cache; the pager's count always comes
     * from the live shared list.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return GalleryState.displayedItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The pager passes the page Views returned by instantiateItem, not GalleryItems, so
         * contains() is false and POSITION_NONE comes back. After notifyDataSetChanged every page
         * is therefore rebuilt from the current list.
         */
        @Override
        public int getItemPosition(Object object) {
            if (GalleryState.displayedItems.contains(object)) {
                return GalleryState.displayedItems.indexOf(object);
            } else {
                return POSITION_NONE;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View imageLayout = LayoutInflater.from(activity).inflate(R.layout.layout_show_image_item, null);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.photoView);
            ImageView videoImg = (ImageView) imageLayout.findViewById(R.id.imgVideo);
            // Video pages show a play overlay, turn off zoom and open the item's path in a player
            // when tapped. The captured position stays correct because pages are rebuilt after
            // each removal.
            if (GalleryState.displayedItems.get(position).getType() == GalleryState.FILE_VIDEO) {
                videoImg.setVisibility(View.VISIBLE);
                imageView.setZoomable(false);
                videoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GalleryUtils.openVideo(activity, GalleryState.displayedItems.get(position).getPath());
                    }
                });
            } else {
                videoImg.setVisibility(View.GONE);
            }
            // Glide loads the item's path into the PhotoView for both images and videos.
            Glide.with(container.getContext()).load(GalleryState.displayedItems.get(position).getPath()).into(imageView);
            // A tap on any page toggles the toolbar and bottom bar together through the shared
            // controlsVisible flag.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controlsVisible) {
                        toolbar.setVisibility(View.GONE);
                        operationLayout.setVisibility(View.GONE);
                        controlsVisible = false;
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        operationLayout.setVisibility(View.VISIBLE);
                        controlsVisible = true;
                    }
                }
            });
            // The inflated view itself is returned as the page key, which is what isViewFromObject
            // and destroyItem expect.
            container.addView(imageLayout);
            return imageLayout;
        }
    }

    /**
     * Uses its own dialog and database handle, which shadow the activity's fields of the same
     * names. onPreExecute opens them, the copy runs in doInBackground, and onPostExecute deletes
     * the original and updates the list.
     */
    public class MoveToPrivateTask extends AsyncTask<GalleryItem, Void, String> {
        Dialog progressDialog;
        GalleryDatabase dbHelper;
        File tmpFile;

        /**
         * Only media[0] is used. It is copied into its own folder under a generated name with no
         * extension, the copy is checked to exist, and a hidden record linking the item to the
         * copy's path is written. Returns "success", or null on a failed copy or any exception.
         */
        protected String moveToPrivate(GalleryItem... media) {
            try {
                File source = new File(media[0].getPath());
                tmpFile = new File(source.getParent() + File.separator + new RandomString(30).generate());

                boolean copied = GalleryUtils.copyFile(source.getAbsolutePath(), tmpFile.getAbsolutePath());
                if (!copied) {
                    return null;
                } else {
                    if (!tmpFile.exists()) {
                        return null;
                    }

                    dbHelper.addHidden(media[0], tmpFile.getAbsolutePath());

                    return "success";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Called from onPostExecute on the UI thread, so it may touch views and the shared list.
         */
        protected void onMoveResult(String result) {
            super.onPostExecute(result);
            try {
                dbHelper.close();
                // A failed copy leaves the item where it is; only the dialog goes.
                DialogUtils.dismiss(progressDialog);
                if ("success".equalsIgnoreCase(result)) {
                    // Deletes the item on screen and updates the list, adapter and title with the
                    // same steps as the delete dialog.
                    currentPosition = viewPager.getCurrentItem();
                    boolean deleted = GalleryUtils.deleteMedia(activity, GalleryState.displayedItems.get(currentPosition));

                    if (deleted) {
                        GalleryState.displayedItems.remove(currentPosition);
                        adapter.notifyDataSetChanged();
                        if (currentPosition < GalleryState.displayedItems.size()) {
                            currentFile = new File(GalleryState.displayedItems.get(currentPosition).getPath());
                            titleText.setText(currentFile.getName());
                        }
                        Toast.makeText(activity, "Added into private", Toast.LENGTH_SHORT).show();
                    } else {
                        // An original that cannot be deleted stays, and its copy and hidden
                        // record go.
                        tmpFile.delete();
                        dbHelper.removeHidden(GalleryState.displayedItems.get(currentPosition).getId());
                        dbHelper.close();
                    }

                    // Finishes when the move emptied the list, as the delete dialog does.
                    if (GalleryState.displayedItems.size() <= 0) {
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs the copy off the main thread; its return value is passed on to onPostExecute.
         */
        @Override
        protected String doInBackground(GalleryItem... params) {
            return moveToPrivate(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onMoveResult(result);
        }

        /**
         * Runs on the UI thread before the copy. The dialog cannot be cancelled, so it blocks
         * other actions until onMoveResult dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dbHelper = new GalleryDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
