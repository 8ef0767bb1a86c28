/*
 * Wraps an input stream with a fixed limit value and lets subclasses abort the wrapped source.
 * Aborting has an effect only when the source is a CloseableStream.
 */
package unnamed;

import java.io.InputStream;

public abstract class WrappingInputStream extends InputStream {
    public final InputStream source;
    public final int limit;

    public WrappingInputStream(InputStream source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    /**
     * For a CloseableStream source, the aborted flag is set before abort is called, so code that
     * abort runs already sees it set. For any other source this method does nothing.
     */
    public final void abortSource() {
        InputStream inputStream = this.source;
        if (!(inputStream instanceof CloseableStream)) {
            return;
        }
        CloseableStream closeableStream = (CloseableStream) inputStream;
        closeableStream.aborted = true;
        closeableStream.abort();
    }
}
