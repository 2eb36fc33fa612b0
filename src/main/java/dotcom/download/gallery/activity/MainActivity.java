/*
 * Hosts the gallery's main screen: a navigation drawer, a toolbar title and a single content frame
 * that shows one of five section fragments chosen by sectionIndex and tagged with currentSection.
 * Most drawer and menu choices first show a Facebook or AdMob interstitial, and only the ad's
 * close or failure callback updates the section fields and calls showCurrentFragment. onCreate
 * loads a banner, starts a background fetch of remote ad settings and a store-page version check,
 * and either shows the timeline or restores the saved section. The camera menu item writes a photo
 * into the DCIM Camera folder and reports it back through onActivityResult.
 */
package dotcom.download.gallery.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dotcom.download.gallery.R;
import dotcom.download.gallery.widget.FullDrawerLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AdConfig;
import unnamed.AlbumFragment;
import unnamed.AlbumVideoFragment;
import unnamed.DialogUtils;
import unnamed.GalleryState;
import unnamed.GalleryUtils;
import unnamed.JsonFetcher;
import unnamed.PrefsHelper;
import unnamed.PrivateFragment;
import unnamed.ProductGalleryFragment;
import unnamed.TimeLineFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Editor kept from onCreate, where it writes the four GalleryState ad keys and commits them
     * once.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    /**
     * AdMob interstitial, rebuilt on every showInterstitialAdThenNavigate call; the listener reads
     * this field, so a newer call replaces the instance older callbacks check.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Key of the JSON array that AdConfigTask reads from the fetched ad settings.
     */
    String dataKey = "data";
    private Activity activityContext;
    private Handler handler;
    private NavigationView navigationView;
    private FullDrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Used both as the fragment tag in the frame and as the toolbar title, so it must stay paired
     * with sectionIndex: 0 Timeline, 1 Album, 2 Private, 3 Image, 4 Video.
     */
    private String currentSection;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * Index 0 to 4 that picks the fragment in createFragment, the checked drawer item and the
     * options menu layout in onPrepareOptionsMenu.
     */
    private int sectionIndex;
    private Fragment currentFragment;
    /**
     * Absolute path of the last photo file made by createImageFile; onActivityResult reads it when
     * the camera returns.
     */
    private String imagePath;
    private ProgressDialog progressDialog;
    private InterstitialAd facebookAd;
    /**
     * Random number from 1 to 100 drawn on each ad-gated menu choice; its parity picks the ad
     * network.
     */
    private int randomValue;

    /**
     * Set to true in the constructor and not changed in this class, so Back from any section other
     * than the timeline returns to the timeline first.
     */
    private boolean returnToTimelineEnabled;

    /**
     * Starts on the timeline section; onCreate sets the same values again or replaces them from
     * saved state.
     */
    public MainActivity()
    {
        activityContext = this;

        sectionIndex = 0;
        returnToTimelineEnabled = true;
        currentSection = "Timeline";

    }

    /**
     * Maps sectionIndex to a new fragment instance; any value outside 0 to 4 falls back to the
     * timeline, so a bad index shows the timeline instead of failing.
     */
    private Fragment createFragment()
    {
        switch (sectionIndex)
        {
            case 0:
                return new TimeLineFragment();

            case 1:
                return new AlbumFragment();

            case 2:
                return new PrivateFragment();

            case 3:
                return new ProductGalleryFragment();

            case 4:
                return new AlbumVideoFragment();

            default:
                return new TimeLineFragment();
        }
    }

    /**
     * Builds the target file for a camera capture under external storage DCIM/Camera, named IMG_
     * plus a yyyyMMdd_HHmmss timestamp and .jpg, and records its path in imagePath for
     * onActivityResult. The file itself is not created here; the camera app writes it through the
     * URI.
     */
    private File createImageFile() throws IOException
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";

        String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";

        File imageFile = new File(storageDir, imageFileName);

        imagePath = imageFile.getAbsolutePath();

        return imageFile;
    }

    /**
     * Adds a standard-size AdMob banner with the given unit id to the layout and requests an ad,
     * unless AdConfig reports ads as disabled, in which case the layout is left untouched.
     */
    public static void loadBannerAd(Context context, RelativeLayout layout, String id)
    {
        if (!AdConfig.isAdEnabled(context)) return;

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(id);
        layout.addView(adView);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    private void setupDrawer()
    {
        drawerLayout = (FullDrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the hamburger icon on the toolbar and opens or closes the drawer when
        // it is tapped.
        drawerToggle = new ActionBarDrawerToggle(activityContext, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);

        drawerToggle.syncState();
        // When setDrawerState hides the drawer indicator, the toolbar shows an up arrow instead,
        // and this listener sends its clicks to onBackPressed.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                onBackPressed();
            }
        });
    }

    /**
     * Restyles the title of the item_others drawer entry by spanning its whole text with the
     * TextAppearance44 style, and routes item clicks to onNavigationItemSelected.
     */
    private void setupNavigationView()
    {
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.item_others);
        SpannableString s = new SpannableString(menuItem.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s.length(), 0);
        menuItem.setTitle(s);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Checks the drawer item at position sectionIndex, which relies on the first five menu items
     * being in the same order as the sections in createFragment.
     */
    private void syncNavCheckedItem()
    {
       navigationView.getMenu().getItem(sectionIndex).setChecked(true);
    }

    /**
     * Updates the checked drawer item and title for the current section, then swaps in a new
     * fragment unless one tagged with currentSection is already attached.
     */
    private void showCurrentFragment()
    {
        syncNavCheckedItem();
        setToolbarTitle(currentSection);

        Fragment existFragment = getSupportFragmentManager().findFragmentByTag(currentSection);
        // Choosing the section already on screen, or returning from the settings screen where the
        // section fields did not change, only closes the drawer and keeps the fragment and its
        // state.
        if (existFragment != null)
        {
            drawerLayout.closeDrawers();
            return;
        }

        // The swap is posted to the main-thread handler, so it runs after this method returns and
        // after the drawer has started closing. commitAllowingStateLoss lets the commit go through
        // even if the activity has already saved its state, for example when an ad callback
        // arrives late.
        final Runnable pendingRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                currentFragment = createFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.frame, currentFragment, currentSection);
                fragmentTransaction.commitAllowingStateLoss();

            }
        };

        if (pendingRunnable != null)
            handler.post(pendingRunnable);

        drawerLayout.closeDrawers();
        // Makes the framework call onPrepareOptionsMenu again, so the toolbar actions match the
        // new sectionIndex.
        invalidateOptionsMenu();
    }

    /**
     * Starts the system camera with an output file under DCIM/Camera, using request code 259,
     * which onActivityResult matches.
     */
    private void dispatchTakePicture()
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no app handles image capture, and then nothing
        // happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null)
        {
            File photoFile = null;

            try
            {
                photoFile = createImageFile();
            } catch (IOException ex)
            {
                // If the file path cannot be prepared, photoFile stays null and the camera is not
                // launched.
                ex.printStackTrace();
            }

            if (photoFile != null)
            {
                // The authority string must match a FileProvider declared in the manifest;
                // getUriForFile throws IllegalArgumentException for an unknown authority or a path
                // outside the provider's configured roots.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "dotcom.download.gallery",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 259);
            }
        }
    }


    /**
     * Shows a progress dialog, loads a Facebook interstitial and leaves navigation to the
     * listener, which maps navId to a section or to the settings screen only once the ad fails or
     * is closed. Nothing changes if the ad never calls back.
     */
    public void showFacebookAdThenNavigate(final int navId)
    {
        Log.d("Facebook", " Show ");
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");
        facebookAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);

        facebookAd.setAdListener(new InterstitialAdListener()
        {
            // A load failure navigates straight away without showing an ad.
            @Override
            public void onError(Ad ad, AdError adError)
            {
                progressDialog.dismiss();
                // Each drawer id sets a sectionIndex and title pair; the settings ids open
                // SettingActivity and menu_more does nothing, so the section fields keep their old
                // values and showCurrentFragment only refreshes the current screen.
                if (navId == R.id.nav_timeline)
                {
                    sectionIndex = 0;
                    currentSection = "Timeline";
                }
                else if (navId == R.id.nav_album)
                {
                    sectionIndex = 1;
                    currentSection = "Album";
                }
                else if (navId == R.id.nav_private)
                {
                    sectionIndex = 2;
                    currentSection = "Private";
                }
                else if (navId == R.id.nav_image)
                {
                    sectionIndex = 3;
                    currentSection = "Image";
                }
                else if (navId == R.id.nav_video)
                {
                    sectionIndex = 4;
                    currentSection = "Video";
                }
                else if (navId == R.id.nav_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                else if (navId == R.id.menu_more)
                {
                }
                else if (navId == R.id.menu_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                invalidateOptionsMenu();
                showCurrentFragment();
            }

            // The progress dialog is dismissed as the ad is shown; navigation waits for
            // onInterstitialDismissed.
            @Override
            public void onAdLoaded(Ad ad)
            {
                // Check if facebookAd.isAdLoaded() returns true and then show the ad.
                if (facebookAd.isAdLoaded())
                {
                    facebookAd.show();
                }

                progressDialog.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            // Navigation happens here only after the user closes the ad, with the same id mapping
            // as onError.
            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                progressDialog.dismiss();
                if (navId == R.id.nav_timeline)
                {
                    sectionIndex = 0;
                    currentSection = "Timeline";
                }
                else if (navId == R.id.nav_album)
                {
                    sectionIndex = 1;
                    currentSection = "Album";
                }
                else if (navId == R.id.nav_private)
                {
                    sectionIndex = 2;
                    currentSection = "Private";
                }
                else if (navId == R.id.nav_image)
                {
                    sectionIndex = 3;
                    currentSection = "Image";
                }
                else if (navId == R.id.nav_video)
                {
                    sectionIndex = 4;
                    currentSection = "Video";
                }
                else if (navId == R.id.nav_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                else if (navId == R.id.menu_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                else if (navId == R.id.menu_more)
                {
                }
                invalidateOptionsMenu();
                showCurrentFragment();
            }
        });
        facebookAd.loadAd();
    }

    public void setToolbarTitle(String title)
    {
        toolbarTitle.setText(title);
    }

    /**
     * With isEnabled true the hamburger is replaced by an up arrow whose clicks go to
     * onBackPressed; false restores the hamburger. mode is passed on to setDrawerLockMode, for
     * example to lock the drawer closed while a detail view is open.
     */
    public void setDrawerState(boolean isEnabled, int mode)
    {
        if (isEnabled)
        {
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        else
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
        }

        drawerLayout.setDrawerLockMode(mode);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(final MenuItem item)
    {
        // Handle navigation view item clicks here.
        final int id = item.getItemId();

        // The section entries and settings go through an interstitial first. Update, rate and
        // share open external screens at once, and other ids only reset the section fields to the
        // timeline without refreshing the screen.
        switch (id)
        {
            case R.id.nav_timeline:
                // nextInt(100) + 1 gives 1 to 100. An even draw such as 42 picks Facebook and an
                // odd one such as 7 picks AdMob, unless AdConfig.flag is "1", which forces
                // Facebook.
                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.nav_timeline);
                }
                else
                {
                    showInterstitialAdThenNavigate(R.id.nav_timeline);
                }
                break;

            case R.id.nav_album:

                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.nav_album);
                }
                else
                {
                    showInterstitialAdThenNavigate(R.id.nav_album);
                }
                break;

            case R.id.nav_private:

                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.nav_private);
                }
                else
                {
                    showFacebookAdThenNavigate(R.id.nav_private);
                }
                break;

            case R.id.nav_image:

                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.nav_image);
                }
                else
                {
                    showFacebookAdThenNavigate(R.id.nav_image);
                }
                break;

            case R.id.nav_video:

                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.nav_video);
                }
                else
                {
                    showInterstitialAdThenNavigate(R.id.nav_video);
                }
                break;

            case R.id.nav_update:
                Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // Opens the store page as a separate document in its own task, without keeping it
                // in history.
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try
                {
                    startActivity(updateIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.nav_setting:
                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.nav_setting);

                }
                else
                {

                    showInterstitialAdThenNavigate(R.id.nav_setting);
                }
                break;

            case R.id.nav_rateUs:
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try
                {
                    startActivity(rateIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.nav_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shares a plain-text install message with the web store link for this package
                // through the system chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Install this Gallery HD application." + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);

                break;

            default:
                sectionIndex = 0;
                currentSection = "Timeline";
                break;
        }

        // Returning true marks the tapped drawer item as selected.
        return true;
    }

    /**
     * Reads this app's installed versionName and starts VersionCheckTask to compare it with the
     * version shown on the store page.
     */
    public void checkForUpdate()
    {
        PackageManager packageManager = getPackageManager();

        PackageInfo packageInfo = null;

        try
        {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        String currentVersion = packageInfo.versionName;

        // The task gets the version string and this activity as its context for the update dialog.
        new VersionCheckTask(currentVersion, this).execute(new String[0]);

    }

    /**
     * Same ad-then-navigate flow as showFacebookAdThenNavigate, but with an AdMob interstitial
     * using AdConfig.adMobInterstitialId.
     */
    public void showInterstitialAdThenNavigate(final int navId)
    {
        progressDialog.show();
        progressDialog.setMessage("Showing Ads....");
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.adMobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener()
        {
            // On a load failure the dialog is dismissed and navigation runs without an ad.
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                progressDialog.dismiss();
                if (navId == R.id.nav_timeline)
                {
                    sectionIndex = 0;
                    currentSection = "Timeline";
                }
                else if (navId == R.id.nav_album)
                {
                    sectionIndex = 1;
                    currentSection = "Album";
                }
                else if (navId == R.id.nav_private)
                {
                    sectionIndex = 2;
                    currentSection = "Private";
                }
                else if (navId == R.id.nav_image)
                {
                    sectionIndex = 3;
                    currentSection = "Image";
                }
                else if (navId == R.id.nav_video)
                {
                    sectionIndex = 4;
                    currentSection = "Video";
                }
                else if (navId == R.id.nav_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                else if (navId == R.id.menu_more)
                {
                }
                else if (navId == R.id.menu_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                invalidateOptionsMenu();
                showCurrentFragment();
            }

            // The ad is shown only if it reports as loaded, and the progress dialog is dismissed
            // either way.
            @Override
            public void onAdLoaded()
            {
                // Check if interstitialAd.isLoaded() returns true and then show the ad.
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdLeftApplication()
            {
            }

            // Runs after the user closes the AdMob ad and applies the same id-to-section mapping
            // as the failure path.
            @Override
            public void onAdClosed()
            {
                if (navId == R.id.nav_timeline)
                {
                    sectionIndex = 0;
                    currentSection = "Timeline";
                }
                else if (navId == R.id.nav_album)
                {
                    sectionIndex = 1;
                    currentSection = "Album";
                }
                else if (navId == R.id.nav_private)
                {
                    sectionIndex = 2;
                    currentSection = "Private";
                }
                else if (navId == R.id.nav_image)
                {
                    sectionIndex = 3;
                    currentSection = "Image";
                }
                else if (navId == R.id.nav_video)
                {
                    sectionIndex = 4;
                    currentSection = "Video";
                }
                else if (navId == R.id.nav_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                else if (navId == R.id.menu_more)
                {
                }
                else if (navId == R.id.menu_setting)
                {
                    startActivity(new Intent(activityContext, SettingActivity.class));
                }
                invalidateOptionsMenu();
                showCurrentFragment();
            }
        });
    }

    /**
     * Shows currentSection in the toolbar without changing the fragment or the drawer.
     */
    public void updateToolbarTitle()
    {
        toolbarTitle.setText(currentSection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 259 is the request code used by dispatchTakePicture; imagePath still holds the file
        // chosen for that capture.
        if (requestCode == 259)
        {
            if (resultCode == RESULT_OK)
            {
                // Only a successful capture passes the new photo file to GalleryUtils.scanFile; a
                // cancelled capture is ignored.
                GalleryUtils.scanFile(activityContext, new File(imagePath));
            }
        }
    }

    /**
     * Back is handled in order: an open drawer closes; any section other than the timeline returns
     * to the timeline; on the timeline the fragment may close an open album first; otherwise the
     * activity handles Back by default.
     */
    @Override
    public void onBackPressed()
    {
        if (drawerLayout.isDrawerOpen(Gravity.START))
        {
            drawerLayout.closeDrawers();
        }
        else if (returnToTimelineEnabled && sectionIndex != 0)
        {
            sectionIndex = 0;
            currentSection = "Timeline";
            showCurrentFragment();
        }
        else if (currentFragment instanceof TimeLineFragment)
        {
            // A false result from closeAlbum consumes Back here; only true lets the default
            // handling run.
            final boolean isAlbumClosed = ((TimeLineFragment) currentFragment).closeAlbum();

            if (!isAlbumClosed)
                return;

            super.onBackPressed();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The progress dialog must exist before any ad flow starts, since both ad methods show and
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // The remote ad settings are fetched only while ads are enabled; the result may set
        // AdConfig.flag, which steers later ad choices.
        if (AdConfig.isAdEnabled(this))
        {
            new AdConfigTask("http://www.adconfig.example/json_data/all_ad_maintain.php", this).execute(new String[0]);
        }
        loadBannerAd(this, (RelativeLayout) findViewById(R.id.adView), AdConfig.adMobBannerId);

        handler = new Handler();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.txtToolbarTitle);

        updateToolbarTitle();
        setupDrawer();
        setupNavigationView();

        // Each of the four GalleryState ad keys is stored with its own key string as the value,
        // and commit writes them at once.
        prefs = getSharedPreferences(GalleryState.prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putString(GalleryState.ads1Key, GalleryState.ads1Key);
        prefsEditor.putString(GalleryState.ads2Key, GalleryState.ads2Key);
        prefsEditor.putString(GalleryState.ads3Key, GalleryState.ads3Key);
        prefsEditor.putString(GalleryState.ads4Key, GalleryState.ads4Key);
        prefsEditor.commit();
        checkForUpdate();

        // Only a fresh start shows the timeline here. On recreation the fragment manager restores
        // the fragments it had saved, and the section saved with them is taken back.
        if (savedInstanceState == null)
        {
            sectionIndex = 0;
            currentSection = "Timeline";
            showCurrentFragment();
        }
        else
        {
            // Takes back the section saved by onSaveInstanceState and links currentFragment to the
            // fragment the manager restored under that tag, so Back and the menu actions work on
            // it again.
            sectionIndex = savedInstanceState.getInt("sectionIndex");
            currentSection = savedInstanceState.getString("currentSection");
            currentFragment = getSupportFragmentManager().findFragmentByTag(currentSection);
            syncNavCheckedItem();
            updateToolbarTitle();
        }
    }

    /**
     * Saves the section pair so that onCreate can restore it after the activity is recreated, for
     * example on rotation.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("sectionIndex", sectionIndex);
        outState.putString("currentSection", currentSection);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // All toolbar actions are inflated here; onPrepareOptionsMenu decides which are visible
        // for the current section.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        final int id = item.getItemId();

        switch (id)
        {
            // The home or up button behaves like Back.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_camera:

                dispatchTakePicture();

                break;

            case R.id.menu_slide_show:

                // Starts a slideshow from position 0 only when the image section fragment is on
                // screen.
                if (currentFragment instanceof ProductGalleryFragment)
                {
                    ((ProductGalleryFragment) currentFragment).openSlideShow(0);
                }

                break;

            case R.id.menu_sort:
                // Opens a dialog with two radio groups, one for the sort field and one for the
                // sort order.
                final Dialog sortDialog = new Dialog(activityContext, R.style.CustomDialog);
                sortDialog.setContentView(R.layout.dialog_sort_image);
                sortDialog.show();

                final RadioGroup typeGroup = (RadioGroup) sortDialog.findViewById(R.id.rgSortType);
                final RadioGroup orderGroup = (RadioGroup) sortDialog.findViewById(R.id.rgSortOrder);
                final String sortType = PrefsHelper.getString(activityContext, "sortType");
                final String sortOrder = PrefsHelper.getString(activityContext, "sortOrder");

                // Preselects the saved choice by matching the stored text, ignoring case: a stored
                // "time" checks rbTime. Any other stored text leaves that group without a
                // preselected choice.
                if (sortType.equalsIgnoreCase("Title"))
                    typeGroup.check(R.id.rbTitle);
                else if (sortType.equalsIgnoreCase("Time"))
                    typeGroup.check(R.id.rbTime);
                else if (sortType.equalsIgnoreCase("Size"))
                    typeGroup.check(R.id.rbSize);

                if (sortOrder.equalsIgnoreCase("Ascending"))
                    orderGroup.check(R.id.rbAscending);
                else if (sortOrder.equalsIgnoreCase("Descending"))
                    orderGroup.check(R.id.rbDescending);

                sortDialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DialogUtils.dismiss(sortDialog);
                    }
                });

                sortDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        // The label of each checked button, such as "Size" and "Descending", is
                        // saved as text, and these texts are what the preselection above compares
                        // against.
                        final RadioButton rbType = (RadioButton) typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
                        final RadioButton rbOrder = (RadioButton) orderGroup.findViewById(orderGroup.getCheckedRadioButtonId());

                        PrefsHelper.saveString(activityContext, "sortType", String.valueOf(rbType.getText()));
                        PrefsHelper.saveString(activityContext, "sortOrder", String.valueOf(rbOrder.getText()));

                        Log.i("SortList", rbType.getText() + " - " + rbOrder.getText());
                        DialogUtils.dismiss(sortDialog);

                        // After saving, only the video or image section reloads, so the new order
                        // shows right away.
                        if (currentFragment instanceof AlbumVideoFragment)
                        {
                            ((AlbumVideoFragment) currentFragment).reloadAlbums();
                        }
                        else if (currentFragment instanceof ProductGalleryFragment)
                        {
                            ((ProductGalleryFragment) currentFragment).refreshAdapter();
                        }

                    }
                });

                break;

            case R.id.menu_more:
                // Same random choice of ad network as the drawer items; after the ad, menu_more
                // sets no section and menu_setting opens SettingActivity.
                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.menu_more);
                }
                else
                {
                    showInterstitialAdThenNavigate(R.id.menu_more);
                }
                break;

            case R.id.menu_setting:
                randomValue = new Random().nextInt(100) + 1;
                if ((randomValue % 2 == 0) || (AdConfig.flag != null && AdConfig.flag.equals("1")))
                {
                    showFacebookAdThenNavigate(R.id.menu_setting);
                }
                else
                {
                    showInterstitialAdThenNavigate(R.id.menu_setting);
                }
                break;

        }

        // The superclass still gets every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(final Menu menu)
    {
        // Image section (3): slideshow and sort are visible, camera is hidden. Video section (4):
        // only sort is visible. Any other section: only camera is visible.
        if (sectionIndex == 3 || sectionIndex == 4)
        {
            // Menu for image and video album
            if (sectionIndex == 3)
                menu.findItem(R.id.menu_slide_show).setVisible(true);
            else
                menu.findItem(R.id.menu_slide_show).setVisible(false);

            menu.findItem(R.id.menu_sort).setVisible(true);
            menu.findItem(R.id.menu_camera).setVisible(false);
        }
        else
        {
            // Menu for other fragments
            menu.findItem(R.id.menu_slide_show).setVisible(false);
            menu.findItem(R.id.menu_sort).setVisible(false);
            menu.findItem(R.id.menu_camera).setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Fetches the remote ad settings on a worker thread and, on the main thread, copies the flag
     * of the entry whose pkg_name equals this app's package into AdConfig.flag.
     */
    class AdConfigTask extends AsyncTask
    {
        String url;
        Context context;
        /**
         * Starts as an empty array and is replaced by the fetched data array.
         */
        JSONArray adEntries;

        AdConfigTask(String url, Context context)
        {
            this.adEntries = new JSONArray();
            this.url = url;
            this.context = context;
        }

        /**
         * Uses JsonFetcher on the URL given to the constructor; the execute arguments are passed
         * in but not used.
         */
        protected JSONObject fetchAdConfig(String... params)
        {
            return new JsonFetcher().fetch(url);
        }

        /**
         * For example, a result whose data array holds an entry with this package name and flag
         * "1" sets AdConfig.flag to "1". A null result changes nothing, and if several entries
         * match, the last one wins.
         */
        protected void applyAdConfig(JSONObject result)
        {
            try
            {
                if (result != null)
                {
                    adEntries = result.getJSONArray(dataKey);

                    for (int i = 0; i < adEntries.length(); i++)
                    {
                        JSONObject jsonObject = adEntries.getJSONObject(i);

                        if ((jsonObject.getString("pkg_name").equals(getPackageName() + "")))
                        {
                            AdConfig.flag = jsonObject.getString("flag");
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Runs off the main thread, so the network fetch does not block the UI.
         */
        @Override
        protected Object doInBackground(Object[] params)
        {
            return fetchAdConfig((String[]) params);
        }

        /**
         * Runs on the main thread with the value from doInBackground.
         */
        @Override
        protected void onPostExecute(Object object)
        {
            applyAdConfig((JSONObject) object);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
    }

    /**
     * Reads the version shown on this app's public store page and shows a blocking update dialog
     * when it differs from the installed versionName.
     */
    public class VersionCheckTask extends AsyncTask
    {
        private String currentVersion;
        private String latestVersion;
        private Context context;

        public VersionCheckTask(String currentVersion, Context context)
        {
            this.currentVersion = currentVersion;
            this.context = context;
        }

        /**
         * Loads the store page with a 30000 ms (30 s) timeout, finds elements whose own text
         * contains "Current Version" and stores the text of their siblings in latestVersion. The
         * field, not the return value, carries the result; the returned JSONObject is always
         * empty.
         */
        protected JSONObject fetchStoreVersion(String... params)
        {
            try
            {
                Document document = Jsoup
                        .connect(
                                "https://play.google.com/store/apps/details?id="
                                        + getPackageName()
                                        + "&hl=en")
                        .timeout(30000)
                        .userAgent(
                                "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get();

                if (document != null)
                {
                    Elements labels = document
                            .getElementsContainingOwnText("Current Version");

                    for (Element label : labels)
                    {
                        if (label.siblingElements() != null)
                        {
                            Elements siblings = label.siblingElements();

                            // Each sibling overwrites latestVersion, so the text of the last
                            // sibling visited is kept.
                            for (Element sibling : siblings)
                            {
                                latestVersion = sibling.text();
                            }
                        }

                    }

                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            return new JSONObject();
        }

        /**
         * The dialog cannot be dismissed by Back or by touching outside it. CANCEL calls
         * finishAffinity, closing this activity and the activities below it in the task with the
         * same affinity. UPDATE opens this app's store entry.
         */
        public void showUpdateDialog()
        {
            View updateView = getLayoutInflater().inflate(R.layout.update_layout, null);

            AlertDialog.Builder updateBuilder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
            updateBuilder.setView(updateView);
            updateBuilder.setCancelable(false);

            updateBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finishAffinity();
                }
            });

            updateBuilder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                }
            });

            AlertDialog updateDialog = updateBuilder.create();
            updateDialog.show();
        }

        /**
         * Compares the two version strings as plain text, ignoring case, not as numbers: "1.2"
         * against "1.3" shows the dialog, "1.2" against "1.2" does not, and a null latestVersion
         * skips the check.
         */
        @SuppressWarnings("deprecation")
        protected void compareVersion(JSONObject result)
        {
            if (latestVersion != null)
            {
                if (!currentVersion.equalsIgnoreCase(latestVersion))
                {
                    showUpdateDialog();
                }
            }

            super.onPostExecute(result);

        }

        /**
         * Runs the store-page fetch off the main thread.
         */
        @Override
        protected Object doInBackground(Object[] params)
        {
            return fetchStoreVersion((String[]) params);
        }

        /**
         * Runs on the main thread, where the dialog can be shown.
         */
        @Override
        protected void onPostExecute(Object object)
        {
            compareVersion((JSONObject) object);
        }
    }
}
