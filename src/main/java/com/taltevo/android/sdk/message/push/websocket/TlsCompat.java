/*
 * Turns server addresses into plain ws URLs. The list overload picks a random entry, the string
 * overload wraps it with a /client or /pusher path chosen by compatVer, and wss2ws rewrites port
 * 443 to 80.
 */
package com.taltevo.android.sdk.message.push.websocket;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class TlsCompat {

	/**
	 * 0 - ws://address/client
	 * 1 - ws://address/pusher
	 * other : address unchanged
	 * 
	 * @param compatVer
	 * @param addresses shuffled, the first one is used
	 * @return
	 */
	public static String degrade(int compatVer, List<String> addresses) {
		String first = null;
		// A null or empty list yields null.
		if (addresses == null || addresses.size() == 0) {
			return first;
		}
		// Shuffles the caller's own list in place, so its order changes.
		Collections.shuffle(addresses);
		first = addresses.get(0);
		return degrade(compatVer, first);
	}
	
	public static String degrade(int compatVer, String address) {
		if (address == null) {
			return null;
		}
		String ret = address;
		switch (compatVer) {
		case 0:
			ret = wss2ws(String.format("ws://%s/client", address));
			break;
		case 1:
			ret = wss2ws(String.format("ws://%s/pusher", address));
			break;
		default:
			break;
		}
		return ret;
	}
	
	public static String wss2ws(String address) {
		Uri uri = Uri.parse(address);
		if (uri != null && uri.getPort() == 443) {
			String ws = address.replace("443", "80");
			return ws;
		}
		return address;
	}
	
}
