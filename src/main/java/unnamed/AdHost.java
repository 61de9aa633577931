/*
 * Looks up an AdSlot by name and switches ads on or off.
 */
package unnamed;

public interface AdHost
{
  public AdSlot getSlot(String name);

  public void setAdsEnabled(boolean enabled);
}
