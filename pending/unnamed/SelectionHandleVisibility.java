/*
 * Zero-argument function that returns a boolean from AndroidSelectionHandles_androidKt for the
 * held OffsetProvider. Kind 0 calls i, and every other kind calls a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

public final class SelectionHandleVisibility implements hh0 {

   public final int kind;
   public final OffsetProvider provider;

   public SelectionHandleVisibility(OffsetProvider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      OffsetProvider provider = this.provider;
      boolean visible;
      switch (kind) {
      case 0:
         visible = AndroidSelectionHandles_androidKt.i(provider);
         break;
      default:
         visible = AndroidSelectionHandles_androidKt.a(provider);
         break;
      }

      // The boolean is autoboxed to a Boolean because invoke's return type is Object.
      return visible;
   }

}
