/*
 * Entry activity that applies the saved recents-visibility setting, may launch another app named
 * in its intent, and sets its Compose content. onCreate installs the splash screen, then excludes
 * or restores its tasks in recents based on PreferencesManager. It then runs the launch check.
 * Finally it renders the lambda from ComposableSingletons$MainActivityKt, reusing a ComposeView
 * already in the content frame or adding a new one. onNewIntent repeats the launch check for each
 * intent delivered to the running activity.
 */
package com.fenbenor.app;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.common.PreferencesManager;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String EXTRA_LIVE_TEXT_CLICK_TARGET_PACKAGE = "extra_click_target_package";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, as that API requires.
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        applyBackgroundHiddenState(preferencesManager.isBackgroundHiddenEnabled(this));
        handleLiveTextClickIntent(getIntent());
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Function2 lambda$_1521209087$app = ComposableSingletons$MainActivityKt.INSTANCE.getLambda$_1521209087$app();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        ViewGroup contentParent = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = contentParent.getChildAt(0);
        // If the content frame's first child is already a ComposeView, only its content is
        // replaced, so no second view is added.
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(lambda$_1521209087$app);
        } else {
            ComposeView composeView2 = new ComposeView(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(lambda$_1521209087$app);
            View rootView = getWindow().getDecorView();
            // A new ComposeView looks up its lifecycle, ViewModel store and saved-state owners
            // through the view tree. Each tag is set on the decor view only when no owner is
            // found, so any existing owner is kept.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView2, layoutParams);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handleLiveTextClickIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final void handleLiveTextClickIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only an extra under extra_click_target_package triggers a launch; a missing intent or
        // extra leaves the activity as it is.
        String targetPackage = intent.getStringExtra(EXTRA_LIVE_TEXT_CLICK_TARGET_PACKAGE);
        if (targetPackage == null) {
            return;
        }
        // Trimming first means a value made only of spaces becomes empty and stops at the length
        // check.
        targetPackage = StringsKt.trim((CharSequence) targetPackage).toString();
        if (targetPackage == null) {
            return;
        }
        if (targetPackage.length() <= 0) {
            return;
        }

        try {
            // Returns null when the package is not installed or has no launcher activity; that
            // case is logged as a warning below.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(targetPackage);
            if (launchIntent == null) {
                LogUtils.INSTANCE.w("MainActivity", "No launch intent for live text target: " + targetPackage);
                return;
            }
            launchIntent.addFlags(268435456);
            startActivity(launchIntent);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("MainActivity", "Failed to launch live text target: " + targetPackage, e);
        }
    }

    /**
     * Applies the flag to every task of this app that ActivityManager lists: true hides them from
     * recents, and false shows them again. Failures are only logged.
     */
    public final void applyBackgroundHiddenState(boolean hidden) {
        try {
            Object systemService = getSystemService(ACTIVITY_SERVICE);
            ActivityManager am = (ActivityManager) systemService;
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask task : appTasks) {
                task.setExcludeFromRecents(hidden);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("MainActivity", "Failed to update recents visibility", e);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
