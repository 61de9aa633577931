// Stand-in for the AdMob SDK's AdSize: only the BANNER size that YoActivity asks for.
package com.google.ads;

public final class AdSize
{
	public static final AdSize BANNER = new AdSize();

	private AdSize()
	{
	}
}
