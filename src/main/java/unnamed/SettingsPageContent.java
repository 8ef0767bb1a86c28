/*
 * Compose content lambda for a settings column, laid out one of two ways depending on which
 * constructor built it. The constructor taking enabled first sets kind 0, which renders four
 * switch rows and one action row; the one taking context first sets kind 1, which renders two
 * switch rows. Each row reads its checked value from a MutableState and gets a handler remembered
 * in the composer, rebuilt only when its compared inputs change. The column receiver passed to
 * invoke is never used.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.fenbenor.app.ui.ComposableSingletons$AdvancedPageKt;
import com.fenbenor.app.ui.theme.IOSComponentsKt;

public final class SettingsPageContent implements Function3 {
    public final int kind;
    public final Context context;
    public final boolean enabled;
    public final Function0 callback;
    public final CoroutineScope scope;
    /**
     * Kind 0 reads the first through fifth states; kind 1 uses all six, passing several of them
     * into handlers instead of reading them directly.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    /**
     * Context first, kind 1: the layout built in invoke's default branch.
     */
    public SettingsPageContent(Context context, boolean enabled, Function0 callback, CoroutineScope scope, MutableState firstState,
            MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState,
            MutableState sixthState) {
        this.kind = 1;
        this.context = context;
        this.enabled = enabled;
        this.callback = callback;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    /**
     * Enabled first, kind 0: the four-switch layout built in invoke's case 0.
     */
    public SettingsPageContent(boolean enabled, CoroutineScope scope, Context context, Function0 callback, MutableState firstState,
            MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState,
            MutableState sixthState) {
        this.kind = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.context = context;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke(Object column, Object composerValue, Object changedValue) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changedFlags = (Integer) changedValue;
                // The 0x11 mask tests bits 0 and 4 of the changed flags. A value of 16 (bit 4 set,
                // bit 0 clear) gives false and lets the composer skip, while 17 or 0 runs the
                // body. When shouldExecute returns false, skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    // The key and label passed here only identify this group in a trace; nothing
                    // else reads them.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1350653428, changedFlags, -1,
                                "com.fenbenor.app.ui.AdvancedPage.<anonymous>.<anonymous>.<anonymous> (AdvancedPage.kt:528)");
                    }
                    // Unboxing needs each state to hold a non-null Boolean, or this line throws
                    // NullPointerException.
                    boolean firstChecked = (Boolean) firstState.getValue();
                    // The non-short-circuit | evaluates every changed call, and the composer needs
                    // that because each call consumes its own slot. With ||, a true first result
                    // would skip the rest and shift every later slot.
                    boolean firstChanged = composer.changed(enabled) | composer.changedInstance(scope)
                            | composer.changedInstance(context) | composer.changed(callback);
                    // rememberedValue reads the next slot in order, so the rows must keep this
                    // order from one composition to the next. A new handler is stored when any
                    // compared input changed, or when the slot is still empty on first
                    // composition.
                    Object firstHandler = composer.rememberedValue();
                    if (firstChanged || firstHandler == Composer.Companion.getEmpty()) {
                        // Only the trailing number (3 here, then 4, 5 and 6) and the row's own
                        // state differ between the four switch handlers; enabled, scope, callback
                        // and context are captured by all of them.
                        firstHandler = new SettingSwitchCallback(enabled, scope, callback, context, firstState, 3);
                        composer.updateRememberedValue(firstHandler);
                    }
                    // All four switch rows follow the same read, remember and switch-item steps,
                    // separated by dividers. A new row has to repeat those steps in the same
                    // order, or the remembered slots stop lining up.
                    IOSComponentsKt.IOSSwitchItem("\u6e38\u620f\u52a8\u753b\u4e09\u500d\u901f",
                            "\u4e09\u500d\u901f\u6e38\u620f\u542f\u52a8\u8bfb\u6761\u65f6\u95f4", firstChecked,
                            (Function1) firstHandler, null, true, composer, 196662, 16);
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                    boolean secondChecked = (Boolean) secondState.getValue();
                    boolean secondChanged = composer.changed(enabled) | composer.changedInstance(scope)
                            | composer.changedInstance(context) | composer.changed(callback);
                    Object secondHandler = composer.rememberedValue();
                    if (secondChanged || secondHandler == Composer.Companion.getEmpty()) {
                        secondHandler = new SettingSwitchCallback(enabled, scope, callback, context, secondState, 4);
                        composer.updateRememberedValue(secondHandler);
                    }
                    IOSComponentsKt.IOSSwitchItem("\u5f3a\u5f00\u6781\u81f4\u6a21\u5f0f",
                            "\u624b\u673a\u6027\u80fd\u8fbe\u5230\u6781\u81f4\u72b6\u6001\uff0c\u5f00\u542f\u540e\u5f00\u53d1\u8005\u9009\u9879\u4f1a\u51fa\u73b0\u6781\u81f4\u6a21\u5f0f\u9009\u9879",
                            secondChecked, (Function1) secondHandler, null, true, composer, 196662, 16);
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                    boolean thirdChecked = (Boolean) thirdState.getValue();
                    boolean thirdChanged = composer.changed(enabled) | composer.changedInstance(scope)
                            | composer.changedInstance(context) | composer.changed(callback);
                    Object thirdHandler = composer.rememberedValue();
                    if (thirdChanged || thirdHandler == Composer.Companion.getEmpty()) {
                        thirdHandler = new SettingSwitchCallback(enabled, scope, callback, context, thirdState, 5);
                        composer.updateRememberedValue(thirdHandler);
                    }
                    IOSComponentsKt.IOSSwitchItem("\u5e72\u6389\u5e94\u7528\u9884\u52a0\u8f7d",
                            "\u5173\u95ed\u684c\u9762\u5e94\u7528\u9884\u52a0\u8f7d\u529f\u80fd", thirdChecked,
                            (Function1) thirdHandler, null, true, composer, 196662, 16);
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                    boolean fourthChecked = (Boolean) fourthState.getValue();
                    boolean fourthChanged = composer.changed(enabled) | composer.changedInstance(scope)
                            | composer.changedInstance(context) | composer.changed(callback);
                    Object fourthHandler = composer.rememberedValue();
                    if (fourthChanged || fourthHandler == Composer.Companion.getEmpty()) {
                        fourthHandler = new SettingSwitchCallback(enabled, scope, callback, context, fourthState, 6);
                        composer.updateRememberedValue(fourthHandler);
                    }
                    IOSComponentsKt.IOSSwitchItem("\u65f6\u95f4\u60ac\u6d6e\u7a97",
                            "\u5f00\u542f\u5f00\u53d1\u8005\u9009\u9879\u4e2d\u7684\u65f6\u95f4\u60ac\u6d6e\u7a97\uff0c\u663e\u793a\u79d2\u949f\uff0c\u5e76\u53ef\u901a\u8fc7\u63a7\u5236\u4e2d\u5fc3\u5feb\u901f\u5f00\u5173",
                            fourthChecked, (Function1) fourthHandler, null, true, composer, 196662, 16);
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                    // Context is left out of this key set because AdvancedItemClick does not
                    // capture it; the fifth state it does capture is not compared at all.
                    boolean actionChanged = composer.changed(enabled) | composer.changedInstance(scope)
                            | composer.changed(callback);
                    Object sceneAction = composer.rememberedValue();
                    if (actionChanged || sceneAction == Composer.Companion.getEmpty()) {
                        // The fifth state raises the Scene dialog, as the tab's Scene row does.
                        sceneAction = new AdvancedItemClick(enabled, callback, fifthState, 1);
                        composer.updateRememberedValue(sceneAction);
                    }
                    // The shared lambda from the composable singletons object fills the row's
                    // trailing content, and the remembered handler is passed as its no-argument
                    // action.
                    IOSComponentsKt.IOSListItem("\u6fc0\u6d3bScene",
                            "\u6267\u884cScene\u6fc0\u6d3b\u547d\u4ee4\uff0c\u4e0d\u9700\u8981\u624b\u52a8\u64cd\u4f5c\u5566",
                            (Function0) sceneAction, null, true,
                            ComposableSingletons$AdvancedPageKt.INSTANCE.getLambda$_1181854726$app(), composer,
                            221238, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int changedFlags = (Integer) changedValue;
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1744157137, changedFlags, -1,
                                "com.fenbenor.app.ui.pages.AppNetworkBlockPage.<anonymous>.<anonymous> (AppNetworkBlockPage.kt:186)");
                    }
                    boolean blockChecked = (Boolean) firstState.getValue();
                    boolean blockChanged = composer.changedInstance(context) | composer.changed(enabled)
                            | composer.changed(callback) | composer.changedInstance(scope);
                    Object blockHandler = composer.rememberedValue();
                    // thirdState, read through busyState, drives the sixth switch argument, which
                    // is true for every kind 0 row but here is the negation of thirdState.
                    State busyState = thirdState;
                    if (blockChanged || blockHandler == Composer.Companion.getEmpty()) {
                        // The handler captures secondState, thirdState and firstState, and it is
                        // rebuilt only when context, enabled, callback or scope changes.
                        blockHandler = new NetworkBlockSwitchCallback(context, enabled, callback, scope, secondState,
                                thirdState, firstState);
                        composer.updateRememberedValue(blockHandler);
                    }
                    IOSComponentsKt.IOSSwitchItem("\u7981\u6b62\u8f6f\u4ef6\u8054\u7f51", null, blockChecked,
                            (Function1) blockHandler, null, !(Boolean) busyState.getValue(), composer, 54, 16);
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                    State systemAppsState = fourthState;
                    boolean systemAppsChecked = (Boolean) systemAppsState.getValue();
                    // This handler keys on context alone, so a new enabled, callback or scope
                    // value does not rebuild it; it captures the fifth, fourth, second and sixth
                    // states with kind value 4.
                    boolean contextChanged = composer.changedInstance(context);
                    Object systemAppsHandler = composer.rememberedValue();
                    if (contextChanged || systemAppsHandler == Composer.Companion.getEmpty()) {
                        systemAppsHandler = new StateSwitchCallback(context, fifthState, fourthState, secondState,
                                sixthState, 4);
                        composer.updateRememberedValue(systemAppsHandler);
                    }
                    // The sixth argument is true only when both firstState and thirdState are
                    // false. For example, with firstState true, this switch gets false there even
                    // when thirdState is false.
                    IOSComponentsKt.IOSSwitchItem("\u663e\u793a\u7cfb\u7edf\u5e94\u7528",
                            "\u7cfb\u7edf\u5e94\u7528\u7981\u6b62\u8054\u7f51\u53ef\u80fd\u5f71\u54cd\u7cfb\u7edf\u529f\u80fd",
                            systemAppsChecked, (Function1) systemAppsHandler, null,
                            !(Boolean) firstState.getValue() && !(Boolean) busyState.getValue(), composer, 54, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
