// Stand-in for the AdMob SDK's AdRequest: keeps the test devices it is given; ErrorCode is what a failed load reports.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest
{
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public final Set<String> testDevices = new HashSet<String>();

	public void addTestDevice(final String device)
	{
		this.testDevices.add(device);
	}

	public static enum ErrorCode
	{
		NETWORK_ERROR
	}
}
