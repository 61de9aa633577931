// Stand-in for the AdMob SDK's Ad: the ad that an AdListener callback names (here only AdView).
package com.google.ads;

public interface Ad
{
}
