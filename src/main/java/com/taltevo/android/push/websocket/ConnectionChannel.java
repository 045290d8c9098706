/*
 * Channel codes that TlsCompat.degrade switches on to pick an endpoint path.
 */
package com.taltevo.android.push.websocket;

public interface ConnectionChannel {
	public static final int MESSAGE = 0;
	public static final int PUSH = 1;
}
