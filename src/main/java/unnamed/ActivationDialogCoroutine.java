/*
 * Coroutine body that shows the activation-method dialog once and has no suspension points. create
 * copies the captured context and both states into a fresh instance for each run. invoke runs that
 * instance's body directly and returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.ActivationMethodWineDialogKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivationDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Context context;
   public final MutableState dialogState;
   public final MutableState visibleState;

   public ActivationDialogCoroutine(Context context, MutableState dialogState, MutableState visibleState, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.dialogState = dialogState;
      this.visibleState = visibleState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState dialogState = this.dialogState;
      var visibleState = this.visibleState;
      // The value argument is not captured; each new instance carries only the context, the two
      // states and the completion.
      return new ActivationDialogCoroutine(this.context, dialogState, visibleState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ActivationDialogCoroutine coroutine = (ActivationDialogCoroutine)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before the dialog is shown.
      ResultKt.throwOnFailure(result);
      var dialogState = this.dialogState;
      var callback = new BooleanStateCallback(dialogState, 11);
      var context = this.context;
      var visibleState = this.visibleState;
      // The first callback wraps dialogState in BooleanStateCallback kind 11, and the second
      // carries context and visibleState in ActivationLambda kind 0.
      ActivationMethodWineDialogKt.showActivationMethodWineDialog(context, callback, new ActivationLambda(context, visibleState, 0));
      return Unit.INSTANCE;
   }

}
