// Stand-in for the analytics service SDK's hit dispatcher: putHit keeps each hit in `hits`,
// dispatch moves the kept hits to `dispatched`. Nothing is sent anywhere.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HitDispatcher {

  /** Hits given by putHit and not yet dispatched. */
  final List<Hit> hits = new ArrayList<Hit>();

  /** Hits that dispatch has handled. */
  final List<Hit> dispatched = new ArrayList<Hit>();

  void putHit(Map params, long hitTime, String path, List options) {
    hits.add(new Hit(params, hitTime, path, options));
  }

  void dispatch() {
    dispatched.addAll(hits);
    hits.clear();
  }

  /** One hit as putHit was given it. */
  static final class Hit {
    final Map params;
    final long hitTime;
    final String path;
    final List options;

    Hit(Map params, long hitTime, String path, List options) {
      this.params = params;
      this.hitTime = hitTime;
      this.path = path;
      this.options = options;
    }
  }
}
