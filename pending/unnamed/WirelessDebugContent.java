/*
 * Composable content for a wireless debugging page that picks one of two renderings by selector,
 * driven by a State holding a WirelessDebuggingManager connection state. Selector 0 draws a list
 * item that starts the service, enabled only while the state is neither Connecting nor Connected,
 * and adds an error message block when the state is Error. Any other selector draws a
 * ConnectionStatusBar for the current state. Both branches keep their click action in the
 * composer's remembered slot, rebuild it only when the Context instance changes, and skip to the
 * group end when the composer reports no work.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.ui.pages.ConnectionStatusBarKt;
import com.fenbenor.app.ui.theme.IOSComponentsKt;

public final class WirelessDebugContent implements ColumnContent {
    public final int selector;
    public final Context context;
    /**
     * Read on each invocation, so the chosen labels and blocks follow its current value.
     */
    public final State connectionState;

    public WirelessDebugContent(Context context, State state, int selector) {
        this.selector = selector;
        this.context = context;
        this.connectionState = state;
    }

    @Override // unnamed.ColumnContent
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Stays false, so the default branch's skip test reduces to the same check as selector 0.
        boolean forced = false;
        State state = this.connectionState;
        Context context = this.context;
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Runs the body unless the changed flags masked with 17 equal exactly 16; e.g. 16
                // skips, while 17 or 0 executes. The low bit is passed on as the second argument.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Trace events are emitted only while a trace is in progress, and the matching
                    // end call is guarded the same way.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1114087744, intValue, -1, "com.example.app.ui.pages.WirelessDebugPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WirelessDebugPage.kt:369)");
                    }
                    // The secondary text takes one label while Connecting and the other label in
                    // every other state.
                    String str = (WirelessDebuggingManager.ConnectionState) state.getValue() instanceof WirelessDebuggingManager.ConnectionState.Connecting ? "正在启动..." : "点击启动";
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    // Reuses the remembered action unless the Context instance changed or the slot
                    // is still empty, so the same ContextAction survives recompositions.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ContextAction(context, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The enabled flag is false while Connecting or Connected, so the item can be
                    // tapped only from other states.
                    IOSComponentsKt.IOSListItem("启动服务", str, (Function0) rememberedValue, null,
                            !((WirelessDebuggingManager.ConnectionState) state.getValue() instanceof WirelessDebuggingManager.ConnectionState.Connecting)
                                    && !((WirelessDebuggingManager.ConnectionState) state.getValue() instanceof WirelessDebuggingManager.ConnectionState.Connected),
                            ComposableLambdaKt.rememberComposableLambda(226148526, true, new StateComposable(state, 2), composer, 54),
                            composer, 196614, 8);
                    // The two branches open replace groups with distinct keys so the composer
                    // keeps their slot contents apart; the else branch opens an empty group for
                    // that reason.
                    if ((WirelessDebuggingManager.ConnectionState) state.getValue() instanceof WirelessDebuggingManager.ConnectionState.Error) {
                        composer.startReplaceGroup(-1717305577);
                        IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                        // Inline Column layout with 16 dp padding on every side, children stacked
                        // from the top and aligned to the start.
                        Modifier paddedModifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16.0f));
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0 constructor = companion.getConstructor();
                        // A missing applier is reported before any node is created.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // A new layout node is created on first composition, and later passes
                        // reuse the existing one.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer composer4 = Updater.constructor_impl(composer);
                        Function2 setKeyHash = LayoutNodeHelper.setPolicyAndLocals(companion, composer4, measurePolicy, composer4, currentCompositionLocalMap);
                        // The composite key hash is written only on insertion or when the
                        // remembered hash differs, which avoids redundant updates.
                        if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compoundKeyHash)) {
                            LayoutNodeHelper.applyKeyHash(setKeyHash, compoundKeyHash, composer4, compoundKeyHash);
                        }
                        Updater.set_impl(composer4, materializedModifier, companion.getSetModifier());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        // The state is read again and cast to Error to match the check above; its
                        // message is drawn in the theme's error color with the small body style.
                        String str1 = ((WirelessDebuggingManager.ConnectionState.Error) state.getValue()).getMessage();
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        TextKt.Text_Nvy7gAk(str1, null, theme.getColorScheme(composer, 6).getError_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBodySmall(), composer, 0, 0, 131066);
                        // Closes the layout node and then the replace group, in the reverse of the
                        // order they were opened.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1716772222);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously composed output for this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 17) != 16 ? true : forced, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(755906969, intValue, -1, "com.example.app.ui.pages.WirelessDebugPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WirelessDebugPage.kt:150)");
                    }
                    // Reads the state once and passes it to the status bar together with the
                    // remembered action.
                    WirelessDebuggingManager.ConnectionState value = (WirelessDebuggingManager.ConnectionState) state.getValue();
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ContextAction(context, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ConnectionStatusBarKt.ConnectionStatusBar(value, (Function0) rememberedValue, composer, WirelessDebuggingManager.ConnectionState.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns Unit whether the body ran or was skipped.
                return unit;
            }
        }
    }
}
