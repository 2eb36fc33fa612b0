// Stand-in for the Facebook Audience Network SDK's Ad: the type the ad callbacks pass back.
package com.facebook.ads;

public interface Ad {
}
