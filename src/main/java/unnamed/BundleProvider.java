/*
 * Declares one method for types that can express themselves as a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
  Bundle toBundle();
}
