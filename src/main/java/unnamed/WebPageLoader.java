package unnamed;

import android.webkit.WebView;

/*
 * Runnable that loads either the given HTML (using the URL as base URL)
 * or, when no HTML is given, the URL itself into a WebView.
 */
public final class WebPageLoader implements Runnable
{
	private final WebView webView;
	private final String baseUrl;
	private final String html;
	
    public WebPageLoader(com.google.ads.internal.c owner, WebView webview, String baseUrl, String html)
    {
        webView = webview;
        this.baseUrl = baseUrl;
        this.html = html;
    }

    /**
     * WebView calls must happen on its UI thread, so run this there.
     */
    @Override
    public final void run()
    {
        // Any non-null html, even empty, is shown with baseUrl resolving its relative links; null
        // html loads baseUrl itself.
        if(html != null)
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        else
            webView.loadUrl(baseUrl);
    }
}
