package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.ComposableSingletons$AndroidDialog_androidKt;
import androidx.compose.ui.window.ComposableSingletons$AndroidPopup_androidKt;

import com.fenbenor.app.MainActivityKt;

/**
 * Runs one of the app's singleton composable lambdas, chosen by index.
 */
public final class ComposeLambdaDispatcher implements ComposeFunction2 {
    /**
     * Fixed at construction, so each instance always runs the same lambda. Callers rely on the
     * numbering, so existing index values must keep their meaning when cases are added or
     * reordered.
     */
    public final int index;

    /**
     * No range check. Any value outside 0 to 28, including a negative one, falls through to the
     * default branch instead of failing.
     */
    public ComposeLambdaDispatcher(int index) {
        this.index = index;
    }

    /**
     * p1 must be a Composer and p2 a boxed Integer holding the change flags. Any other type throws
     * ClassCastException, and a null p2 throws NullPointerException when it is unboxed. The result
     * is UnitValue.INSTANCE, except in the delegating cases, which return whatever their callee
     * returns.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Several cases draw identical content, such as 11 to 14 and 26 to default. They still
        // stay separate because each reports its own trace key and source location, and merging
        // them would change what traces show.
        return switch (index) {
            case 0 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                // When the low two flag bits equal 2, the parameters are reported unchanged and
                // the composer may skip this body. The low bit is passed through so that a forced
                // recomposition still runs it.
                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The start and end trace calls are each guarded by the same check, so an end
                    // event is only emitted while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-467714112, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$AdvancedPageKt.lambda$-467714112.<anonymous> (AdvancedPage.kt:1189)");
                    }
                    // A null content description makes this arrow decorative, so it is not
                    // announced on its own. The tint comes from the current theme, which ties this
                    // group to the theme's colour scheme.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            null, null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    // This must stay paired with the start call above. A start with no matching
                    // end would leave the trace unbalanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip, the composer has to move past the content recorded for this group
                    // last time. Otherwise later groups would read the wrong slots.
                    comp.skipToGroupEnd();
                }

                // Every self-contained case yields the shared unit value, whether it drew content
                // or skipped.
                yield UnitValue.INSTANCE;
            }
            case 1 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                // This delegates with the flags unchanged, so the callee makes its own skip
                // decision. This case has no trace bracket of its own.
                yield ComposableSingletons$AndroidDialog_androidKt.a(comp, flags);
            }
            case 2 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                // This delegates in the same way as case 1, with the flags passed through
                // untouched.
                yield ComposableSingletons$AndroidPopup_androidKt.a(comp, flags);
            }
            case 3 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1254638893, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$AppNetworkBlockPageKt.lambda$1254638893.<anonymous> (AppNetworkBlockPage.kt:173)");
                    }
                    // This back arrow carries a content description and passes 0L for the tint
                    // instead of a theme colour. Its final argument therefore differs from the
                    // themed arrows that pass 4.
                    IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u8fd4\u56de", null, 0L, comp, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 4 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-763196330, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$AppNetworkBlockPageKt.lambda$-763196330.<anonymous> (AppNetworkBlockPage.kt:529)");
                    }
                    // This body emits nothing. Only the trace bracket runs, so the group stays
                    // empty while keeping its trace identity.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 5 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(981889828, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$AppPickerDialogKt.lambda$981889828.<anonymous> (AppPickerDialog.kt:118)");
                    }
                    // This is the same text as case 15 but a separate group with its own trace
                    // key. Every styling argument is left at its zero or null value.
                    TextKt.Text_Nvy7gAk("\u641c\u7d22\u5e94\u7528\u540d\u79f0\u6216\u5305\u540d", null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0,
                            262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 6 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1221547931, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$AppPickerDialogKt.lambda$-1221547931.<anonymous> (AppPickerDialog.kt:120)");
                    }
                    // This is the same icon call as case 16 and is kept apart for its trace key.
                    IconKt.Icon_ww6aTOc_3(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "\u641c\u7d22", null, 0L,
                            comp, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 7 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1449005087, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$AppPickerDialogKt.lambda$1449005087.<anonymous> (AppPickerDialog.kt:128)");
                    }
                    // This is the same icon call as case 17 and is kept apart for its trace key.
                    IconKt.Icon_ww6aTOc_3(ClearKt.getClear(Icons.INSTANCE.getDefault()), "\u6e05\u7a7a", null, 0L,
                            comp, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 8 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                // Case 8 calls b and case 9 calls a. The index order does not follow the callee
                // names, so swapping them would change which lambda each caller gets.
                yield ComposableSingletons$CompositionKt.b(comp, flags);
            }
            case 9 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                yield ComposableSingletons$CompositionKt.a(comp, flags);
            }
            case 10 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2014276151, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$DialSecretCodePageKt.lambda$-2014276151.<anonymous> (DialSecretCodePage.kt:85)");
                    }
                    // The icon and colour are read into locals before the call. The colour lookup
                    // takes the composer, so it stays inside the executing branch.
                    ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    long primaryColor = MaterialTheme.INSTANCE.getColorScheme(comp, 6).getPrimary_0d7_KjU();
                    // This is the only case that supplies every argument, an explicit 24 dp size
                    // and the theme's primary colour. That is why it passes 432 and 0 instead of
                    // the 48 and 4 or 12 used elsewhere.
                    IconKt.Icon_ww6aTOc_3(arrowBack, "\u8fd4\u56de",
                            SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24.0F)), primaryColor,
                            comp, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 11 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1461270269, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$DialSecretCodePageKt.lambda$-1461270269.<anonymous> (DialSecretCodePage.kt:157)");
                    }
                    // Cases 11 to 14 draw the same described arrow. Only their trace keys and
                    // source locations differ.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u6253\u5f00", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 12 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1905296390, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$DialSecretCodePageKt.lambda$-1905296390.<anonymous> (DialSecretCodePage.kt:173)");
                    }
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u6253\u5f00", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 13 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(324590843, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$DialSecretCodePageKt.lambda$324590843.<anonymous> (DialSecretCodePage.kt:189)");
                    }
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u6253\u5f00", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 14 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1740489220, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$DialSecretCodePageKt.lambda$-1740489220.<anonymous> (DialSecretCodePage.kt:205)");
                    }
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u6253\u5f00", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 15 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(533247406, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$FreezeAppsDialogKt.lambda$533247406.<anonymous> (FreezeAppsDialog.kt:160)");
                    }
                    // This matches case 5 apart from the trace key and source location.
                    TextKt.Text_Nvy7gAk("\u641c\u7d22\u5e94\u7528\u540d\u79f0\u6216\u5305\u540d", null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0,
                            262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 16 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1167546415, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$FreezeAppsDialogKt.lambda$1167546415.<anonymous> (FreezeAppsDialog.kt:162)");
                    }
                    // This matches case 6 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "\u641c\u7d22", null, 0L,
                            comp, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 17 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1685471337, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$FreezeAppsDialogKt.lambda$1685471337.<anonymous> (FreezeAppsDialog.kt:172)");
                    }
                    // This matches case 7 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(ClearKt.getClear(Icons.INSTANCE.getDefault()), "\u6e05\u7a7a", null, 0L,
                            comp, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 18 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(938380515, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$InstalledAppSelectorKt.lambda$938380515.<anonymous> (InstalledAppSelector.kt:107)");
                    }
                    // This matches case 3 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u8fd4\u56de", null, 0L, comp, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 19 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(829992102, flags, -1,
                                "com.fenbenor.app.ui.ComposableSingletons$InstalledAppSelectorKt.lambda$829992102.<anonymous> (InstalledAppSelector.kt:407)");
                    }
                    // This body emits nothing, like case 4. Only the trace bracket runs.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 20 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1620416080, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$LiveTextNotificationPageKt.lambda$-1620416080.<anonymous> (LiveTextNotificationPage.kt:267)");
                    }
                    // This uses the onBackground colour, where the other themed arrows use
                    // onSurfaceVariant. This arrow follows the background colour instead.
                    IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u8fd4\u56de", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnBackground_0d7_KjU(), comp,
                            48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 21 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-739959035, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$LiveTextNotificationPageKt.lambda$-739959035.<anonymous> (LiveTextNotificationPage.kt:324)");
                    }
                    // This matches cases 11 to 14 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u6253\u5f00", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 22 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(353157874, flags, -1,
                                "com.fenbenor.app.ui.pages.ComposableSingletons$LiveTextNotificationPageKt.lambda$353157874.<anonymous> (LiveTextNotificationPage.kt:408)");
                    }
                    // This has the same arrow and colour as case 21 but a different content
                    // description string.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            "\u9009\u62e9", null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 23 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-26195130, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$-26195130.<anonymous> (MainActivity.kt:109)");
                    }
                    // MainScreen receives 0 as its flags instead of this lambda's flags, so it
                    // makes its own change tracking from scratch.
                    MainActivityKt.MainScreen(comp, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 24 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-375802479, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$-375802479.<anonymous> (MainActivity.kt:1277)");
                    }
                    // This body emits nothing. Only the trace bracket runs.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 25 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1169910904, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$-1169910904.<anonymous> (MainActivity.kt:1283)");
                    }
                    // This body emits nothing, like case 24, and differs only in its trace key and
                    // source location.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 26 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1870330567, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$-1870330567.<anonymous> (MainActivity.kt:1372)");
                    }
                    // This is a decorative arrow with no content description, the same as case 0.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            null, null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 27 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-907536926, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$-907536926.<anonymous> (MainActivity.kt:1397)");
                    }
                    // This is identical to case 26 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            null, null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            case 28 -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2052056641, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$2052056641.<anonymous> (MainActivity.kt:1423)");
                    }
                    // This is identical to case 26 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            null, null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
            // This branch catches index 29 and every value the numbered cases do not list, so an
            // unexpected index still draws this arrow instead of throwing.
            default -> {
                Composer comp = (Composer) p1;
                int flags = (int) p2;

                if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(716682912, flags, -1,
                                "com.fenbenor.app.ComposableSingletons$MainActivityKt.lambda$716682912.<anonymous> (MainActivity.kt:1449)");
                    }
                    // This is identical to case 26 apart from the trace key and source location.
                    IconKt.Icon_ww6aTOc_3(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE),
                            null, null,
                            MaterialTheme.INSTANCE.getColorScheme(comp, 6).getOnSurfaceVariant_0d7_KjU(),
                            comp, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }

                yield UnitValue.INSTANCE;
            }
        };
    }
}
