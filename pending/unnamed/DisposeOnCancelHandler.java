/*
 * Completion node that disposes its held handle when cancelled; isEnabled always returns false.
 */
package unnamed;

public final class DisposeOnCancelHandler extends CompletionNode {

   public final Disposable disposable;

   public DisposeOnCancelHandler(Disposable handle) {
      this.disposable = handle;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      this.disposable.dispose();
   }

}
