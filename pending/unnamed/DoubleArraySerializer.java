/*
 * Serializer for double arrays on top of z91. Decoding goes through a DoubleArrayBuffer, which
 * wraps an array and appends one decoded double per call. Encoding walks the array, calling mg1.f
 * with the descriptor b and the element index, then mg1.e with that element's value.
 */
package unnamed;

public final class DoubleArraySerializer extends z91 {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(o60.a);

    public DoubleArraySerializer(dq0 dq0) {
        super(dq0);
    }

    @Override
    public final void l(e30 decoder, int i, Object obj) {
        DoubleArrayBuffer doubleArrayBuffer = (DoubleArrayBuffer) obj;
        doubleArrayBuffer.getClass();
        double x = decoder.x();
        // x91.c runs on the buffer before the write; the value is stored at size and size is then
        // bumped, e.g. size 3 stores into values[3] and becomes 4.
        x91.c(doubleArrayBuffer);
        double[] dArr = doubleArrayBuffer.values;
        int i2 = doubleArrayBuffer.size;
        doubleArrayBuffer.size = i2 + 1;
        dArr[i2] = x;
    }

    @Override
    public final void p(mg1 mg1, Object obj, int i) {
        double[] dArr = (double[]) obj;
        mg1.getClass();
        dArr.getClass();
        // Only the first i entries are written, so i serves as the element count rather than the
        // array length.
        for (int i2 = 0; i2 < i; i2++) {
            double d = dArr[i2];
            mg1.f(this.b, i2);
            mg1.e(d);
        }
    }

    @Override
    public final Object m(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        DoubleArrayBuffer doubleArrayBuffer = new DoubleArrayBuffer();
        doubleArrayBuffer.values = dArr;
        // Size starts at the wrapped array's length, so later appends from l land after the
        // existing elements; ensureCapacity(10) is called only after that.
        doubleArrayBuffer.size = dArr.length;
        doubleArrayBuffer.ensureCapacity(10);
        return doubleArrayBuffer;
    }

    @Override
    public final Object o() {
        return new double[0];
    }

    @Override
    public final int i(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        return dArr.length;
    }
}
