/*
 * Opens a connection for a URL and casts it to HttpURLConnection. The URL's protocol must yield an
 * HTTP connection, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.ads.internal.f$a;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUrlConnectionFactory
  implements f$a
{
  @Override
  public final HttpURLConnection a(URL url)
    throws IOException
  {
    return (HttpURLConnection)url.openConnection();
  }
}
