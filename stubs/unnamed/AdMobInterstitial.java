// Stand-in for the Google Mobile Ads interstitial (the app's AdMobInterstitial): ad services
// can't be had here; every load fails as it would offline.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdMobInterstitial {

    /** The error code a load reports when there is no network. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdMobListener listener;

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the failure on the main thread, so a listener set just after this call still
     * hears it.
     */
    public void loadAd(AdMobRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
