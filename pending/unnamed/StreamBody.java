/*
 * Content source with two modes picked by kind. Kind 0 reads a StreamHandle through a fresh
 * HandleInputStream. Kind 1 reads a CapturedInputStream assigned to source after the no-argument
 * constructor. readContent produces the same content as readContentOrThrow, but logs an
 * IOException and returns null instead of throwing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamBody implements ContentSource {
    public final int kind;
    public Object source;

    public StreamBody(StreamHandle source) {
        this.kind = 0;
        this.source = source;
    }

    public static ByteArrayContent readToByteArray(StreamHandle stream) throws IOException {
        HandleInputStream streamingSource = new HandleInputStream(stream);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[4096];

        int bytesRead;
        // Reads 4096-byte chunks until read returns a negative count; a zero-length read just
        // loops again.
        while ((bytesRead = streamingSource.read(data, 0, data.length)) >= 0) {
            buffer.write(data, 0, bytesRead);
        }

        byte[] byteArray = buffer.toByteArray();
        return new ByteArrayContent(byteArray, null);
    }

    @Override
    public final InputStream openStream() {
        // Kind 0 builds a new stream over the handle on every call; kind 1 returns the same
        // captured stream each time.
        return kind != 0 ? (CapturedInputStream) this.source : new HandleInputStream((StreamHandle) this.source);
    }

    @Override
    public final Content readContent() {
        if (kind != 0) {
            try {
                return this.readContentOrThrow();
            } catch (IOException e) {
                CoroutineErrorLogger.logError("IOException converting stream to byte array: ", e.getMessage(), e);
                return null;
            }
        } else {
            try {
                return readToByteArray((StreamHandle) this.source);
            } catch (IOException e) {
                CoroutineErrorLogger.logError("IOException converting stream to byte array: ", e.getMessage(), e);
                return null;
            }
        }
    }

    @Override
    public final Content readContentOrThrow() throws IOException {
        if (kind != 0) {
            return new CapturedContent(((CapturedInputStream) this.source).snapshot());
        }
        return readToByteArray((StreamHandle) this.source);
    }

    /**
     * Leaves source unset; it must be given a CapturedInputStream before use.
     */
    public StreamBody() {
        this.kind = 1;
    }
}
