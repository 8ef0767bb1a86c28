/*
 * Counts resumed activities and drives a shared lifecycle registry from that count. Only a resume
 * that brings the counter to 1 acts. The first such resume dispatches ON_RESUME and clears
 * resumeDispatchPending, and later ones cancel delayedPauseRunnable on handler.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleEvent {

   public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
   public int resumedCounter;
   public int startedCounter;
   public boolean resumeDispatchPending = true;
   public boolean stopDispatchPending = true;
   public final LifecycleStateRegistry lifecycleRegistry = new LifecycleStateRegistry(this, true);
   public final SwitchTask delayedPauseRunnable = new SwitchTask(this, 14);
   public final IndexedTask initializationRunnable = new IndexedTask(this, 22);
   public Handler handler;

   @Override
   public final LifecycleBase getLifecycle() {
      return this.lifecycleRegistry;
   }

   public final void activityResumed() {
      ++this.resumedCounter;
      if (this.resumedCounter == 1) {
         if (this.resumeDispatchPending) {
            this.lifecycleRegistry.handleEvent(Event.ON_RESUME);
            this.resumeDispatchPending = false;
         } else {
            Handler handler = this.handler;
            // Throws NullPointerException if handler has not been set by the time a later resume
            // reaches this branch.
            handler.getClass();
            handler.removeCallbacks(this.delayedPauseRunnable);
         }
      }

   }
}
