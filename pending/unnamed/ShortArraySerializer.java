/*
 * Serializes short arrays element by element. Encoding writes each element's index, then its
 * value; decoding grows a ShortValuesBuilder one decoded short at a time.
 */
package unnamed;

public final class ShortArraySerializer extends ArraySerializer {
	public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortValueSerializer.INSTANCE);

	@Override
	public final int collectionSize(Object obj) {
		short[] sArr = (short[]) obj;
		sArr.getClass();
		return sArr.length;
	}

	@Override
	public final void readElement(ValueDecoder decoder, int i, Object obj) {
		ShortValuesBuilder builder = (ShortValuesBuilder) obj;
		builder.getClass();
		short value = decoder.decodeShort();
		// Room is ensured before writing at index size, which is then advanced, so elements land
		// in read order.
		ArrayBuilder.ensureExtraCapacity(builder);
		short[] sArr = builder.values;
		int i2 = builder.size;
		builder.size = i2 + 1;
		sArr[i2] = value;
	}

	@Override
	public final Object toBuilder(Object obj) {
		short[] sArr = (short[]) obj;
		sArr.getClass();
		ShortValuesBuilder builder = new ShortValuesBuilder();
		// The builder starts on the given array itself, not a copy, with size equal to its length.
		builder.values = sArr;
		builder.size = sArr.length;
		builder.ensureCapacity(10);
		return builder;
	}

	@Override
	public final Object empty() {
		return new short[0];
	}

	@Override
	public final void writeContent(BundleEncoder encoder, Object obj, int i) {
		short[] sArr = (short[]) obj;
		encoder.getClass();
		sArr.getClass();
		// Writes only the first i elements, so i must not exceed the array length.
		for (int i2 = 0; i2 < i; i2++) {
			short value = sArr[i2];
			encoder.encodeElement(this.descriptor, i2);
			encoder.encodeShort(value);
		}
	}

	public ShortArraySerializer(SaverHolder elementSerializer) {
		super(elementSerializer);
	}
}
