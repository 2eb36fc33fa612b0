// Stand-in for the Google Mobile Ads ad request: carries nothing, since ad services can't be had
// here.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code a load reports when there is no network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
