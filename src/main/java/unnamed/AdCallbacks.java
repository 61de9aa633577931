/*
 * Callback interface for ad close, error, ready and timestamped event notifications.
 */
package unnamed;

import java.util.List;
import java.util.Map;

interface AdCallbacks
{
  public void onClose();

  public void onError();

  public void onEvent(Map values, long timestamp, String label, List entries);

  public void onReady();
}
