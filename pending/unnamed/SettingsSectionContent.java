/*
 * Draws one of three settings sections into a column, chosen by kind. Each section follows the
 * same composable pattern. The pattern checks from the changed mask whether to run or skip. Click
 * handlers are remembered, tracing brackets the body when it is on, and the shared state is read
 * to fill the rows. Kind 0 shows a single list item built from string resources, and kind 1 shows
 * a switch bound to a Boolean state. Any other kind shows two permission rows, whose subtitles and
 * flags come from a NotificationPermissionStatus state.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.fenbenor.app.ComposableSingletons$MainActivityKt;
import com.fenbenor.app.R;
import com.fenbenor.app.notification.NotificationPermissionStatus;
import com.fenbenor.app.ui.theme.IOSComponentsKt;

public final class SettingsSectionContent implements ColumnContent {
    /**
     * Only kinds 0 and 1 are matched by value. Every other kind draws the permission rows and
     * expects state to hold a NotificationPermissionStatus.
     */
    public final int kind;
    public final Context context;
    public final MutableState state;

    public SettingsSectionContent(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    /**
     * Every branch casts the three arguments to a column scope, a Composer and an Integer. Every
     * branch returns Unit.
     */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        int kind = this.kind;
        MutableState state = this.state;
        Context context = this.context;
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // This getClass call only makes a null scope throw. The scope is not otherwise
                // used.
                scope.getClass();
                // When shouldExecute says no, skipToGroupEnd reuses the previous output instead of
                // emitting new rows.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Trace start and end are both guarded by the same check, inside the executed
                    // branch, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(625656675, intValue, -1,
                                "com.fenbenor.app.AuthorPage.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1143)");
                    }
                    String stringResource =
                            StringResources_androidKt.stringResource(R.string.donate_button, composer, 0);
                    String stringResource2 =
                            StringResources_androidKt.stringResource(R.string.donate_subtitle, composer, 0);
                    // The click handler is rebuilt only on first composition, when nothing is
                    // remembered yet, or when the context instance changes. Changes to state alone
                    // keep the earlier handler, which holds the same state object.
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new StateClickLambda(state, context);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IOSComponentsKt.IOSListItem(stringResource, stringResource2, (Function0) rememberedValue,
                            null, false, ComposableSingletons$MainActivityKt.INSTANCE.getLambda$1369848629$app(),
                            composer, 196608, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope = (ColumnScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                scope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1153050725, intValue, -1,
                                "com.fenbenor.app.AuthorPage.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1198)");
                    }
                    // The switch value is read from the state on each run, so a new Boolean in the
                    // state updates the switch without rebuilding the handler.
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    boolean changed2 = composer.changedInstance(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        // The trailing 1 is passed to ActivationLambda as a separate argument,
                        // alongside the context and the state.
                        rememberedValue2 = new ActivationLambda(context, state, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The title and subtitle are fixed literals here and are not loaded from
                    // resources.
                    IOSComponentsKt.IOSSwitchItem("隐藏后台", "在最近任务中隐藏玄戒工具箱", booleanValue,
                            (Function1) rememberedValue2, null, false, composer, 54, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scope = (ColumnScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                scope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1466806332, intValue, -1,
                                "com.fenbenor.app.ui.pages.NotificationManagerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationManagerPage.kt:245)");
                    }
                    NotificationPermissionStatus permissionStatus = (NotificationPermissionStatus) state.getValue();
                    NotificationPermissionStatus notificationPermissionStatus = NotificationPermissionStatus.NOTIFICATION_DISABLED;
                    // Only NOTIFICATION_DISABLED selects the first subtitle literal; every other
                    // status selects the second.
                    String appNotificationStatusSubtitle = permissionStatus == notificationPermissionStatus ?
                            "点击此处开启应用通知权限" : "应用通知权限已开启";
                    // The state is read again instead of reusing permissionStatus. Both reads
                    // occur in the same composition pass.
                    boolean appNotificationDisabled = (NotificationPermissionStatus) state.getValue() == notificationPermissionStatus;
                    boolean changed3 = composer.changedInstance(context);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                        // The integer argument of each StateClickLambda (3 here, 4 below) is what
                        // sets the two permission row handlers apart. Both handlers are keyed on
                        // the context in the same way.
                        rememberedValue3 = new StateClickLambda(context, state, 3);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    IOSComponentsKt.IOSListItem("应用通知权限", appNotificationStatusSubtitle, (Function0) rememberedValue3,
                            null, appNotificationDisabled, ComposableLambdaKt.rememberComposableLambda(463039538, true,
                                    new DialogContentLambda4(state, 6), composer, 54), composer, 196614, 8);
                    // A divider separates the two permission rows.
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                    NotificationPermissionStatus permissionStatus2 = (NotificationPermissionStatus) state.getValue();
                    NotificationPermissionStatus notificationPermissionStatus2 = NotificationPermissionStatus.LISTENER_NOT_ENABLED;
                    // The second row uses a three-way choice. LISTENER_NOT_ENABLED selects the
                    // first literal and GRANTED the second. Any other status, including
                    // NOTIFICATION_DISABLED, falls to the third. With NOTIFICATION_DISABLED, the
                    // first row's flag is true, this row shows the third literal and its flag is
                    // false.
                    String listenerStatusSubtitle = permissionStatus2 == notificationPermissionStatus2 ?
                            "点击此处授权通知访问权限" : state.getValue() == NotificationPermissionStatus.GRANTED ?
                            "通知访问权限已开启" : "需要先开启应用通知权限";
                    boolean listenerNotEnabled = state.getValue() == notificationPermissionStatus2;
                    boolean changed4 = composer.changedInstance(context);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion_2.getEmpty()) {
                        rememberedValue4 = new StateClickLambda(context, state, 4);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    IOSComponentsKt.IOSListItem("通知访问权限", listenerStatusSubtitle, (Function0) rememberedValue4,
                            null, listenerNotEnabled, ComposableLambdaKt.rememberComposableLambda(1869217193, true,
                                    new DialogContentLambda4(state, 7), composer, 54), composer, 196614, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
