// Stand-in for the Facebook Audience Network SDK's AdIconView (the native ad's icon view): no ad ever loads, so it
// is an empty FrameLayout that shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
