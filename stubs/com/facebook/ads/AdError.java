// Stand-in for the Facebook Audience Network SDK's AdError: the error every load reports,
// since ad services can't be had here.
package com.facebook.ads;

public class AdError {

    static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
