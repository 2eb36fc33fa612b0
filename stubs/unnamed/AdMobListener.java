// Stand-in for the Google Mobile Ads listener (the app's AdMobListener): the callbacks of an
// AdMobInterstitial; each does nothing unless overridden.
package unnamed;

public abstract class AdMobListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
