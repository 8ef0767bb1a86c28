/*
 * error is only held in its field: fold, get, minusKey and plus never read it. So get cannot find
 * the error as an element. plus and minusKey return contexts built from the wrapped context alone,
 * which lose this wrapper and its error.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Ngữ cảnh coroutine mang theo một {@link Throwable}, uỷ quyền mọi thao tác cho ngữ cảnh gốc.
 */
public final class ErrorCoroutineContext implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable error;

    public ErrorCoroutineContext(CoroutineContext context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }
}
