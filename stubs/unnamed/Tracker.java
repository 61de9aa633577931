// Stand-in for the analytics service SDK's Tracker: the state that SendHitTask, FlushTask,
// NotifyClientIdTask and NotifyListenerTask read, and the static helpers SendHitTask calls.
// Nothing is sent anywhere: hits end in hitDispatcher's lists.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Tracker {

  boolean optOut;

  String clientId;

  /** Campaign carried by the next hit only. */
  String campaign;

  final ParameterMap parameterMap = new ParameterMap();

  final HitDispatcher hitDispatcher = new HitDispatcher();

  final List hitOptions = new ArrayList();

  /** Sets the campaign (SendHitTask clears it once a hit has carried it). */
  static String setCampaign(Tracker tracker, String campaign) {
    tracker.campaign = campaign;
    return campaign;
  }

  /** Whether the hit is left out: the stand-in leaves none out. */
  static boolean isHitLeftOut(Tracker tracker, Map params) {
    return false;
  }

  /** Adds the tracker's own parameters to a hit: the stand-in has none. */
  static void access$400(Tracker tracker, Map params) {
  }

  /** Adds the tracker's own parameters to a hit: the stand-in has none. */
  static void access$600(Tracker tracker, Map params) {
  }

  /** Adds the tracker's own parameters to a hit: the stand-in has none. */
  static void access$800(Tracker tracker, Map params) {
  }

  /** The path a hit goes to: the stand-in sends nowhere, so none. */
  static String getHitPath(Tracker tracker, Map params) {
    return null;
  }
}
