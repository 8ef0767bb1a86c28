/*
 * Reads a fixed range from a RangeSource. load returns source.read(start, count) and may throw
 * IOException. get calls load and rethrows any IOException as an unchecked ResultException that
 * carries the message and 0.
 */
package unnamed;

import java.io.IOException;

public class BlockingLoader implements ResultSupplier, IoResultSupplier {
    public final int count;
    public final RangeSource source;
    public final int start;

    public BlockingLoader(int start, int count, RangeSource source) {
        this.start = start;
        this.count = count;
        this.source = source;
    }

    @Override
    public final RangeResult get() {
        try {
            return load();
        } catch (IOException e) {
            throw new ResultException(e.getMessage(), 0);
        }
    }

    @Override
    public RangeResult load() throws IOException {
        int start = this.start;
        int count = this.count;
        return this.source.read(start, count);
    }
}
