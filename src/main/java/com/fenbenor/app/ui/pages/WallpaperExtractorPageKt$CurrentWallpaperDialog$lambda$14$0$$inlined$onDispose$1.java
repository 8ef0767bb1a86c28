/*
 * Tears down the dialog it was given when the owning disposable effect is disposed.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.DisposableEffectResult;

import unnamed.AllFilesAccessDialogSlot;
import unnamed.WineDialog;

public final class WallpaperExtractorPageKt$CurrentWallpaperDialog$lambda$14$0$$inlined$onDispose$1 implements DisposableEffectResult {
    public final WineDialog dialog;

    public WallpaperExtractorPageKt$CurrentWallpaperDialog$lambda$14$0$$inlined$onDispose$1(WineDialog wineDialog) {
        this.dialog = wineDialog;
    }

    @Override
    public void dispose() {
        WineDialog wineDialog = this.dialog;
        if (wineDialog == null) {
            return;
        }
        // Clears the shared slot only if it still holds this dialog, so any newer dialog stored
        // there is left untouched.
        if (AllFilesAccessDialogSlot.activeDialog == wineDialog) {
            AllFilesAccessDialogSlot.activeDialog = null;
        }
        // The listener is detached before dismissing, and any failure from dismiss is swallowed so
        // that disposal still completes.
        wineDialog.setOnDismissListener(null);
        try {
            wineDialog.dismiss();
        } catch (Throwable unused) {
        }
    }
}
