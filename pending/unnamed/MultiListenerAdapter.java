/*
 * Bundles many single-method callbacks into one class: each interface method casts the
 * constructor's target to the type it needs and forwards to a helper on that type. Only run reads
 * kind. An instance therefore answers correctly only through the method that matches its target's
 * type, and any other method throws ClassCastException on the cast. Most methods are thin
 * forwarders; onCommitContent holds the real logic, turning content committed from an input method
 * into a payload offered to a view.
 */
package unnamed;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.State;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class MultiListenerAdapter implements z4, l3, qm0, CanvasCompat.CanvasOperation, g2, AnimatableView.Listener,
        ViewUtils.OnApplyWindowInsetsListener, EventListener.Factory, hr1 {
    public final int kind;
    public final Object target;

    public MultiListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the function out of the target State at call time, so whatever value the State holds
     * when the result arrives is the one invoked.
     */
    @Override
    public void a(Object result) {
        ((ih0) ((State) target).getValue()).invoke(result);
    }

    @Override
    public ir1 c(gr1 configuration) {
        return ((WorkDatabase.Companion) null).a((Context) target, configuration);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) target).start();
    }

    @Override
    public i52 onApplyWindowInsets(View view, i52 windowInsets, ViewUtils.RelativePadding relativePadding) {
        return SearchView.g((SearchView) target, view, windowInsets, relativePadding);
    }

    @Override
    public boolean onCommitContent(tm0 inputContentInfo, int flags, Bundle bundle) {
        je view = (je) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for a read permission grant on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the permission request throws, the content is rejected with false before any
            // payload is built, and the failure is logged.
            try {
                inputContentInfo.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.a.e();
            // Copies a caller's bundle rather than writing into it, so the caller's extras stay
            // untouched; a null bundle is replaced by a new empty one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Below API 25, or when flag 1 is clear, the bundle passes through unchanged and may still
        // be null when it reaches setExtras.
        dy builder;
        sm0 contentInfo = inputContentInfo.a;
        ClipData clipData = new ClipData(contentInfo.d(), new ClipData.Item(contentInfo.a()));
        // API 31 and up build through q22, and older versions through ey. Both get the clip and
        // source value 2, then the same value from contentInfo.c() and the same extras.
        if (sdkInt >= 31) {
            builder = new q22(clipData, 2);
        } else {
            ey compatBuilder = new ey();
            compatBuilder.d = clipData;
            compatBuilder.e = 2;
            builder = compatBuilder;
        }
        builder.d(contentInfo.c());
        builder.setExtras(bundle);
        // Reports success only when a22.l returns null for the built payload.
        return a22.l(view, builder.build()) == null;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.p((SearchBar) target, enabled);
    }

    @Override
    public boolean perform(View view, d3 arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view);
    }

    @Override
    public void run(Canvas canvas) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 3 draws through MaskableFrameLayout, and every other kind treats the target as a
        // NavigationView.
        switch (kind) {
            case 3:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) target, canvas);
                return;
        }
    }
}
