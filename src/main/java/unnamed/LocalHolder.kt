/*
 * Holds one composition local that reads null wherever no provider supplies a value.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object LocalHolder {
  val defaultLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }
}
