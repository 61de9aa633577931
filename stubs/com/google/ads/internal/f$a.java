// Stand-in for the AdMob SDK's internal connection factory `f$a`: opens a connection to a URL (HttpUrlConnectionFactory).
package com.google.ads.internal;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface f$a
{
	public HttpURLConnection a(URL url) throws IOException;
}
