/*
 * Draws the body of the advanced settings column as a Compose content lambda: a status-bar icon
 * row and a notification-count row, then four switch rows, with a divider after each row except
 * the last. Each click or toggle callback is kept in the composer's remembered slots and rebuilt
 * only when the inputs it captures change, so a recomposition reuses the same callback objects.
 * The switch values are read from their MutableState fields on every run, while the callbacks get
 * those states along with the shared enabled flag, context, scope and onStatusIconChanged.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenbenor.app.ui.ComposableSingletons$AdvancedPageKt;
import com.fenbenor.app.ui.theme.IOSComponentsKt;

public final class AdvancedPageSettingsContent implements Function3 {
    public final MutableState aodEnabledState;
    public final MutableState autoRotateHintState;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final Function0 onStatusIconChanged;
    public final MutableState stackLaunchState;
    public final MutableState stackedBackgroundState;
    /**
     * Captured by all six row callbacks and part of each remember key, so a change here rebuilds
     * every callback.
     */
    public final boolean statusBarIconEnabled;
    public final MutableState statusBarIconState;
    public final MutableState hideWhiteBarState;
    /**
     * Shared by the count row's click action and by its trailing composable content.
     */
    public final MutableIntState notificationCount;

    public AdvancedPageSettingsContent(boolean statusBarIconEnabled, Function0 onStatusIconChanged, Context context, CoroutineScope coroutineScope, MutableState statusBarIconState, MutableIntState notificationCount, MutableState hideWhiteBarState, MutableState autoRotateHintState, MutableState stackedBackgroundState, MutableState stackLaunchState, MutableState aodEnabledState) {
        this.statusBarIconEnabled = statusBarIconEnabled;
        this.onStatusIconChanged = onStatusIconChanged;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.statusBarIconState = statusBarIconState;
        this.notificationCount = notificationCount;
        this.hideWhiteBarState = hideWhiteBarState;
        this.autoRotateHintState = autoRotateHintState;
        this.stackedBackgroundState = stackedBackgroundState;
        this.stackLaunchState = stackLaunchState;
        this.aodEnabledState = aodEnabledState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        columnScope.getClass();
        // The third argument holds the change bits. When changedArg & 17 equals 16, as with 16 or
        // 18, the first argument is false and the composer may skip, jumping to the group end and
        // returning Unit with no rows emitted.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace start and the matching end at the bottom run only while a composition trace is
        // recording; the key and label name this lambda in the trace.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1633593580, intValue, -1, "com.fenbenor.app.ui.AdvancedPage.<anonymous>.<anonymous>.<anonymous> (AdvancedPage.kt:889)");
        }
        boolean iconEnabled = this.statusBarIconEnabled;
        boolean changed = composer.changed(iconEnabled);
        Function0 onChanged = this.onStatusIconChanged;
        // Bitwise | instead of || makes every changed call run, and each call records its input in
        // the composer. Short-circuiting would leave some inputs unrecorded and throw off the next
        // comparison.
        boolean statusIconInputsChanged = changed | composer.changed(onChanged);
        Object statusIconClick = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Rebuilt when an input changed, or on first composition when rememberedValue returns the
        // Empty marker. Otherwise the remembered object is reused, and statusBarIconState alone is
        // not part of this key.
        if (statusIconInputsChanged || statusIconClick == companion.getEmpty()) {
            statusIconClick = new AdvancedItemClick(iconEnabled, onChanged, this.statusBarIconState, 0);
            composer.updateRememberedValue(statusIconClick);
        }
        // The trailing icon content comes from a shared singleton lambda, so only the click
        // callback has to be remembered here.
        IOSComponentsKt.IOSListItem("状态栏图标显示自定义", "隐藏设置里不能隐藏的状态栏图标", (Function0) statusIconClick, null, true, ComposableSingletons$AdvancedPageKt.INSTANCE.getLambda$1668169090$app(), composer, 221238, 8);
        IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
        boolean countEnabledChanged = composer.changed(iconEnabled);
        Context context = this.context;
        // The count action also captures context, which changedInstance compares by identity
        // rather than with equals.
        boolean countInputsChanged = countEnabledChanged | composer.changedInstance(context) | composer.changed(onChanged);
        Object countClick = composer.rememberedValue();
        MutableIntState count = this.notificationCount;
        if (countInputsChanged || countClick == companion.getEmpty()) {
            ActionFunction actionFunction = new ActionFunction(iconEnabled, context, onChanged, count, 0);
            composer.updateRememberedValue(actionFunction);
            countClick = actionFunction;
        }
        // The trailing content is a composable lambda remembered under its own key, built from
        // CaseLambda over count, so it can recompose apart from this row's click callback.
        IOSComponentsKt.IOSListItem("通知图标显示个数", "突破设置3个限制，不过由于摄像头限制还是会出现...", (Function0) countClick, null, true, (Function2) ComposableLambdaKt.rememberComposableLambda(-1629785095, true, new CaseLambda(count, 2), composer, 54), composer, 221238, 8);
        IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
        MutableState hideWhiteBar = this.hideWhiteBarState;
        // Reading the state value while composing means a change to hideWhiteBarState recomposes
        // this lambda; the toggle callback is not keyed on the value and stays the same.
        boolean hideWhiteBarValue = (Boolean) hideWhiteBar.getValue();
        boolean hideBarEnabledChanged = composer.changed(iconEnabled);
        CoroutineScope coroutineScope = this.coroutineScope;
        boolean hideBarInputsChanged = hideBarEnabledChanged | composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changed(onChanged);
        Object hideBarToggle = composer.rememberedValue();
        if (hideBarInputsChanged || hideBarToggle == companion.getEmpty()) {
            // SettingSwitchCallback serves three rows, and its last argument, 0 here, tells them
            // apart.
            hideBarToggle = new SettingSwitchCallback(iconEnabled, coroutineScope, onChanged, context, hideWhiteBar, 0);
            composer.updateRememberedValue(hideBarToggle);
        }
        IOSComponentsKt.IOSSwitchItem("隐藏小白条", "隐藏底部导航手势条，获得更沉浸的体验", hideWhiteBarValue, (Function1) hideBarToggle, null, true, composer, 196662, 16);
        IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
        MutableState autoRotateHint = this.autoRotateHintState;
        boolean autoRotateHintValue = (Boolean) autoRotateHint.getValue();
        boolean rotateInputsChanged = composer.changed(iconEnabled) | composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changed(onChanged);
        Object rotateToggle = composer.rememberedValue();
        if (rotateInputsChanged || rotateToggle == companion.getEmpty()) {
            SettingSwitchCallback rotateAction = new SettingSwitchCallback(iconEnabled, coroutineScope, onChanged, context, autoRotateHint, 1);
            composer.updateRememberedValue(rotateAction);
            rotateToggle = rotateAction;
        }
        IOSComponentsKt.IOSSwitchItem("关闭自动旋转建议", "关闭旋转屏幕时左下角弹出的旋转提示的图标", autoRotateHintValue, (Function1) rotateToggle, null, true, composer, 196662, 16);
        IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
        MutableState stackedBackground = this.stackedBackgroundState;
        boolean stackedBackgroundValue = (Boolean) stackedBackground.getValue();
        boolean stackInputsChanged = composer.changed(iconEnabled) | composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changed(onChanged);
        Object stackToggle = composer.rememberedValue();
        if (stackInputsChanged || stackToggle == companion.getEmpty()) {
            // Forced stacking uses ScreenActionDispatcher, which also captures stackLaunchState
            // and the switch state. Only the four compared inputs decide whether it is rebuilt.
            stackToggle = new ScreenActionDispatcher(iconEnabled, coroutineScope, onChanged, this.stackLaunchState, context, stackedBackground);
            composer.updateRememberedValue(stackToggle);
        }
        IOSComponentsKt.IOSSwitchItem("强开堆叠后台", "针对已安装支持堆叠后台的桌面，但未出现堆叠排布的机型，可尝试开启此功能。", stackedBackgroundValue, (Function1) stackToggle, null, true, composer, 196662, 16);
        IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
        MutableState aodEnabled = this.aodEnabledState;
        boolean aodEnabledValue = (Boolean) aodEnabled.getValue();
        boolean aodInputsChanged = composer.changed(iconEnabled) | composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changed(onChanged);
        Object aodToggle = composer.rememberedValue();
        if (aodInputsChanged || aodToggle == companion.getEmpty()) {
            // The selector value 2 must stay distinct from the values used by the other
            // SettingSwitchCallback rows.
            SettingSwitchCallback aodAction = new SettingSwitchCallback(iconEnabled, coroutineScope, onChanged, context, aodEnabled, 2);
            composer.updateRememberedValue(aodAction);
            aodToggle = aodAction;
        }
        // The AOD row is the last one, so no divider follows it.
        IOSComponentsKt.IOSSwitchItem("15SP全天候AOD", "为不支持始终显示的小米15SP提供支持", aodEnabledValue, (Function1) aodToggle, null, true, composer, 196662, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
