package unnamed;

/**
 * Ngữ cảnh coroutine mang theo một {@link Throwable}, uỷ quyền mọi thao tác cho ngữ cảnh gốc.
 */
public final class ErrorCoroutineContext implements vz {

    /**
     * error is only carried here. Every operation delegates to context, so lookups never see it,
     * and plus returns a context without this wrapper.
     */
    public final vz context;
    public final Throwable error;

    public ErrorCoroutineContext(vz context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public Object fold(Object initial, mh0 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public tz get(uz key) {
        return context.get(key);
    }

    @Override
    public vz minusKey(uz key) {
        return context.minusKey(key);
    }

    @Override
    public vz plus(vz context) {
        return this.context.plus(context);
    }
}
