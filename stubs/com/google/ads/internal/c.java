// Stand-in for the AdMob SDK's internal ad manager `c`: only named as the owner that WebPageLoader and AdException take.
package com.google.ads.internal;

public class c
{
}
