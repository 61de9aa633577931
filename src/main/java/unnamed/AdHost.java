package unnamed;

public abstract interface AdHost
{
  public abstract AdSlot getSlot(String name);

  public abstract void setAdsEnabled(boolean enabled);
}
