// Stand-in for the Google Mobile Ads banner view: ad services can't be had here; the banner is an
// empty FrameLayout that never loads anything.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No listener can be set on this banner, so the failed load has no one to tell. */
    public void loadAd(AdRequest request) {
    }
}
