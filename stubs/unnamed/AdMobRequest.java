// Stand-in for the Google Mobile Ads ad request (the app's AdMobRequest): carries nothing, since
// ad services can't be had here.
package unnamed;

public final class AdMobRequest {

    private AdMobRequest() {
    }

    public static final class Builder {

        public AdMobRequest build() {
            return new AdMobRequest();
        }
    }
}
