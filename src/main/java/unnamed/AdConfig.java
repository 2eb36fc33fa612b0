package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The ad unit ids and the remote ad flag ("1" or "0", null until the remote config sets it).
 */
public class AdConfig {

    public static String facebookInterstitialId = "facebook_interstitial";
    public static String FACEBOOK_BANNER_ID = "facebook_banner";
    public static String nativeAdPlacementId = "facebook_native";
    public static String adMobInterstitialId = "admob_interstitial";
    public static String adMobBannerId = "admob_banner";
    public static String flag = null;

    /**
     * Ads are served only over a network, so they are enabled while the device is connected.
     */
    public static boolean isAdEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
