/*
 * Runs one of four short coroutine bodies, selected by label, against the object in flag and the
 * enabled switch. invoke makes a fresh copy through create, carrying label, flag and enabled over
 * and ignoring the value passed in, then runs that copy's invokeSuspend at once. No branch
 * suspends, so each body completes within that call. Labels 1 and 2 change device settings through
 * ShizukuUtils and report success as a Boolean; label 1 also keeps a backup of the earlier value
 * through AdvancedFeatureStateManager.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.AdvancedFeatureStateManager;

/**
 * Coroutine body with four behaviours chosen by label. 0 sets a View, 1 switches the game
 * animation speed setting, 2 switches per-package networking, and 3 shows a loading text. flag
 * must have the type its label casts to.
 */
public final class SuspendToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int label;
    public final Object flag;
    public final boolean enabled;

    /**
     * This constructor always yields label 0, so flag must be a View.
     */
    public SuspendToggle(View host, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        flag = host;
        this.enabled = enabled;
    }

    public SuspendToggle(boolean enabled, Object target, Continuation continuation, int label) {
        super(2, continuation);
        // Labels outside 0 to 3 fall into every default branch and behave as label 3, which casts
        // flag to TextView.
        this.label = label;
        this.enabled = enabled;
        flag = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return switch (label) {
            case 0 -> new SuspendToggle((View) flag, enabled, completion);
            case 1 -> new SuspendToggle(enabled, (Context) flag, completion, 1);
            case 2 -> new SuspendToggle(enabled, (String) flag, completion, 2);
            default -> new SuspendToggle(enabled, (TextView) flag, completion, 3);
        };
    }

    @Override
    public final Object invoke(Object coroutine, Object completion) {
        // Labels 1 and 2 return their Boolean result. Labels 0 and 3 always return Unit.INSTANCE.
        return switch (label) {
            case 0 -> {
                ((SuspendToggle) create(coroutine, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 -> ((SuspendToggle) create(coroutine, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((SuspendToggle) create(coroutine, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default -> {
                ((SuspendToggle) create(coroutine, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        return switch (label) {
            case 0 -> {
                // throwOnFailure rethrows the exception held in raw when the resumed result is a
                // failure, before any side effect takes place.
                ResultKt.throwOnFailure(raw);
                ((View) flag).setEnabled(enabled);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ResultKt.throwOnFailure(raw);
                Context context = (Context) flag;
                try {
                    if (enabled) {
                        String originalSpeed = ShizukuUtils.INSTANCE.readGameAnimationSpeedValue();
                        if (originalSpeed == null) {
                            yield Boolean.FALSE;
                        }

                        // The backup is written only when none exists, so enabling twice keeps the
                        // value from before the first enable rather than the "true" that the first
                        // enable set.
                        boolean hadOriginal = AdvancedFeatureStateManager.INSTANCE.hasOriginalGameAnimationSpeed(context);
                        if (!hadOriginal) {
                            if (!AdvancedFeatureStateManager.INSTANCE.saveOriginalGameAnimationSpeed(context, originalSpeed)) {
                                LogUtils.INSTANCE.w("ShizukuUtils", "Failed to backup original debug.game.video.speed");
                                yield Boolean.FALSE;
                            }
                        }
                        boolean success = ShizukuUtils.INSTANCE.setGameAnimationSpeedValue("true");
                        if (!success) {
                            // Drop the backup only if this call created it
                            if (!hadOriginal) {
                                AdvancedFeatureStateManager.INSTANCE.clearOriginalGameAnimationSpeed(context);
                            }
                            yield Boolean.FALSE;
                        }
                        LogUtils.INSTANCE.i("ShizukuUtils", "Game animation triple speed enabled");
                    } else {
                        String originalSpeed = AdvancedFeatureStateManager.INSTANCE.getOriginalGameAnimationSpeed(context);
                        // With no stored backup, the setting is restored to "false".
                        if (originalSpeed == null) originalSpeed = "false";
                        boolean success = ShizukuUtils.INSTANCE.setGameAnimationSpeedValue(originalSpeed);
                        if (!success) {
                            LogUtils.INSTANCE.w("ShizukuUtils", "Failed to restore debug.game.video.speed to: " + originalSpeed);
                            yield Boolean.FALSE;
                        }
                        // The backup is cleared only after a successful restore, so a failed
                        // disable keeps it for another attempt.
                        AdvancedFeatureStateManager.INSTANCE.clearOriginalGameAnimationSpeed(context);
                        LogUtils.INSTANCE.i("ShizukuUtils", "Game animation triple speed disabled, restored to: " + originalSpeed);
                    }
                    yield true;
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("ShizukuUtils", "Error changing game animation triple speed: enabled=" + enabled, e);
                    yield false;
                }
            }
            case 2 -> {
                ResultKt.throwOnFailure(raw);
                String packageName = (String) flag;
                // This readiness check sits outside the try, so an exception it throws is not
                // turned into false.
                if (!ShizukuUtils.INSTANCE.isActivationReady()) {
                    LogUtils.INSTANCE.w("ShizukuUtils", "No activation method ready");
                    yield Boolean.FALSE;
                }

                try {
                    // The package name goes into a shell command, so only package-name characters are accepted
                    if (packageName == null || !packageName.matches("[A-Za-z0-9_.]+")) {
                        yield false;
                    }
                    String command = "cmd connectivity set-package-networking-enabled " + enabled + " " + packageName;
                    ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;

                    String result = shizukuUtils.runCommand(command);
                    // Success means only that runCommand returned non-null; the command's output
                    // text is not checked.
                    boolean success = result != null;
                    LogUtils.INSTANCE.d("ShizukuUtils", "Set package network enabled: package=" + packageName + ", enabled=" + enabled + ", success=" + success);
                    yield success;
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("ShizukuUtils", "Error setting package network state: " + packageName, e);
                    yield false;
                }
            }
            default -> {
                ResultKt.throwOnFailure(raw);
                // With enabled false, the TextView is left untouched.
                if (enabled) {
                    ((TextView) flag).setText("正在加载更新日志...");
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
