package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine class serves three actions, picked by variant: 0 reads the animation speed, 1
 * checks notification permission, any other value shows the wallpaper export result. The three
 * Object fields are cast to different types in each branch.
 */
public final class DialogActionCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Context context;
    public final Object subject;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy must keep the same variant so it runs the same branch. Variant 0 goes through
        // the five-argument constructor; the others pass their variant explicitly.
        int i = this.variant;
        Object second = this.secondary;
        Object first = this.primary;
        Object target = this.subject;
        switch (i) {
            default:
                return new DialogActionCoroutine2(this.context, (Function0) target, (MutableState) first, (MutableState) second, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            default: {
                DialogActionCoroutine2 coroutine = (DialogActionCoroutine2) create(coroutineScope, continuation);
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Object target = this.subject;
        Object second = this.secondary;
        Object first = this.primary;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            default: {
                ResultKt.throwOnFailure(result);
                String wallpaperPath = WallpaperExtractorPageKt._access$CurrentWallpaperDialog$lambda$7((MutableState) first);
                // Nothing is shown while no wallpaper path is stored.
                if (wallpaperPath != null) {
                    WallpaperExtractorPageKt._access$showWallpaperExportResultDialog(context, WallpaperExtractorPageKt._access$CurrentWallpaperDialog$lambda$10((MutableState) second), wallpaperPath, (Function0) target, new PermissionClickHandler(context, 6));
                }
                return unit;
            }
        }
    }

    /**
     * Constructor for variants 1 and 2. The variant decides which branch create and invokeSuspend
     * take.
     */
    public DialogActionCoroutine2(Context context, Object subject, MutableState primary, MutableState secondary, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.context = context;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
    }
}
