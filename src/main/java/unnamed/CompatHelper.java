/*
 * Static wrappers for platform calls. The scroll velocity call swallows LinkageError, while the
 * handwriting flag is set directly on EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class CompatHelper {

   public static void setContentVelocitySafely(NestedScrollView view, float velocity) {
      try {
         view.setFrameContentVelocity(velocity);
      } catch (LinkageError e) {
         // Not available on this platform version.
      }

   }

   public static void setStylusHandwritingEnabled(EditorInfo info, boolean enabled) {
      info.setStylusHandwritingEnabled(enabled);
   }
}
