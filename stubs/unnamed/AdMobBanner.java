// Stand-in for the Google Mobile Ads banner view (the app's AdMobBanner): ad services can't be
// had here; the banner is an empty FrameLayout that never loads anything.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdMobBanner extends FrameLayout {

    public AdMobBanner(Context context) {
        super(context);
    }

    public void setAdSize(AdMobSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No listener can be set on this banner, so the failed load has no one to tell. */
    public void loadAd(AdMobRequest request) {
    }
}
