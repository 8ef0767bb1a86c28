/*
 * A no-argument callback that, on each call, builds the settings intent and launches it through
 * permissionRequester, so the grant is judged later by that launcher's result callback and never
 * here. On failure it closes the flow in a fixed order: an error toast, then visibleState set to
 * false, then onDismiss.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.fenbenor.app.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "去开启权限": opens this app's all-files-access settings; the launcher's result callback checks
 * the grant. When no settings screen opens, the flow closes with a hint.
 */
public final class StoragePermissionRequest implements Function0<Unit> {
    public final DisposableEffectScope scope;
    public final MutableState visibleState;
    public final ManagedActivityResultLauncher permissionRequester;
    public final Context context;
    public final Function0 onDismiss;

    public StoragePermissionRequest(DisposableEffectScope scope, MutableState visibleState,
            ManagedActivityResultLauncher permissionRequester, Context context, Function0 onDismiss) {
        this.scope = scope;
        this.visibleState = visibleState;
        this.permissionRequester = permissionRequester;
        this.context = context;
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke() {
        // The data URI is package: followed by getPackageName(), so the settings screen opens on
        // this app's own entry rather than a general list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        try {
            permissionRequester.launch(intent);
        } catch (Exception e) {
            ToastUtils.INSTANCE.showError(context, "无法打开所有文件访问权限设置");
            // The dialog is hidden before onDismiss runs, so the caller already sees visibleState
            // as false when it is told the flow ended.
            visibleState.setValue(Boolean.FALSE);
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
