package unnamed;

final class AdMobAvailabilityChecker
{
  boolean available;

  AdMobAvailabilityChecker()
  {
    // The ads SDK counts as present only if its AdRequest class can be loaded.
    try
    {
      Class adRequestClass = Class.forName("com.google.ads.AdRequest");
      this.available = adRequestClass != null;
    }
    catch (ClassNotFoundException e)
    {
      // Only a missing class is caught; other loading errors still propagate.
      this.available = false;
    }
  }
}
