/*
 * Runs one of sixteen short coroutine actions picked by n, each using the shared Context. The
 * actions read or toggle two system settings through ShizukuUtils, show toast messages, build
 * sorted lists of installed apps, or export the current home-screen wallpaper into the shared
 * image collection. The coroutine machinery calls invoke, which uses create to make a fresh
 * instance with the same n and context and then runs invokeSuspend on it with Unit. The enable
 * branches back up the old setting value before changing it, so the matching disable branches can
 * write it back.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.ui.AppInfo;
import com.fenbenor.app.ui.InstalledAppsKt;
import com.fenbenor.app.utils.AdvancedFeatureStateManager;
import com.fenbenor.app.utils.AppNetworkBlockManager;
import com.fenbenor.app.utils.ToastUtils;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single lambda class serves every action; n is fixed at construction and chosen again in each
 * of the three switch statements below.
 */
public final class ShizukuActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by every branch and handed unchanged to each copy that create makes.
     */
    public final Context context;
    // Selects which of the actions below this lambda runs
    public final int n;

    public ShizukuActionSuspendLambda(int n, Continuation continuation, Context context) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.n = n;
        this.context = context;
    }

    /**
     * Makes a new instance with the same context and the same action number for each run, so this
     * instance is not reused. The scope argument obj is ignored because no branch reads it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        switch (this.n) {
            case 0:
                return new ShizukuActionSuspendLambda(0, continuation, context);
            case 1:
                return new ShizukuActionSuspendLambda(1, continuation, context);
            case 2:
                return new ShizukuActionSuspendLambda(2, continuation, context);
            case 3:
                return new ShizukuActionSuspendLambda(3, continuation, context);
            case 4:
                return new ShizukuActionSuspendLambda(4, continuation, context);
            case 5:
                return new ShizukuActionSuspendLambda(5, continuation, context);
            case 6:
                return new ShizukuActionSuspendLambda(6, continuation, context);
            case 7:
                return new ShizukuActionSuspendLambda(7, continuation, context);
            case 8:
                return new ShizukuActionSuspendLambda(8, continuation, context);
            case 9:
                return new ShizukuActionSuspendLambda(9, continuation, context);
            case 10:
                return new ShizukuActionSuspendLambda(10, continuation, context);
            case 11:
                return new ShizukuActionSuspendLambda(11, continuation, context);
            case 12:
                return new ShizukuActionSuspendLambda(12, continuation, context);
            case 13:
                return new ShizukuActionSuspendLambda(13, continuation, context);
            case 14:
                return new ShizukuActionSuspendLambda(14, continuation, context);
            // Any n above 14 collapses to 15 here, so a copy of an out-of-range lambda still lands
            // in invokeSuspend's default wallpaper-export branch.
            default:
                return new ShizukuActionSuspendLambda(15, continuation, context);
        }
    }

    /**
     * Casts the first argument to CoroutineScope, so passing anything else throws
     * ClassCastException before any action runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.n) {
            case 0:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Branches 2, 5 and 10 only show toasts, so their result is dropped and Unit is
            // returned directly; the other branches return whatever invokeSuspend produced.
            case 2:
                ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShizukuActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * None of the branches has a suspension point, so each one runs straight through and returns
     * its value on the first call. Each first calls throwOnFailure, which rethrows if the incoming
     * value is a failed Result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.n;
        // Default result for the toggle branches 11 to 14; they replace it with TRUE only after
        // every step succeeds. The wallpaper branch reuses it for the live-wallpaper check.
        Object obj2 = Boolean.FALSE;
        Context context = this.context;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return ShizukuUtils.INSTANCE.is15SpAodEnabled(context);
            case 1:
                ResultKt.throwOnFailure(obj);
                return ShizukuUtils.INSTANCE.isStackedBackgroundEnabled(context);
            case 2:
                ResultKt.throwOnFailure(obj);
                // Shows a success or an error toast depending on the boolean the clear call
                // returns; the caller always gets Unit.
                if (ShizukuUtils.INSTANCE.clearMiuiNewVersionPrompt()) {
                    ToastUtils.INSTANCE.showSuccess(context, "已清除更新提示");
                } else {
                    ToastUtils.INSTANCE.showError(context, "清除失败");
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // The result is whatever loadApps returns, passed through unchanged.
                return AppNetworkBlockManager.INSTANCE.loadApps(context);
            case 4:
                ResultKt.throwOnFailure(obj);
                PackageManager packageManager = context.getPackageManager();
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                // Kotlin's null check: it throws NullPointerException right away if the package
                // manager returned null.
                installedApplications.getClass();
                // Lazy pipeline: keep the entries the ClickableLambda filter accepts, map them
                // with mapper variant 0 and drop nulls, sort by name, then collect into a list.
                // Only toList makes the stages run.
                return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(installedApplications), (Function1) new ClickableLambda(4, context, packageManager)), new AppInfoMapper(packageManager, 0)), InstalledAppsKt.BY_NAME));
            case 5:
                ResultKt.throwOnFailure(obj);
                ToastUtils.INSTANCE.showError(context, "读取当前设置失败");
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                PackageManager packageManager2 = context.getPackageManager();
                List<ApplicationInfo> installedApplications2 = packageManager2.getInstalledApplications(PackageManager.GET_META_DATA);
                installedApplications2.getClass();
                // Presized to the number of installed apps, since each one adds exactly one
                // AppInfo.
                ArrayList arrayList = new ArrayList(installedApplications2.size());
                Iterator<ApplicationInfo> it = installedApplications2.iterator();
                while (true) {
                    String str;
                    // The list is returned sorted with USER_APPS_FIRST only after the iterator is
                    // used up.
                    if (!it.hasNext()) {
                        return CollectionsKt.sortedWith(arrayList, InstalledAppsKt.USER_APPS_FIRST);
                    }
                    ApplicationInfo next = it.next();
                    // If looking up the label throws, the package name is used as the display name
                    // instead, so one bad entry does not drop the app from the list.
                    try {
                        str = packageManager2.getApplicationLabel(next).toString();
                    } catch (Exception e) {
                        str = next.packageName;
                    }
                    Drawable drawable = null;
                    // An app whose icon cannot be loaded keeps a null drawable rather than failing
                    // the whole list.
                    try {
                        drawable = packageManager2.getApplicationIcon(next);
                    } catch (Exception e) {
                    }
                    boolean systemPackage = InstalledAppsKt.isSystemPackage(next);
                    boolean suspended = InstalledAppsKt.checkAppSuspendedState(next.packageName, packageManager2);
                    // requireNonNull throws if the label or package name is null, which would end
                    // the whole listing.
                    arrayList.add(new AppInfo(Objects.requireNonNull(str), Objects.requireNonNull(next.packageName), drawable, next.enabled, suspended, systemPackage));
                }
            case 7:
                ResultKt.throwOnFailure(obj);
                PackageManager packageManager3 = context.getPackageManager();
                List<ApplicationInfo> installedApplications3 = packageManager3.getInstalledApplications(PackageManager.GET_META_DATA);
                installedApplications3.getClass();
                // Unlike cases 4, 8 and 9, there is no filter and map is used instead of
                // mapNotNull, so every installed app shows up, ordered with USER_APPS_FIRST.
                return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.map(CollectionsKt.asSequence(installedApplications3), new AppInfoMapper(packageManager3, 1)), InstalledAppsKt.USER_APPS_FIRST));
            case 8:
                ResultKt.throwOnFailure(obj);
                PackageManager packageManager4 = context.getPackageManager();
                List<ApplicationInfo> installedApplications4 = packageManager4.getInstalledApplications(PackageManager.GET_META_DATA);
                installedApplications4.getClass();
                // Same pipeline as case 4, but with dispatcher filter 3 and mapper variant 2.
                return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(installedApplications4), (Function1) new ComposeActionDispatcher(3)), new AppInfoMapper(packageManager4, 2)), InstalledAppsKt.BY_NAME));
            case 9:
                ResultKt.throwOnFailure(obj);
                PackageManager packageManager5 = context.getPackageManager();
                List<ApplicationInfo> installedApplications5 = packageManager5.getInstalledApplications(PackageManager.GET_META_DATA);
                installedApplications5.getClass();
                // Same again, with dispatcher filter 4 and mapper variant 3.
                return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(installedApplications5), (Function1) new ComposeActionDispatcher(4)), new AppInfoMapper(packageManager5, 3)), InstalledAppsKt.BY_NAME));
            case 10:
                ResultKt.throwOnFailure(obj);
                ToastUtils.INSTANCE.showError(context, "设置失败");
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                // Restores the AOD style backed up by case 13. Any exception, like any failed
                // step, gives FALSE.
                try {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.d("ShizukuUtils", "Disabling 15SP AOD feature");
                    AdvancedFeatureStateManager advancedFeatureStateManager = AdvancedFeatureStateManager.INSTANCE;
                    String originalAodShowStyle = advancedFeatureStateManager.getOriginalAodShowStyle(context);
                    // No backup means there is nothing to restore to, so the setting is left alone
                    // and FALSE is returned.
                    if (originalAodShowStyle == null) {
                        logUtils.w("ShizukuUtils", "No original aod_show_style value found");
                        return obj2;
                    }
                    // If the restore fails, the backup is kept so a later disable can try again.
                    if (!ShizukuUtils.INSTANCE.setAodShowStyle(originalAodShowStyle)) {
                        logUtils.w("ShizukuUtils", "Failed to restore aod_show_style to: " + originalAodShowStyle);
                        return obj2;
                    }
                    // The backup is cleared only after the old value is written back, so a stored
                    // backup means the feature may still be on.
                    advancedFeatureStateManager.clearOriginalAodShowStyle(context);
                    logUtils.i("ShizukuUtils", "15SP AOD feature disabled successfully, restored to: " + originalAodShowStyle);
                    obj2 = Boolean.TRUE;
                    return obj2;
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("ShizukuUtils", "Error disabling 15SP AOD feature", e);
                    return obj2;
                }
            case 12:
                ResultKt.throwOnFailure(obj);
                // Mirror of case 11 for the task-stack layout style: restore from the backup made
                // by case 14, and clear the backup only after the restore succeeds.
                try {
                    LogUtils logUtils2 = LogUtils.INSTANCE;
                    logUtils2.d("ShizukuUtils", "Disabling stacked background feature");
                    AdvancedFeatureStateManager advancedFeatureStateManager2 = AdvancedFeatureStateManager.INSTANCE;
                    String originalTaskStackViewLayoutStyle = advancedFeatureStateManager2.getOriginalTaskStackViewLayoutStyle(context);
                    if (originalTaskStackViewLayoutStyle == null) {
                        logUtils2.w("ShizukuUtils", "No original task_stack_view_layout_style value found");
                        return obj2;
                    }
                    if (!ShizukuUtils.INSTANCE.setTaskStackViewLayoutStyle(originalTaskStackViewLayoutStyle)) {
                        logUtils2.w("ShizukuUtils", "Failed to restore task_stack_view_layout_style to: " + originalTaskStackViewLayoutStyle);
                        return obj2;
                    }
                    advancedFeatureStateManager2.clearOriginalTaskStackViewLayoutStyle(context);
                    logUtils2.i("ShizukuUtils", "Stacked background feature disabled successfully, restored to: " + originalTaskStackViewLayoutStyle);
                    obj2 = Boolean.TRUE;
                    return obj2;
                } catch (Exception e2) {
                    LogUtils.INSTANCE.e("ShizukuUtils", "Error disabling stacked background feature", e2);
                    return obj2;
                }
            case 13:
                ResultKt.throwOnFailure(obj);
                try {
                    LogUtils logUtils3 = LogUtils.INSTANCE;
                    logUtils3.d("ShizukuUtils", "Enabling 15SP AOD feature");
                    // Order matters: read the current value, save it, then write "2". Writing
                    // first would lose the value the disable branch needs.
                    String readAodShowStyle = ShizukuUtils.INSTANCE.readAodShowStyle();
                    if (readAodShowStyle == null) {
                        logUtils3.w("ShizukuUtils", "Failed to read current aod_show_style");
                        return obj2;
                    }
                    // If the backup cannot be saved, the setting is not changed at all.
                    if (!AdvancedFeatureStateManager.INSTANCE.saveOriginalAodShowStyle(context, readAodShowStyle)) {
                        logUtils3.w("ShizukuUtils", "Failed to backup original aod_show_style");
                        return obj2;
                    }
                    if (!ShizukuUtils.INSTANCE.setAodShowStyle("2")) {
                        logUtils3.w("ShizukuUtils", "Failed to set aod_show_style to 2");
                        // The setting is unchanged when the write fails, so the new backup is
                        // removed rather than left as a sign that the feature is enabled.
                        AdvancedFeatureStateManager.INSTANCE.clearOriginalAodShowStyle(context);
                        return obj2;
                    }
                    logUtils3.i("ShizukuUtils", "15SP AOD feature enabled successfully");
                    obj2 = Boolean.TRUE;
                    return obj2;
                } catch (Exception e3) {
                    LogUtils.INSTANCE.e("ShizukuUtils", "Error enabling 15SP AOD feature", e3);
                    return obj2;
                }
            case 14:
                ResultKt.throwOnFailure(obj);
                try {
                    LogUtils logUtils4 = LogUtils.INSTANCE;
                    logUtils4.d("ShizukuUtils", "Enabling stacked background feature");
                    // Same read, back up, write "2" sequence as case 13, applied to the task-stack
                    // layout style, with the backup removed when the write fails.
                    String readTaskStackViewLayoutStyle = ShizukuUtils.INSTANCE.readTaskStackViewLayoutStyle();
                    if (readTaskStackViewLayoutStyle == null) {
                        logUtils4.w("ShizukuUtils", "Failed to read current task_stack_view_layout_style");
                        return obj2;
                    }
                    if (!AdvancedFeatureStateManager.INSTANCE.saveOriginalTaskStackViewLayoutStyle(context, readTaskStackViewLayoutStyle)) {
                        logUtils4.w("ShizukuUtils", "Failed to backup original task_stack_view_layout_style");
                        return obj2;
                    }
                    if (!ShizukuUtils.INSTANCE.setTaskStackViewLayoutStyle("2")) {
                        logUtils4.w("ShizukuUtils", "Failed to set task_stack_view_layout_style to 2");
                        AdvancedFeatureStateManager.INSTANCE.clearOriginalTaskStackViewLayoutStyle(context);
                        return obj2;
                    }
                    logUtils4.i("ShizukuUtils", "Stacked background feature enabled successfully");
                    obj2 = Boolean.TRUE;
                    return obj2;
                } catch (Exception e4) {
                    LogUtils.INSTANCE.e("ShizukuUtils", "Error enabling stacked background feature", e4);
                    return obj2;
                }
            default:
                ResultKt.throwOnFailure(obj);
                // Null check on the context before it is used for the wallpaper and content
                // services.
                context.getClass();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                try {
                    wallpaperManager.getClass();
                    // A non-null WallpaperInfo means a live wallpaper, which has no image file to
                    // export. From API 34 on the home-screen wallpaper is asked for by flag.
                    obj2 = Build.VERSION.SDK_INT >= 34 ? wallpaperManager.getWallpaperInfo(WallpaperManager.FLAG_SYSTEM) != null : wallpaperManager.getWallpaperInfo() != null;
                } catch (Throwable th) {
                    // The try/catch stands in for Kotlin's runCatching; a thrown error is carried
                    // as a failed Result and then treated as not live.
                    obj2 = new Result.Failure(th);
                }
                // A failed live-wallpaper check counts as a static wallpaper
                if (obj2 instanceof Result.Failure) {
                    obj2 = Boolean.FALSE;
                }
                if (((Boolean) obj2).booleanValue()) {
                    return new SaveResult("当前是动态壁纸，系统没有可直接导出的原始图片文件。", false);
                }
                Object wallpaperFile;
                try {
                    // Flag 1 is WallpaperManager.FLAG_SYSTEM, the home-screen wallpaper. A
                    // SecurityException or any other throwable is caught and turned into a null
                    // descriptor.
                    wallpaperFile = wallpaperManager.getWallpaperFile(1);
                } catch (Throwable th2) {
                    wallpaperFile = new Result.Failure(th2);
                }
                // A failed Result and a null return both become null here; the error message below
                // covers both cases.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) (wallpaperFile instanceof Result.Failure ? null : wallpaperFile);
                if (parcelFileDescriptor == null) {
                    return new SaveResult("无法读取当前壁纸原图，请确认已开启所有文件访问权限。", false);
                }
                // The file name joins a fixed prefix, a yyyyMMdd_HHmmss timestamp from the current
                // clock and ".png", so exports made in different seconds get different names.
                String str2 = "当前壁纸_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".png";
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", str2);
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", "Pictures/玄戒工具箱/当前壁纸");
                // Marked pending so other apps do not see the entry while it is being written. It
                // is cleared at step 384.
                contentValues.put("is_pending", Integer.valueOf(1));
                ContentResolver contentResolver = context.getContentResolver();
                // Creates a MediaStore row in the external images collection under the given
                // relative path; a null Uri means no row was made.
                Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert == null) {
                    try {
                        // Closes the wallpaper descriptor on this early exit, since no stream has
                        // taken ownership of it yet. A failure while closing is rethrown
                        // unchecked.
                        parcelFileDescriptor.close();
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                    return new SaveResult("无法创建导出文件。", false);
                }
                Object result;
                try {
                    // From here the input stream owns the descriptor, and closing the stream
                    // closes the descriptor too.
                    ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
                    try {
                        OutputStream outputStream = contentResolver.openOutputStream(insert);
                        if (outputStream == null) {
                            // This message becomes part of the user-facing failure text built at
                            // step 401.
                            throw new IllegalStateException("无法写入导出文件");
                        }
                        try {
                            // Copies the wallpaper bytes into the new entry with an 8192-byte
                            // buffer.
                            ByteStreamsKt.copyTo(autoCloseInputStream, outputStream, 8192);
                        } catch (Throwable th3) {
                            // Closes the output while keeping the copy error as the main
                            // exception, like Kotlin's use block; the same pattern wraps the input
                            // stream at step 379.
                            CloseableKt.closeFinally(outputStream, th3);
                            throw th3;
                        }
                        outputStream.close();
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(autoCloseInputStream, th4);
                        throw th4;
                    }
                    // Both streams are closed before the entry is un-pended, so the published file
                    // holds all the copied bytes.
                    autoCloseInputStream.close();
                    ContentValues contentValues2 = new ContentValues();
                    // Clearing is_pending publishes the entry to other apps.
                    contentValues2.put("is_pending", Integer.valueOf(0));
                    contentResolver.update(insert, contentValues2, null, null);
                    // Checks the published entry with MediaStoreUtils.hasContent; a failed check
                    // is treated like a copy failure, and the entry is deleted.
                    if (!MediaStoreUtils.hasContent(contentResolver, insert)) {
                        throw new IllegalStateException("导出文件为空");
                    }
                    // Reaching this line means the export worked; the message shows the file name
                    // and a location label.
                    result = new SaveResult("已保存为：\n" + str2 + "\n\n位置：Pictures / 当前壁纸", true);
                } catch (Throwable th5) {
                    result = new Result.Failure(th5);
                }
                // Only failures caught at step 390 produce an exception here; a successful
                // SaveResult goes through unchanged.
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                Object obj3 = result;
                if (exception != null) {
                    // Removes the partly written or empty entry so a failed export leaves no
                    // broken image behind.
                    contentResolver.delete(insert, null, null);
                    String message = exception.getMessage();
                    // An exception without a message still gives a readable reason, through this
                    // fallback text.
                    if (message == null) {
                        message = "未知错误";
                    }
                    // For example, an empty copy gives the "导出文件为空" message appended to the
                    // "保存失败：" prefix.
                    obj3 = new SaveResult("保存失败：".concat(message), false);
                }
                return (SaveResult) obj3;
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape unchanged. The method never returns
        // normally; its RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
