// Stand-in for the Facebook Audience Network SDK's AdSize: only names a banner size.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
