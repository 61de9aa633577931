package unnamed;

/**
 * Runnable for notifying listeners about changes in the tracker.
 */
final class NotifyListenerTask implements Runnable {
  
  private Tracker tracker;

  /** Listener to notify. */
  private AdConfigWrapper listener;

 
  NotifyListenerTask(Tracker tracker, AdConfigWrapper listener) {
    this.tracker = tracker;
    this.listener = listener;
  }

  /**
   * The opt-out flag is read when the task runs, so the listener gets its value at that moment.
   */
  @Override
  public final void run() {
    this.listener.setEnabled(tracker.optOut);
  }

 
}
