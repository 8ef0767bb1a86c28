/*
 * Holds what is needed to load a font from app assets: an executor, an oa1 callback, an asset
 * path, a cache file, and a key array chosen once from the device's API level. openAssetStream
 * opens a named asset through its file descriptor. postResult wraps a result code and payload in
 * an i50 and hands it to the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFontLoader {
    public final File cacheFile;
    public final String assetPath;
    public final oa1 callback;
    public final Executor executor;
    public final byte[] key;

    public AssetFontLoader(AssetManager assets, Executor executor, oa1 callback, String path, File cacheFile) {
        this.executor = executor;
        this.callback = callback;
        this.assetPath = path;
        this.cacheFile = cacheFile;
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] keyBytes;
        // API 31 and above share one array, and 28 to 30 share another. 26, 27 and the pair 24 to
        // 25 each get their own, so API 29, for example, picks e30.r.
        if (sdkInt >= 31) {
            keyBytes = e30.q;
        } else if (sdkInt == 28 || sdkInt == 29 || sdkInt == 30) {
            keyBytes = e30.r;
        } else if (sdkInt == 26) {
            keyBytes = e30.t;
        } else if (sdkInt == 27) {
            keyBytes = e30.s;
        } else if (sdkInt == 24 || sdkInt == 25) {
            keyBytes = e30.u;
        } else {
            // Any API level below 24 leaves key null.
            keyBytes = null;
        }
        this.key = keyBytes;
    }

    /**
     * A FileNotFoundException becomes a null return rather than an exception, and callback.a()
     * runs first when the message says the asset is compressed, since openFd cannot map compressed
     * assets; other IOExceptions still propagate.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String assetName) throws IOException {
        try {
            return assetManager.openFd(assetName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                callback.a();
                return null;
            }
            return null;
        }
    }

    /**
     * The i50 runs wherever the constructor's executor schedules it, not necessarily on the
     * caller's thread.
     */
    public final void postResult(int result, Serializable serializable) {
        i50 runnable = new i50(this, result, serializable);
        executor.execute(runnable);
    }

    public boolean loaded;
    public k50[] fontFiles;
    public byte[] buffer;

    {
        this.loaded = false;
    }
}
