package unnamed

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.WideNavigationRail_androidKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.graphics.vector.VectorComposeKt

/**
 * Returns the value selected by [id].
 */
class SwitchSupplier(val id: Int) : () -> Any? {
    /**
     * Ids 1 and 13 to 15, and any id outside 0 to 26, return Unit instead of a value.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> SurfaceKt.a()
            1 -> Unit
            2 -> TextContextMenuProviderKt.a()
            3 -> TextContextMenuProviderKt.b()
            4 -> TextKt.c()
            5 -> TextLinkScope.f()
            6 -> TextLinkScope.g()
            7 -> TextSelectionColorsKt.a()
            8 -> TopAppBarDefaults.d()
            9 -> TopAppBarDefaults.a()
            10 -> TopAppBarDefaults.c()
            11 -> TopAppBarDefaults.b()
            12 -> TypographyKt.a()
            13, 14, 15 -> Unit
            16 -> VectorComponent.c()
            17 -> VectorComposeKt.z()
            18 -> VectorComposeKt.q()
            // Each call allocates a fresh state holder. Ids 19, 20 and 22 start at false, and 21
            // starts at null.
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(false)
            21 -> mutableStateOf(null)
            22 -> mutableStateOf(false)
            23 -> WideNavigationRailKt.f()
            24 -> WideNavigationRailKt.b()
            25 -> WideNavigationRail_androidKt.c()
            26 -> {
                // Picks the backend matching the window extensions API level; null when unavailable
                var backend: ExtensionBackend? = null
                try {
                    // A null class loader means no provider is built, and the result is null.
                    val classLoader = WindowExtensionsHost::class.java.classLoader
                    val provider = if (classLoader != null) {
                        LayoutComponentProvider(classLoader, ExtensionsAdapter(classLoader, 0))
                    } else {
                        null
                    }
                    if (provider != null) {
                        val component = provider.loadComponent()
                        if (component != null) {
                            val adapter = ExtensionsAdapter(classLoader, 0)
                            val apiLevel = ExtensionsLevel.current()
                            // Levels are checked from the highest down, so the newest matching
                            // backend wins. For example, level 7 picks V6, and a level of 0 or
                            // below gets the base ExtensionBackend.
                            backend = when {
                                apiLevel >= 9 -> ExtensionBackendV9(component, adapter)
                                apiLevel >= 6 -> ExtensionBackendV6(component, adapter)
                                apiLevel >= 2 -> ExtensionBackendV2(component, adapter)
                                apiLevel == 1 -> ExtensionBackendV1(component, adapter)
                                else -> ExtensionBackend()
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
                // Any Throwable thrown while loading, including errors from missing classes, is
                // caught here and leaves the result null.
                backend
            }
            else -> Unit
        }
    }
}
