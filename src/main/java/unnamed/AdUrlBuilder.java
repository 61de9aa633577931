/*
 * Builds versioned API URLs from a path suffix, and switches host and port when the static
 * environment is set to development.
 */
package unnamed;

public final class AdUrlBuilder
{
	private static String environment = "production";

	public static String buildUrl(final String urlSuffix)
	{
		String serverUrl = "api.tapfortap.com";
		String serverPort = "443";

		if (environment.equals("development"))
		{
			serverUrl = "dev.tapfortap.com";
			serverPort = "4004";
		}

		// Port 443 selects https and any other port selects http; for example, suffix go/7 with
		// the defaults gives https, the default host, :443, then /v1/go/7.
		return ((serverPort.equals("443")) ? "https" : "http") + "://" + serverUrl + ":" + serverPort + "/v1/" + urlSuffix;
	}
}
