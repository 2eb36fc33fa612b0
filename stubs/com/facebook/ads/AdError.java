// Stand-in for the Facebook Audience Network SDK's AdError: the error every load reports,
// since ad services can't be had here.
package com.facebook.ads;

public class AdError {

    static final AdError NETWORK_ERROR = new AdError();
}
