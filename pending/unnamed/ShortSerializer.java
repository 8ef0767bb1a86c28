/*
 * A singleton serializer that writes and reads a value as a short, under the primitive descriptor
 * named kotlin.Short.
 */
package unnamed;

public final class ShortSerializer implements SaverHolder {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is narrowed to a short, so an Integer 70000 is written as 4464.
        encoder.encodeShort(((Number) value).shortValue());
    }

    @Override
    public final Object deserialize(BuildersKt decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
