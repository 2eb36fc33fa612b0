// Stand-in for the Facebook Audience Network SDK's AdView: ad services can't be had here; the
// banner is an empty FrameLayout that never loads anything.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No listener can be set on this banner, so the failed load has no one to tell. */
    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
