package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runnable for sending hits to the service.
 */
final class SendHitTask implements Runnable {
  
  private Tracker tracker;

  /** Parameters of the hit. */
  private Map params;

  /** Time the hit was created. */
  private long hitTime;

  
  SendHitTask(Tracker tracker, Map params, long hitTime) {
    this.tracker = tracker;
    this.params = params;
    this.hitTime = hitTime;
  }

  @Override
  public final void run() {
    // Opted-out or left-out hits return before anything is changed, so a pending campaign is kept
    // for a later hit.
    if (tracker.optOut || Tracker.isHitLeftOut(tracker, params)) {
     return;
    }

    // Add the client ID param
    params.put("clientId", tracker.clientId);
    // These writes go into the map given to the constructor. The campaign is cleared after it is
    // attached, so only one sent hit carries it.
    if (!TextUtils.isEmpty(tracker.campaign)) {
      params.put("campaign", tracker.campaign);
      Tracker.setCampaign(tracker, null);
    }

    Tracker.access$400(tracker, params);
    Tracker.access$600(tracker, params);
    Tracker.access$800(tracker, params);

    // Convert internal params to external params
    ParameterMap pm = tracker.parameterMap;
    Map params = this.params;
    Map convertedParams = new HashMap();

  
    for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      String param = (String) e.getKey();

      // Look up the parameter entry
      ParameterSpec p;
      // For example "&foo" is sent as "foo" with no default or formatter, so any non-null value
      // passes.
      if (param.startsWith("&")) { // Pass-through parameter, used without the prefix
        String originalParam = param.substring(1);
        p = new ParameterSpec(originalParam, null, null);
      } else {
        // Names without '&' and without an entry in the map are dropped.
        p = (ParameterSpec) pm.entries.get(param);
      }

      // Skip if p is null or if p's converted name is null
      if (p != null) {
        String convertedParamName = p.name;
        if (convertedParamName != null) {
          String value = (String) e.getValue();
          // Fix up the value using a ValueTransform if necessary
          String finalValue = value;
          if (p.formatter != null) {
            finalValue = p.formatter.transform(finalValue);
          }

          // If the value is null or matches the default value specified in ParameterSpec, then skip
          if (finalValue != null && !finalValue.equals(p.defaultValue)) {
            convertedParams.put(convertedParamName, finalValue);
          }
        }
      }
    }

    // The hit path is computed from the original map, which now includes the client ID and
    // campaign added above.
    tracker.hitDispatcher.putHit(convertedParams, hitTime,
        Tracker.getHitPath(tracker, this.params), tracker.hitOptions);
  }
}
