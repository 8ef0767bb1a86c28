/*
 * Coroutine body that shows an error message in a TextView and then posts a ScrollViewRunnable to
 * the ScrollView. Kind 0 shows an activation-failure text and kind 1 a failure to fetch the update
 * log, each followed by the exception's message. invoke builds a fresh instance through create for
 * the given continuation and runs invokeSuspend once with Unit. invokeSuspend makes no suspending
 * calls, so it finishes in that single step.
 */
package unnamed;

import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final TextView textView;
    public final Exception error;
    public final ScrollView scrollView;

    public ErrorMessageCoroutine(TextView textView, Exception exc, ScrollView scrollView, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.textView = textView;
        this.error = exc;
        this.scrollView = scrollView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ScrollView scrollView = this.scrollView;
                return new ErrorMessageCoroutine(this.textView, this.error, scrollView, continuation, 0);
            default:
                ScrollView scrollView2 = this.scrollView;
                return new ErrorMessageCoroutine(this.textView, this.error, scrollView2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ErrorMessageCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((ErrorMessageCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed value is a failure, before any view is touched.
                ResultKt.throwOnFailure(obj);
                // Chinese text saying activation is in progress and then failed, followed by the
                // exception message, which prints as "null" when the exception has none.
                this.textView.setText("正在激活Scene...\n激活失败：" + this.error.getMessage());
                ScrollView scrollView = this.scrollView;
                // The runnable, built with mode 1, runs later on the view's thread after the new
                // text is set; post's boolean becomes the coroutine's result.
                return scrollView.post(new ScrollViewRunnable(scrollView, 1));
            default:
                ResultKt.throwOnFailure(obj);
                // Chinese text saying fetching the update log failed, asking the user to check the
                // network and retry, then giving error details.
                this.textView.setText("❌ 获取更新日志失败\n\n请检查网络连接后重试\n\n错误详情：" + this.error.getMessage());
                ScrollView scrollView2 = this.scrollView;
                return scrollView2.post(new ScrollViewRunnable(scrollView2, 2));
        }
    }
}
