/*
 * Holds one tracker and, each time it runs, calls dispatch on that tracker's hit dispatcher.
 */
package unnamed;

/**
 * Runnable for flushing the queue.
 */
final class FlushTask implements Runnable {
  private Tracker tracker;

 
  FlushTask(Tracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void run() {
    tracker.hitDispatcher.dispatch();
  }
  
}
