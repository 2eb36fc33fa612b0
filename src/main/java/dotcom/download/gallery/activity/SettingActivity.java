/*
 * Builds the settings screen, which reads the slide delay, grid column count and vibrate flag from
 * PrefsHelper as strings and writes each change back at once, also as strings. onCreate sets up
 * the toolbar, starts a native ad load and fills the labels and switch from the stored values.
 * Slide delay and column count are edited in dialogs opened by the public View-taking handlers,
 * and each handler updates its on-screen label along with the stored value. The ad is created in
 * onCreate, drawn into its container only when the load succeeds, and destroyed in onDestroy.
 */
package dotcom.download.gallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.pinlock.ChangePassActivity;
import dotcom.download.gallery.activity.pinlock.ChangeQuestionActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.DialogUtils;
import unnamed.PrefsHelper;

public class SettingActivity extends AppCompatActivity {
    /**
     * Used as the Context for preferences, dialogs and intents, including inside anonymous
     * listeners where "this" would be the listener.
     */
    private Activity activity = this;
    private TextView slideDelayText, gridColumnText;
    private Switch vibrateSwitch;

    /**
     * Created by loadNativeAd during onCreate, so onDestroy can rely on it being set.
     */
    private NativeAd nativeAd;
    /**
     * The container and inflated ad view stay null until onAdLoaded runs; a failed load leaves
     * them unset and nothing is drawn.
     */
    private LinearLayout adContainer;
    private LinearLayout nativeAdView;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        TextView txtToolbarTitle = (TextView) toolbar.findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setText("Setting");
    }


    /**
     * Starts an asynchronous load; the views are only built in onAdLoaded, and every other
     * callback ignores its event.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, AdConfig.nativeAdPlacementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Unregister last ad
                nativeAd.unregisterView();

                // The ad layout is inflated without attaching (false) and then added by hand, so
                // it gets the container's layout params but is added only once.
                adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(SettingActivity.this);
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad, adContainer, false);
                adContainer.addView(nativeAdView);

                LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(SettingActivity.this, nativeAd, true);
                // Index 0 puts the AdChoices view first inside its own container.
                adChoicesContainer.addView(adChoicesView, 0);

                AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);

                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when an ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                //Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        nativeAdView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /** The ad and its listener hold this screen, so they are let go with it. */
    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupToolbar();


        loadNativeAd();

        slideDelayText = findViewById(R.id.txtSecond);
        gridColumnText = findViewById(R.id.txtGridColumn);
        vibrateSwitch = findViewById(R.id.switchVibrate);

        // Shown as the stored text plus " s", so a stored "2.5" reads "2.5 s".
        slideDelayText.setText("" + PrefsHelper.getString(activity, "slideTimeDelay") + " s");
        gridColumnText.setText(PrefsHelper.getString(activity, "gridColumn") + " column");

        // Only the exact string "1" turns the switch on; any other stored value shows it off.
        if (PrefsHelper.getString(activity, "vibrate").equals("1")) {
            vibrateSwitch.setChecked(true);
        } else {
            vibrateSwitch.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so loading the stored state does
        // not write it back.
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved in the same "1"/"0" form that onCreate compares against.
                PrefsHelper.saveString(activity, "vibrate", isChecked ? "1" : "0");

            }
        });

    }

    /**
     * Opens the PIN change screen on top of this one, so returning lands back here.
     */
    public void btnChangePin(View view) {
        startActivity(new Intent(activity, ChangePassActivity.class));
    }

    public void btnChangeQuestion(View view) {
        startActivity(new Intent(activity, ChangeQuestionActivity.class));
    }

    /**
     * The field is prefilled with the stored delay, and nothing is saved until the confirm button
     * accepts the input.
     */
    public void btnChangeSlideDelay(View view) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_slide_time);
        dialog.show();
        final EditText interval = (EditText) dialog.findViewById(R.id.txtInterval);
        interval.setText(PrefsHelper.getString(activity, "slideTimeDelay"));
        // Moves the cursor after the prefilled text so typing appends to it.
        interval.setSelection(interval.getText().length());

        dialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching the stored delay or the label.
                DialogUtils.dismiss(dialog);

            }
        });
        dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is rejected before parsing, text that is no number (such as a lone
                // ".") as out of range, and the dialog stays open on any rejected input.
                try {
                    if (interval.getText().toString().isEmpty()) {
                        interval.setError("Required");
                        interval.requestFocus();
                    } else if (Float.parseFloat(interval.getText().toString()) < 1) {
                        interval.setError("1 - 9 seconds");
                        interval.requestFocus();
                    } else if (Float.parseFloat(interval.getText().toString()) > 9) {
                        interval.setError("1 - 9 seconds");
                        interval.requestFocus();
                    } else {
                        // The raw text is stored, not the parsed number, so "3.0" is kept and
                        // shown as "3.0" rather than "3".
                        PrefsHelper.saveString(activity, "slideTimeDelay", interval.getText().toString());
                        slideDelayText.setText(interval.getText().toString() + " s");
                        DialogUtils.dismiss(dialog);

                    }
                } catch (NumberFormatException e) {
                    interval.setError("1 - 9 seconds");
                    interval.requestFocus();
                }
            }
        });
    }

    /**
     * Each row stores its count as a string and updates the label before closing; closing stores
     * nothing.
     */
    public void btnChangeGridColumn(View view) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_grid_column);
        dialog.show();
        dialog.findViewById(R.id.txtDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialog);

            }
        });
        dialog.findViewById(R.id.ll2Column).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as "2", matching the text that onCreate appends " column" to.
                PrefsHelper.saveString(activity, "gridColumn", "2");
                gridColumnText.setText("2 column");
                DialogUtils.dismiss(dialog);
            }
        });
        dialog.findViewById(R.id.ll3Column).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.saveString(activity, "gridColumn", "3");
                gridColumnText.setText("3 column");
                DialogUtils.dismiss(dialog);
            }
        });
        dialog.findViewById(R.id.ll4Column).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.saveString(activity, "gridColumn", "4");
                gridColumnText.setText("4 column");
                DialogUtils.dismiss(dialog);
            }
        });
        dialog.findViewById(R.id.ll5Column).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.saveString(activity, "gridColumn", "5");
                gridColumnText.setText("5 column");
                DialogUtils.dismiss(dialog);
            }
        });
    }

    public void btnRateUs(View view) {
    }

    public void btnShare(View view) {
    }

    public void btnUpdate(View view) {
    }

    public void btnMore(View view) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is routed through onBackPressed, so it leaves the screen the same
        // way the back key does.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The item is still passed to the superclass after the up arrow is handled.
        return super.onOptionsItemSelected(item);
    }
}
