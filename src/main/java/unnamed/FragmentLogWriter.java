/*
 * Collects written characters into lines and sends each line that has text to the Android debug
 * log under a fixed tag. An end of line, flush or close sends what has built up.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class FragmentLogWriter extends Writer {
    public final StringBuilder buffer;

    public FragmentLogWriter() {
        this.buffer = new StringBuilder(128);
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    /**
     * Empty buffers are skipped, so a blank line writes no log entry. After logging, the buffer is
     * emptied but keeps its capacity for reuse.
     */
    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d("FragmentManager", sb.toString());
            sb.delete(0, sb.length());
        }
    }

    /**
     * Newlines are not stored. Each one ends the current line, and text after the last newline
     * waits for the next write, flush or close. Writing "a\n\nb" logs "a", nothing for the blank
     * line, and keeps "b".
     */
    @Override
    public final void write(char[] buf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = buf[off + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
