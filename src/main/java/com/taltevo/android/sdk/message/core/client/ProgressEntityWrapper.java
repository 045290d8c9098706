/*
 * Wraps an HTTP entity so that writing it reports upload progress: writeTo routes the body through
 * a CountingOutputStream, which adds up bytes written and calls the listener with a percentage
 * after every write. The divisor is the larger of totalLen and the entity's content length, so a
 * caller can supply a bigger overall total.
 */
package com.taltevo.android.sdk.message.core.client;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressEntityWrapper extends HttpEntityWrapper {
	public final ProgressListener listener;

	public long totalLen;

	public ProgressEntityWrapper(HttpEntity entity, final ProgressListener listener) {
		this(entity, listener, 0L);
	}

	public ProgressEntityWrapper(HttpEntity entity, final ProgressListener listener, long totalLen) {
		super(entity);
		this.listener = listener;
		this.totalLen = totalLen;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		// Example: totalLen 0 and content length 200 give divisor 200, so after 50 bytes the
		// listener receives 25.0.
		long divisor = totalLen > getContentLength() ? totalLen : getContentLength();
		super.writeTo(new CountingOutputStream(out, listener, divisor));
	}

	public interface ProgressListener {
		void progress(float percentage);
	}

	public static class CountingOutputStream extends FilterOutputStream {

		public final ProgressListener listener;
		public long transferred;
		public long totalBytes;

		public CountingOutputStream(final OutputStream out, final ProgressListener listener, long totalBytes) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
			this.totalBytes = totalBytes;
		}

		private float getCurrentProgress() {
			// Percentage of totalBytes written so far, computed in float.
			float progress = ((float)transferred/(float)totalBytes) * 100;
			return progress;
		}

		@Override
		public void write(byte[] buffer, int offset, int length) throws IOException {
			out.write(buffer, offset, length);
			transferred += length;
			listener.progress(getCurrentProgress());
		}

		@Override
		public void write(int oneByte) throws IOException {
			out.write(oneByte);
			transferred++;
			listener.progress(getCurrentProgress());
		}
	}

}
