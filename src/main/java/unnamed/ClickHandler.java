package unnamed;

import android.content.Context;

import com.fenbenor.app.config.AppConfig;
import com.fenbenor.app.manager.FeatureStateManager;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged no-argument lambdas, chosen by kind. Kind 6 deletes a partly written legacy
 * export file; kind 20 opens the preferences that hold FeatureStateManager's feature flags.
 */
public final class ClickHandler implements Function0<Object> {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                return ((FeatureStateManager) target).context.getSharedPreferences(AppConfig.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            default:
                ((File) target).delete();
                return Unit.INSTANCE;
        }
    }
}
