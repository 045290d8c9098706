package com.taltevo.android.push.websocket;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

//TLS 降级处理
public class TlsCompat {
	public static String degrade(int channel, List<String> borders) {
		if (borders == null || borders.size() == 0)
			return null;
		// The caller's list is shuffled in place, so its order changes and element 0 becomes a
		// random pick.
		Collections.shuffle(borders);
		return degrade(channel, borders.get(0));
	}

	public static String degrade(int channel, String border) {
		String url = border;
        if (border == null) {
           return null;
       }
		// Any other channel value returns the border itself as the URL.
		switch (channel) {
			case ConnectionChannel.PUSH :
				url = String.format("ws://%s/pusher", border);
				url = wss2ws(url);
				break;
            case ConnectionChannel.MESSAGE :
                url = String.format("ws://%s/client", border);
                url = wss2ws(url);
                break;
		}
		return url;
	}

	private static String wss2ws(String url) {
		Uri uri = Uri.parse(url);
		if (uri == null)
			return url;

		if (uri.getPort() == 443)
			return url.replace("443", "80");

		return url;
	}
}
