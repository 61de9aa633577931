/*
 * Runnable that builds a go/ URL from the impression_id in its params map and passes it, with the
 * stored AdView, to AdView.a.
 */
package unnamed;

import com.tapfortap.AdView;

import java.util.Map;

public final class AdClickTask implements Runnable
{
	private AdView adView;
	private Map params;

	public AdClickTask(final AdView adView, final Map params)
	{
		this.adView = adView;
		this.params = params;
	}

	public final void run()
	{
		// If the impression_id key is missing, the null value is concatenated as the text null; no
		// exception is raised.
		AdView.a(this.adView, AdUrlBuilder.buildUrl("go/" + this.params.get("impression_id")));
	}
}
