/*
 * Lets many listeners share one ContentObserver per URI. A static map holds one NotifyBroker per
 * URI, registered with the content resolver on first use and unregistered once its last
 * ChangeNotifier leaves. Changes reach the listener only between register and unregister. Brokers
 * use a Handler built when the class loads, so callbacks run on that thread's looper.
 */
package com.taltevo.android.cache.observer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.HashMap;

public class ChangeNotifier {
	public static interface ContentListener {
		abstract void onContentDirty(Uri uri);
	}
	
	/**
	 * Shared by all instances and guarded by synchronizing on the map itself.
	 */
	private static HashMap<Uri, NotifyBroker> sNotifierMap = new HashMap<Uri, NotifyBroker>();
	private static Handler sMainHandler = new Handler();

	private final Context mContext;
	private final ContentListener mContentListener;

	private Uri[] mUris;

	public ChangeNotifier(Context context, final Uri uri,
			ContentListener listener) {
		mContext = context;
		mContentListener = listener;
		mUris = new Uri[] { uri };
	}

	public ChangeNotifier(Context context, final Uri[] uris,
			final ContentListener listener) {
		mContext = context;
		mContentListener = listener;
		mUris = uris;
	}

	/**
	 * 注册来开始通知改变
	 */
	public ChangeNotifier register() {
		for (Uri uri : mUris) {
			registerChangeNotifier(uri);
		}
		return this;
	}

	public void unregister() {
		for (Uri uri : mUris) {
			unregisterChangeNotifier(uri);
		}
	}

	/**
	 * NotifyBroker passes the URI this notifier registered, not the specific descendant URI that
	 * changed.
	 */
	protected void onChange(boolean selfChange, Uri uri) {
		if (this.mContentListener != null) {
			this.mContentListener.onContentDirty(uri);
		}
	}

	private void unregisterChangeNotifier(Uri uri) {
		synchronized (sNotifierMap) {
			NotifyBroker broker = sNotifierMap.get(uri);
			if (broker != null) {
				broker.unregisterNotifier(this);
				// The observer is unregistered only after no notifiers remain for this URI.
				if (broker.isEmpty()) {
					sNotifierMap.remove(uri);
					mContext.getContentResolver()
							.unregisterContentObserver(broker);
				}
			}
		}
	}

	private void registerChangeNotifier(Uri uri) {
		NotifyBroker broker;
		synchronized (sNotifierMap) {
			broker = sNotifierMap.get(uri);
			if (broker == null) {
				broker = new NotifyBroker(sMainHandler);
				broker.setHint(uri);
				// Passing true also delivers changes to URIs below this one.
				mContext.getContentResolver().registerContentObserver(uri,
						true, broker);
				sNotifierMap.put(uri, broker);
			}
		}

		// Done outside the map lock because the broker synchronizes itself, and a repeated
		// register does not add a duplicate.
		broker.registerNotifier(this);
	}

}
