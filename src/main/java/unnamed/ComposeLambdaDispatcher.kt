package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenor.app.MainScreen

/**
 * Runs one of the app's singleton composable lambdas, chosen by index.
 */
class ComposeLambdaDispatcher(
    /**
     * Fixed at construction, so each instance always runs the same lambda. Callers rely on the
     * numbering, so existing index values must keep their meaning when cases are added or
     * reordered.
     */
    @JvmField val index: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a boxed Integer holding the change flags. Any other type throws
     * ClassCastException, and a null p2 throws NullPointerException when it is unboxed. The result
     * is Unit.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Several cases draw identical content, such as 11 to 14 and 26 to default. They still
        // stay separate because each reports its own trace key and source location, and merging
        // them would change what traces show.
        return when (index) {
            0 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                // When the low two flag bits equal 2, the parameters are reported unchanged and
                // the composer may skip this body. The low bit is passed through so that a forced
                // recomposition still runs it.
                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The start and end trace calls are each guarded by the same check, so an end
                    // event is only emitted while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventStart(-467714112, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$AdvancedPageKt.lambda\$-467714112.<anonymous> (AdvancedPage.kt:1189)");
                    }
                    // A null content description makes this arrow decorative, so it is not
                    // announced on its own. The tint comes from the current theme, which ties this
                    // group to the theme's colour scheme.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    // This must stay paired with the start call above. A start with no matching
                    // end would leave the trace unbalanced.
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    // On a skip, the composer has to move past the content recorded for this group
                    // last time. Otherwise later groups would read the wrong slots.
                    comp.skipToGroupEnd();
                }

                // Every self-contained case yields the shared unit value, whether it drew content
                // or skipped.
                Unit
            }
            3 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1254638893, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$AppNetworkBlockPageKt.lambda\$1254638893.<anonymous> (AppNetworkBlockPage.kt:173)");
                    }
                    // This back arrow carries a content description and passes 0L for the tint
                    // instead of a theme colour. Its final argument therefore differs from the
                    // themed arrows that pass 4.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            4 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-763196330, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$AppNetworkBlockPageKt.lambda\$-763196330.<anonymous> (AppNetworkBlockPage.kt:529)");
                    }
                    // This body emits nothing. Only the trace bracket runs, so the group stays
                    // empty while keeping its trace identity.
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            5 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(981889828, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$AppPickerDialogKt.lambda\$981889828.<anonymous> (AppPickerDialog.kt:118)");
                    }
                    // This is the same text as case 15 but a separate group with its own trace
                    // key. Every styling argument is left at its zero or null value.
                    draw(comp) { Text("\u641c\u7d22\u5e94\u7528\u540d\u79f0\u6216\u5305\u540d") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            6 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1221547931, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$AppPickerDialogKt.lambda\$-1221547931.<anonymous> (AppPickerDialog.kt:120)");
                    }
                    // This is the same icon call as case 16 and is kept apart for its trace key.
                    draw(comp) { Icon(Icons.Filled.Search, "\u641c\u7d22") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            7 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1449005087, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$AppPickerDialogKt.lambda\$1449005087.<anonymous> (AppPickerDialog.kt:128)");
                    }
                    // This is the same icon call as case 17 and is kept apart for its trace key.
                    draw(comp) { Icon(Icons.Filled.Clear, "\u6e05\u7a7a") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            10 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2014276151, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$DialSecretCodePageKt.lambda\$-2014276151.<anonymous> (DialSecretCodePage.kt:85)");
                    }
                    // The icon and colour are read into locals before the call. The colour lookup
                    // takes the composer, so it stays inside the executing branch.
                    // This is the only case that supplies every argument, an explicit 24 dp size
                    // and the theme's primary colour. That is why it passes 432 and 0 instead of
                    // the 48 and 4 or 12 used elsewhere.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            11 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1461270269, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$DialSecretCodePageKt.lambda\$-1461270269.<anonymous> (DialSecretCodePage.kt:157)");
                    }
                    // Cases 11 to 14 draw the same described arrow. Only their trace keys and
                    // source locations differ.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "\u6253\u5f00", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            12 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1905296390, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$DialSecretCodePageKt.lambda\$-1905296390.<anonymous> (DialSecretCodePage.kt:173)");
                    }
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "\u6253\u5f00", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            13 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(324590843, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$DialSecretCodePageKt.lambda\$324590843.<anonymous> (DialSecretCodePage.kt:189)");
                    }
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "\u6253\u5f00", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            14 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1740489220, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$DialSecretCodePageKt.lambda\$-1740489220.<anonymous> (DialSecretCodePage.kt:205)");
                    }
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "\u6253\u5f00", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            15 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(533247406, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$FreezeAppsDialogKt.lambda\$533247406.<anonymous> (FreezeAppsDialog.kt:160)");
                    }
                    // This matches case 5 apart from the trace key and source location.
                    draw(comp) { Text("\u641c\u7d22\u5e94\u7528\u540d\u79f0\u6216\u5305\u540d") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            16 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1167546415, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$FreezeAppsDialogKt.lambda\$1167546415.<anonymous> (FreezeAppsDialog.kt:162)");
                    }
                    // This matches case 6 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.Filled.Search, "\u641c\u7d22") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            17 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1685471337, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$FreezeAppsDialogKt.lambda\$1685471337.<anonymous> (FreezeAppsDialog.kt:172)");
                    }
                    // This matches case 7 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.Filled.Clear, "\u6e05\u7a7a") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            18 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(938380515, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$InstalledAppSelectorKt.lambda\$938380515.<anonymous> (InstalledAppSelector.kt:107)");
                    }
                    // This matches case 3 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de") }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            19 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(829992102, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons\$InstalledAppSelectorKt.lambda\$829992102.<anonymous> (InstalledAppSelector.kt:407)");
                    }
                    // This body emits nothing, like case 4. Only the trace bracket runs.
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            20 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1620416080, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$LiveTextNotificationPageKt.lambda\$-1620416080.<anonymous> (LiveTextNotificationPage.kt:267)");
                    }
                    // This uses the onBackground colour, where the other themed arrows use
                    // onSurfaceVariant. This arrow follows the background colour instead.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", tint = MaterialTheme.colorScheme.onBackground) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            21 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-739959035, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$LiveTextNotificationPageKt.lambda\$-739959035.<anonymous> (LiveTextNotificationPage.kt:324)");
                    }
                    // This matches cases 11 to 14 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "\u6253\u5f00", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            22 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(353157874, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons\$LiveTextNotificationPageKt.lambda\$353157874.<anonymous> (LiveTextNotificationPage.kt:408)");
                    }
                    // This has the same arrow and colour as case 21 but a different content
                    // description string.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "\u9009\u62e9", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            23 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-26195130, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$-26195130.<anonymous> (MainActivity.kt:109)");
                    }
                    // MainScreen receives 0 as its flags instead of this lambda's flags, so it
                    // makes its own change tracking from scratch.
                    draw(comp) { MainScreen() }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            24 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-375802479, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$-375802479.<anonymous> (MainActivity.kt:1277)");
                    }
                    // This body emits nothing. Only the trace bracket runs.
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            25 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1169910904, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$-1169910904.<anonymous> (MainActivity.kt:1283)");
                    }
                    // This body emits nothing, like case 24, and differs only in its trace key and
                    // source location.
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            26 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1870330567, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$-1870330567.<anonymous> (MainActivity.kt:1372)");
                    }
                    // This is a decorative arrow with no content description, the same as case 0.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            27 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-907536926, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$-907536926.<anonymous> (MainActivity.kt:1397)");
                    }
                    // This is identical to case 26 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            28 -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2052056641, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$2052056641.<anonymous> (MainActivity.kt:1423)");
                    }
                    // This is identical to case 26 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
            // This branch catches index 29 and every value the numbered cases do not list, so an
            // unexpected index still draws this arrow instead of throwing.
            else -> {
                val comp = p1 as Composer
                val flags = p2 as Int

                if (comp.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(716682912, flags, -1,
                                "com.fenbenor.app.ComposableSingletons\$MainActivityKt.lambda\$716682912.<anonymous> (MainActivity.kt:1449)");
                    }
                    // This is identical to case 26 apart from the trace key and source location.
                    draw(comp) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                Unit
            }
        }
    }

    // Runs a composable body on the composer handed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
