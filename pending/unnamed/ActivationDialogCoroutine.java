package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.ActivationMethodWineDialogKt;

/**
 * Coroutine body that shows the activation dialog; it never suspends and always completes with
 * unit.
 */
public final class ActivationDialogCoroutine extends pr1 implements mh0 {

   public final Context context;
   public final MutableState dialogState;
   public final MutableState visibleState;

   public ActivationDialogCoroutine(Context context, MutableState dialogState, MutableState visibleState, yy completion) {
      super(2, completion);
      this.context = context;
      this.dialogState = dialogState;
      this.visibleState = visibleState;
   }

   /**
    * Each run gets a fresh instance holding the same context and state objects, so state changes
    * are shared across runs.
    */
   @Override
   public final yy create(Object value, yy completion) {
      MutableState dialogState = this.dialogState;
      var visibleState = this.visibleState;
      return new ActivationDialogCoroutine(this.context, dialogState, visibleState, completion);
   }

   /**
    * Runs the body directly on a new instance and returns unit regardless of what invokeSuspend
    * produces.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      ActivationDialogCoroutine coroutine = (ActivationDialogCoroutine)this.create((TaskScope)p1, (yy)p2);
      qz1 unit = qz1.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ho0.P(result);
      var dialogState = this.dialogState;
      var callback = new BooleanStateCallback(dialogState, 11);
      var context = this.context;
      var visibleState = this.visibleState;
      ActivationMethodWineDialogKt.showActivationMethodWineDialog(context, callback, new ActivationLambda(context, visibleState, 0));
      return qz1.a;
   }

}
