/*
 * Exports installed apps' package files into a subfolder of the shared Downloads area, producing
 * one output file per package. For each package, the export step reads its install info and
 * gathers the base APK plus any split APKs. It then picks a free file name and either copies the
 * single APK or zips all the parts into one archive. openOutputTarget supplies the destination as
 * a buffered stream with commit and abort callbacks, using MediaStore on API 29 and later and a
 * plain file before that. Lookup and write failures come back as results carrying a short message
 * instead of being thrown.
 */
package com.fenbenor.app.ui.pages;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ExportPackagesCoroutine;
import unnamed.ClickHandler;
import unnamed.ConstantSupplier;
import unnamed.ExportTarget;
import unnamed.UriCallback;

public final class ApkExporter {
    public static final int $stable = 0;
    /**
     * Shared instance, passed as the exporter argument to the static helpers.
     */
    public static final ApkExporter INSTANCE = new ApkExporter();

    /**
     * Exports one package and reports the outcome as a result object; the openOutputTarget and
     * writeSplitArchive calls go through the given exporter.
     */
    public static final ApkExportItemResult _access$exportOne(ApkExporter exporter, Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // API 33 added the PackageInfoFlags overload; flags of 0 request no extra sections,
            // and applicationInfo is still read from the result.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When no install info is found, the package name also fills the label slot because no
            // label is available yet.
            return new ApkExportItemResult(packageName, packageName, false, null, null,
                    "应用已卸载或正在更新");
        } catch (Exception e) {
            return new ApkExportItemResult(packageName, packageName, false, null, null, readableError(e));
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
            return new ApkExportItemResult(packageName, packageName, false, null, null,
                    "无法获取应用安装信息");
        }
        // Fall back to the package name when the label cannot be loaded.
        String label;
        try {
            label = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Throwable e) {
            label = packageName;
        }
        String sourceDir = applicationInfo.sourceDir;
        if (sourceDir == null || StringsKt.isBlank(sourceDir)) {
            return new ApkExportItemResult(packageName, label, false, null, null,
                    "系统未提供可读取的 APK 路径");
        }
        // The base APK is always added first; writeSplitArchive relies on index 0 being the base.
        List<File> builder = CollectionsKt.createListBuilder();
        builder.add(new File(sourceDir));
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        // A null split list is treated as empty, so single-APK apps give a one-element list.
        if (splitSourceDirs == null) {
            splitSourceDirs = new String[0];
        }
        for (String splitSourceDir : splitSourceDirs) {
            builder.add(new File(splitSourceDir));
        }
        List<File> files = CollectionsKt.build(builder);
        // Any unreadable part fails the whole package before an output target is opened, so no
        // partial file is created.
        for (File file : files) {
            if (!file.isFile() || !file.canRead()) {
                return new ApkExportItemResult(packageName, label, false, null, null,
                        "系统限制，无法读取安装包");
            }
        }
        ApkExportNaming naming = ApkExportNaming.INSTANCE;
        ApkExportFormat format = naming.formatFor(applicationInfo.splitSourceDirs);
        // Only the APK format maps to "apk"; every other format gets "apks".
        String extension = format == ApkExportFormat.APK ? "apk" : "apks";
        String fileName = naming.baseName(label, packageInfo.versionName, packageName) + "." + extension;
        ApkExportItemResult result;
        try {
            ExportTarget target = exporter.openOutputTarget(context, fileName, format);
            try {
                // Try-with-resources closes and flushes the stream before commit runs, so only
                // complete data is published.
                try (BufferedOutputStream output = target.output) {
                    if (format == ApkExportFormat.APK) {
                        try (BufferedInputStream input = new BufferedInputStream(
                                new FileInputStream(CollectionsKt.first(files)), 8192)) {
                            ByteStreamsKt.copyTo(input, output, 8192);
                        }
                    } else {
                        exporter.writeSplitArchive(files, output);
                    }
                }
                target.commit.invoke();
                // target.fileName is used instead of fileName because openOutputTarget may have
                // added a " (n)" suffix.
                result = new ApkExportItemResult(packageName, label, true, format, target.fileName, null);
            } catch (Exception e) {
                // Discard the partially written file before reporting the failure.
                target.abort.invoke();
                // The exception is rethrown to the outer catch, which turns it into a failure
                // result that still carries the intended format.
                throw e;
            }
        } catch (Throwable e) {
            // This also catches failures from openOutputTarget itself, where no target exists yet
            // to abort.
            result = new ApkExportItemResult(packageName, label, false, format, null, readableError(e));
        }
        return result;
    }

    public static final String access$readableError(ApkExporter exporter, Throwable throwable) {
        return readableError(throwable);
    }

    /**
     * Runs the batch coroutine on the IO dispatcher via withContext; the batch result is delivered
     * through the continuation.
     */
    public final Object exportPackages(Context context, List<String> packages, Function2 action,
            Continuation<? super ApkExportBatchResult> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ExportPackagesCoroutine(context, packages, action), $completion);
    }

    /**
     * Returns the first name not yet present in the directory, e.g. "Foo.apk", then "Foo (1).apk",
     * then "Foo (2).apk".
     */
    public final File uniqueLegacyFile(File directory, String fileName) {
        int extensionIndex = fileName.lastIndexOf('.');
        // Only a dot after the first character counts as an extension, so ".apk" or "Foo" get the
        // suffix at the end, as in "Foo (1)".
        String base = extensionIndex > 0 ? fileName.substring(0, extensionIndex) : fileName;
        String extension = extensionIndex > 0 ? fileName.substring(extensionIndex) : "";
        File file = new File(directory, fileName);
        int suffix = 1;
        while (file.exists()) {
            file = new File(directory, base + " (" + suffix + ')' + extension);
            suffix++;
        }
        return file;
    }

    public final ExportTarget openOutputTarget(Context context, String originalFileName, ApkExportFormat format) throws FileNotFoundException {
        String fileName = originalFileName;
        // API 29 and later write through MediaStore Downloads instead of a direct file path.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            int extensionIndex = originalFileName.lastIndexOf('.');
            String base = extensionIndex > 0 ? originalFileName.substring(0, extensionIndex) : originalFileName;
            String extension = extensionIndex > 0 ? originalFileName.substring(extensionIndex) : "";
            int suffix = 1;
            // Pick a display name that is not yet used in the export folder.
            while (true) {
                boolean exists;
                try (Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                                "_display_name=? AND relative_path=?",
                                new String[]{fileName, "Download/玄戒工具箱/软件安装包/"}, null)) {
                    // A null cursor or an empty result means the name is free; a failed query at
                    // 166 also counts as free and ends the loop.
                    exists = cursor != null && cursor.moveToFirst();
                } catch (Throwable throwable) {
                    exists = false;
                }
                if (!exists) {
                    break;
                }
                // E.g. if "Foo.apk" is taken this tries "Foo (1).apk" on the next pass, then "Foo
                // (2).apk".
                fileName = base + " (" + suffix + ')' + extension;
                ++suffix;
            }
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", format == ApkExportFormat.APK ? "application/vnd.android.package-archive" : "application/zip");
            values.put("relative_path", "Download/玄戒工具箱/软件安装包");
            // The entry stays pending, which hides it from other apps, until the commit or abort
            // callback built with this resolver and uri acts on it.
            values.put("is_pending", 1);
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream stream = resolver.openOutputStream(uri, "w");
                if (stream != null) {
                    // The commit callback is built with 0 and the abort callback with 1.
                    return new ExportTarget(fileName, new BufferedOutputStream(stream), new UriCallback(resolver, uri, 0),
                            new UriCallback(resolver, uri, 1));
                }
                // Removes the just-inserted entry so that a failed open does not leave an empty
                // pending item behind.
                resolver.delete(uri, null, null);
                throw new IllegalStateException("无法写入下载目录");
            }
            throw new IllegalStateException("无法在下载目录创建文件");
        } else {
            // Before API 29 the file is written directly under the public Downloads directory.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "玄戒工具箱/软件安装包");
            if (!(directory.exists() || directory.mkdirs())) {
                throw new IllegalStateException("无法创建下载目录");
            }
            // The returned name reflects any suffix added to avoid overwriting an existing file.
            File file = uniqueLegacyFile(directory, originalFileName);
            return new ExportTarget(file.getName(), new BufferedOutputStream(new FileOutputStream(file)), new ConstantSupplier(17),
                    new ClickHandler(file, 6));
        }
    }

    /**
     * Writes all parts into one zip; closing the zip also closes the given output stream through
     * the wrapped stream chain.
     */
    public final void writeSplitArchive(List<? extends File> splitFiles, OutputStream output) {
        try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(output))) {
            Set<String> names = new LinkedHashSet<>();
            int index = 0;
            for (File file : splitFiles) {
                // Guards against the int index wrapping past its maximum value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // The first entry is always named base.apk, whatever the source file is called.
                String entryName = index == 0 ? "base.apk" : file.getName();
                // The check ignores case, so "config.APK" keeps its name and "config" becomes
                // "config.apk".
                if (!StringsKt.endsWith(entryName, ".apk", true)) {
                    entryName = entryName + ".apk";
                }
                // Duplicate names fall back to the index, e.g. a third file named base.apk becomes
                // "split_2.apk".
                if (!names.add(entryName)) {
                    entryName = "split_" + index + ".apk";
                    names.add(entryName);
                }
                zip.putNextEntry(new ZipEntry(entryName));
                try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
                    ByteStreamsKt.copyTo(bufferedInputStream, zip, 8192);
                }
                zip.closeEntry();
                ++index;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including checked IOExceptions, without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps a failure to display text: a fixed message for SecurityException, otherwise the
     * exception message, and a generic fallback if there is none.
     */
    public static String readableError(Throwable throwable) {
        if (throwable instanceof SecurityException) {
            return "系统限制，无法读取或写入安装包";
        }
        String string = throwable.getMessage();
        if (string != null) {
            String string2 = string;
            // A blank message is treated the same as a missing one.
            String string3 = StringsKt.isBlank(string2) ? null : string2;
            if (string3 != null) {
                return string3;
            }
        }
        return "未知错误";
    }

    /**
     * Opens the system document picker at the export folder and returns whether the launch
     * succeeded.
     */
    public final boolean openExportDirectory(Context context) {
        try {
            // The "primary:" document id points at the same folder path on the primary external
            // storage volume.
            Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + "Download/玄戒工具箱/软件安装包");
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("application/*");
            // The initial-location extra is only supported from API 26 onward.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.putExtra("android.provider.extra.INITIAL_URI", uri);
            }
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION.
            intent.addFlags(1);
            context.startActivity(intent);
            return true;
        }
        catch (Throwable throwable) {
            // Any launch failure, such as no activity handling the intent, is reported as false.
            return false;
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is; the method never returns,
        // and its return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
