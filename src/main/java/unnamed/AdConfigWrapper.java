/*
 * Exposes only the enabled flag of a wrapped AdConfig, written straight through.
 */
package unnamed;

public class AdConfigWrapper
{
  final AdConfig config;

  AdConfigWrapper(AdConfig config)
  {
    this.config = config;
  }

  public void setEnabled(boolean enabled)
  {
    this.config.enabled = enabled;
  }
}
