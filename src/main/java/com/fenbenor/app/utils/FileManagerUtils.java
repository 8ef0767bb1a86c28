/*
 * Opens folders on shared storage in an external app and checks whether the public Downloads
 * folder is readable. openDownloadFolder tries three intents in turn: the document browser with
 * the DocumentsContract directory type, the same Download document typed resource/folder, and
 * finally a chooser over a general content picker. The two folder intents check that some app
 * resolves them before starting. Failures are logged through LogUtils and shown through ToastUtils
 * rather than thrown.
 */
package com.fenbenor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.fenbenor.app.common.LogUtils;

import java.io.File;

/**
 * 文件管理器工具类
 * 提供打开下载文件夹功能
 */
public final class FileManagerUtils {
    public static final int $stable = 0;
    /**
     * Stateless shared instance; the three intent helpers are static and need no instance.
     */
    public static final FileManagerUtils INSTANCE = new FileManagerUtils();

    /**
     * 打开下载文件夹
     *
     * @param context Android上下文
     */
    public final void openDownloadFolder(Context context) {
        LogUtils.INSTANCE.d("FileManagerUtils", "尝试打开Download文件夹");

        // Each helper catches its own exceptions, so this outer catch mainly covers the logging
        // calls. The first helper that starts an activity ends the method.
        try {
            // 方法1: 使用DocumentsUI打开特定目录
            if (openDocumentsUi(context)) {
                LogUtils.INSTANCE.i("FileManagerUtils", "使用DocumentsUI成功打开Download文件夹");
                return;
            }

            // 方法2: 尝试通过Intent打开特定文件夹
            if (openFileManagerIntent(context)) {
                LogUtils.INSTANCE.i("FileManagerUtils", "使用文件管理器Intent成功打开Download文件夹");
                return;
            }

            // 方法3: 使用通用文件管理器Intent
            openGenericFileManager(context);
            LogUtils.INSTANCE.i("FileManagerUtils", "使用通用文件管理器打开");

        } catch (Exception e) {
            LogUtils.INSTANCE.e("FileManagerUtils", "打开Download文件夹失败", e);
            ToastUtils.INSTANCE.showError(context, "无法打开文件管理器");
        }
    }

    /**
     * 检查Download文件夹是否可访问
     *
     * @return 是否可访问
     */
    public final boolean isDownloadFolderAccessible() {
        try {
            // Any exception while querying the directory also yields false, so callers cannot tell
            // an error from a missing folder.
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            return downloadDir.exists() && downloadDir.canRead();
        } catch (Exception e) {
            LogUtils.INSTANCE.w("FileManagerUtils", "检查Download文件夹访问性失败", e);
            return false;
        }
    }

    /**
     * 打开特定文件夹
     *
     * @param context Android上下文
     * @param folderPath 文件夹路径
     */
    public final void openFolder(Context context, String folderPath) {
        LogUtils.INSTANCE.d("FileManagerUtils", "尝试打开文件夹: " + folderPath);

        try {
            File folder = new File(folderPath);
            // Only existence is checked, so a path naming a plain file still goes on to the
            // intent.
            if (!folder.exists()) {
                LogUtils.INSTANCE.w("FileManagerUtils", "文件夹不存在: " + folderPath);
                ToastUtils.INSTANCE.showError(context, "文件夹不存在");
                return;
            }

            // 创建文件管理器Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The folder goes out as a document of primary storage with type resource/folder, so
            // only apps that declare that type can resolve it. A file URI would throw at
            // startActivity on Android 7 and later.
            String relativePath = folder.getAbsolutePath().substring(Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1);
            // Example: with storage root /storage/emulated/0 and folder
            // /storage/emulated/0/Download/App, the +1 skips the separator, relativePath is
            // Download/App and the id is primary:Download/App. A folder outside that root gives a
            // wrong id or a substring exception, and the catch reports that as a failure toast.
            Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + relativePath);
            intent.setDataAndType(uri, "resource/folder");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A null result means no installed app handles this URI and type; checking first
            // avoids an ActivityNotFoundException from startActivity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                LogUtils.INSTANCE.i("FileManagerUtils", "成功打开文件夹: " + folderPath);
            } else {
                LogUtils.INSTANCE.w("FileManagerUtils", "没有应用可以打开文件夹");
                ToastUtils.INSTANCE.showError(context, "没有可用的文件管理器");
            }

        } catch (Exception e) {
            LogUtils.INSTANCE.e("FileManagerUtils", "打开文件夹失败: " + folderPath, e);
            ToastUtils.INSTANCE.showError(context, "打开文件夹失败");
        }
    }

    /**
     * 使用DocumentsUI打开Download文件夹
     */
    public static boolean openDocumentsUi(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // 使用content://URI直接打开Download文件夹
            Uri downloadUri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload");
            intent.setDataAndType(downloadUri, DocumentsContract.Document.MIME_TYPE_DIR);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets the activity start from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }
            LogUtils.INSTANCE.w("FileManagerUtils", "没有应用可以处理DocumentsUI Intent");
            return false;
        } catch (Exception e) {
            LogUtils.INSTANCE.w("FileManagerUtils", "DocumentsUI方法失败", e);
            return false;
        }
    }

    /**
     * 尝试通过文件管理器Intent打开Download文件夹
     */
    public static boolean openFileManagerIntent(Context context) {
        try {
            // 使用ACTION_VIEW Intent直接打开Download文件夹
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Same Download document as openDocumentsUi, but typed resource/folder, so a different
            // set of apps may resolve it.
            Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + Environment.DIRECTORY_DOWNLOADS);
            intent.setDataAndType(uri, "resource/folder");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }

            LogUtils.INSTANCE.w("FileManagerUtils", "没有应用可以处理文件管理器Intent");
            return false;

        } catch (Exception e) {
            LogUtils.INSTANCE.w("FileManagerUtils", "文件管理器方法失败", e);
            return false;
        }
    }

    /**
     * 使用通用文件管理器打开
     */
    public static void openGenericFileManager(Context context) {
        try {
            // 尝试使用通用文件管理器Intent
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            // Any MIME type plus CATEGORY_OPENABLE makes this a general picker; no result is read,
            // since plain startActivity is used.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 创建选择器
            Intent chooser = Intent.createChooser(intent, "选择文件管理器");
            // The chooser is the intent actually started, so it needs NEW_TASK too.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);

        } catch (Exception e) {
            LogUtils.INSTANCE.e("FileManagerUtils", "通用文件管理器方法失败", e);
            ToastUtils.INSTANCE.showError(context, "无法打开文件管理器");
        }
    }
}
