/*
 * Packs many single-argument callbacks into one class. The kind fixed at construction picks, on
 * each invoke, which function gets the argument, after a cast to the type that function expects.
 * Most branches forward to Compose foundation, material3 and ui helpers, while branches 4 and 5
 * compute their result inline. An argument of the wrong type throws ClassCastException at the
 * cast.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AbstractScrollableNodeKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.AndroidComposeView_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import java.util.Arrays;

public final class ComposeCallbackAdapter implements UnaryFunction {
    /**
     * This is set once per instance, so an instance always runs the same branch. A kind of 29 or
     * more, or a negative kind, falls to the default branch.
     */
    public final int kind;

    public ComposeCallbackAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AbstractScrollableNodeKt.a((PointerType) obj);
            case 1:
                return AccessibilityServiceStateProvider_androidKt.c((LifecycleState) obj);
            case 2:
                return AccessibilityUtilKt.c((SemanticsPropertyReceiver) obj);
            case 3:
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver) obj);
            case 4:
                // Returns the throwable's cause, which may be null. A null throwable itself fails
                // at getClass first.
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                return throwable.getCause();
            case 5:
                // Formats one byte as two lowercase hex digits. For example, 10 gives "0a" and -1
                // gives "ff", because the %x conversion of a Byte uses its unsigned value.
                Object[] args = {(Byte) obj};
                ((Byte) obj).byteValue();
                String format = String.format("%02x", Arrays.copyOf(args, 1));
                return format;
            case 6:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 7:
                return AnchoredDraggableKt.c(obj);
            case 8:
                return AnchoredDraggableKt.e(obj);
            case 9:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 10:
                return AnchoredDraggableKt.a((Integer) obj);
            case 11:
                return AnchoredDraggableState.b(obj);
            case 12:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.c(obj);
            case 13:
                return AnchoredDraggableState.d(obj);
            case 14:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.b(obj);
            case 15:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).f(obj);
            case 16:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).e(obj);
            case 17:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).c(obj);
            case 18:
                return AndroidComposeView.j((FocusTargetNode) obj);
            case 19:
                return AndroidComposeViewAccessibilityDelegateCompat.b((SemanticsNode) obj);
            case 20:
                return AndroidComposeView_androidKt.a((PlatformTextInputService) obj);
            case 21:
                return AndroidCompositionLocals_androidKt.f((CompositionLocalAccessorScope) obj);
            case 22:
                return AndroidContentCaptureManager.d((SemanticsNode) obj);
            case 23:
                return AndroidDialog_androidKt.c((SemanticsPropertyReceiver) obj);
            case 24:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 25:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 26:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 27:
                return AndroidPopup_androidKt.j((SemanticsPropertyReceiver) obj);
            case 28:
                return AndroidViewHolder.p((AndroidViewHolder) obj);
            // The default branch catches every kind not listed above, including negative ones.
            default:
                return AndroidViewHolder.j((SemanticsPropertyReceiver) obj);
        }
    }
}
