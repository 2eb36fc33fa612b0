// Stand-in for the Google Mobile Ads banner size (the app's AdMobSize): only names a banner size.
package unnamed;

public final class AdMobSize {

    public static final AdMobSize BANNER = new AdMobSize();

    private AdMobSize() {
    }
}
