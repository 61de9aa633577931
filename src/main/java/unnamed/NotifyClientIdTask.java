package unnamed;

/**
 * Runnable for passing the client ID to a callback.
 */
final class NotifyClientIdTask implements Runnable {
 
  private Tracker tracker;

  /** Callback to notify. */
  private ClientIdCallback callback;

 
  NotifyClientIdTask(Tracker tracker, ClientIdCallback callback) {
    this.tracker = tracker;
    this.callback = callback;
  }

  /**
   * The client ID is read when the task runs, not when it is created.
   */
  @Override
  public final void run() {
    this.callback.onClientId(tracker.clientId);
  }

  
  
}
