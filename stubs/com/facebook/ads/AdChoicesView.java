// Stand-in for the Facebook Audience Network SDK's AdChoicesView: no ad ever loads, so it is an
// empty FrameLayout that shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
