// Stand-in for the analytics service SDK's ad configuration: the flag AdConfigWrapper.setEnabled sets.
package unnamed;

public final class AdConfig {
  boolean enabled;
}
