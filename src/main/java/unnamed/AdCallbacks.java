package unnamed;

import java.util.List;
import java.util.Map;

abstract interface AdCallbacks
{
  public abstract void onClose();

  public abstract void onError();

  public abstract void onEvent(Map values, long timestamp, String label, List entries);

  public abstract void onReady();
}
