/*
 * A content observer that forwards each change to every ChangeNotifier registered with it, along
 * with the hint URI. Registration, removal, the empty check and dispatch all synchronize on the
 * broker, so the notifier list cannot change during a dispatch.
 */
package com.taltevo.android.cache.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;

public class NotifyBroker extends ContentObserver {
	private static final String TAG = NotifyBroker.class.getSimpleName();

	private Uri mHintUri;
	private ArrayList<ChangeNotifier> mNotifiers = new ArrayList<ChangeNotifier>();

	public NotifyBroker(Handler handler) {
		super(handler);
	}

	/** synchronized onChange and this */
	public synchronized void registerNotifier(ChangeNotifier notifier) {
		// Duplicates are ignored, so each notifier receives one callback per change.
		if (!mNotifiers.contains(notifier)) {
			mNotifiers.add(notifier);
		}
	}

	/** synchronized onChange and this */
	public synchronized void unregisterNotifier(ChangeNotifier notifier) {
		mNotifiers.remove(notifier);
	}

	/** synchronized onChange and this */
	public synchronized boolean isEmpty() {
		return mNotifiers.isEmpty();
	}

	@Override
	/** synchronized onChange and this */
	public synchronized void onChange(boolean selfChange) {
		for (ChangeNotifier notifier : mNotifiers) {
			// mHintUri stays null unless setHint was called before the change arrives.
			notifier.onChange(selfChange, mHintUri);
		}
	}

	public void setHint(Uri uri) {
		mHintUri = uri;
	}

}
