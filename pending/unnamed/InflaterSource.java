/*
 * Decompresses bytes pulled from a buffered source into a segmented sink buffer. read calls
 * inflate in a loop. When the inflater needs input, inflate feeds it the source's head segment,
 * inflates straight into the sink's writable tail segment, then skips exactly the consumed input
 * from the source. bufferedBytes tracks how much of the fed segment the inflater still holds, so
 * the two stay in step across calls.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {
	public final BufferedByteSource source;
	public final Inflater inflater;
	public int bufferedBytes;
	public boolean closed;

	public InflaterSource(BufferedByteSource source, Inflater inflater) {
		this.source = source;
		this.inflater = inflater;
	}

	@Override
	public final void close() throws IOException {
		if (closed) {
			return;
		}
		inflater.end();
		closed = true;
		source.close();
	}

	public final long inflate(SegmentedBuffer toAppend, long deltaLen) {
		try {
			Inflater inflater = this.inflater;
			toAppend.getClass();
			if (deltaLen < 0) {
				CoroutineErrorLogger.argumentError(VectorHelpers.concatLongString(deltaLen, "byteCount < 0: "));
				return 0L;
			}
			if (closed) {
				CoroutineErrorLogger.stateError("closed");
				return 0L;
			}
			if (deltaLen == 0L) {
				return 0L;
			}
			try {
				BufferSegment start = toAppend.writableSegment(1);
				// Writes at most the free room in the tail segment, computed against a segment
				// size of 8192.
				int length = (int) Math.min(deltaLen, 8192 - start.limit);
				if (inflater.needsInput() && !source.exhausted()) {
					BufferSegment head = source.buffer.head;
					head.getClass();
					int i = head.limit - head.pos;
					bufferedBytes = i;
					inflater.setInput(head.data, head.pos, i);
				}
				int inflate = inflater.inflate(start.data, start.limit, length);
				int i2 = bufferedBytes;
				if (i2 != 0) {
					// Consumed input is what was fed minus what remains. For example, 100 fed with
					// 30 left skips 70 and keeps 30 pending, and the next call feeds nothing new
					// until the inflater needs input again.
					int remaining = i2 - inflater.getRemaining();
					bufferedBytes -= remaining;
					source.skip(remaining);
				}
				if (inflate > 0) {
					start.limit += inflate;
					long totalBytesRead = toAppend.size + inflate;
					toAppend.size = totalBytesRead;
					return inflate;
				}
				// A tail segment that received nothing is removed and recycled, so the sink holds
				// no empty segment.
				if (start.pos == start.limit) {
					toAppend.head = start.pop();
					SegmentRecycler.recycle(start);
				}
				return 0L;
			} catch (DataFormatException e) {
				throw new IOException(e);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public final long read(SegmentedBuffer sink, long byteCount) {
		try {
			sink.getClass();
			do {
				long inflate = inflate(sink, byteCount);
				if (inflate > 0) {
					return inflate;
				}
				Inflater inflater = this.inflater;
				// A finished stream, or one awaiting a dictionary, is reported as end of data with
				// -1 rather than as an error.
				if (inflater.finished() || inflater.needsDictionary()) {
					return -1L;
				}
			} while (!source.exhausted());
			throw new EOFException("source exhausted prematurely");
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public final IoTimeout timeout() {
		return source.source.timeout();
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
