/*
 * Holds one serializer and exposes it only as its single child. serialize, deserialize and
 * getDescriptor all throw IllegalStateException.
 */
package unnamed;

public final class WrappingSerializer implements GeneratedSerializer {
    public final SaverHolder serializer;

    @Override
    public final SaverHolder[] typeParametersSerializers() {
        return BitmapUtils.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SaverHolder[] childSerializers() {
        // Each call builds a new one-element array, so changing a returned array does not affect
        // later calls.
        return new SaverHolder[]{this.serializer};
    }

    @Override
    public final Object deserialize(BuildersKt decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    public WrappingSerializer(SaverHolder serializer) {
        this.serializer = serializer;
    }
}
