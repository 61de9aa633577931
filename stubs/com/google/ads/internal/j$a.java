// Stand-in for the AdMob SDK's internal `j$a`: only named as the owner that DialogNoopListener takes.
package com.google.ads.internal;

public class j$a
{
}
