package unnamed;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * A simple helper class to generate the HTTP client on demand.
 */
class HttpClientFactory {
  

  
  HttpClientFactory(ClientContext context) {
    
  }

  /**
   * @return a new {@link DefaultHttpClient}.
   */
  public HttpClient createHttpClient() {
    return new DefaultHttpClient();
  }

}
