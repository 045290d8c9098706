/*
 * Keeps a process-wide set of progress listeners and calls each one when notifyChanged runs. It
 * also holds a shared concurrent map from integer keys to integer values. Listeners are held as
 * weak keys, so a listener stays registered only while other code still references it. A caller
 * that drops its own reference can stop getting callbacks without ever calling removeListener.
 */
package com.taltevo.android.message.conversation;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationUploadHelper {

    /**
     * ConcurrentHashMap does its own locking, so threads can read and write this map without
     * taking the class lock.
     */
    public static final ConcurrentHashMap<Integer, Integer> CONVERSATION_UPLOAD_LIST = new ConcurrentHashMap();

    /**
     * Only the keys matter and every value is null. Adding the same listener twice leaves one
     * entry, and WeakHashMap walks its keys in no fixed order.
     */
    public static WeakHashMap<OnProgressChangedListener, Void> onProgressChangedListenerVoidWeakHashMap = new WeakHashMap<OnProgressChangedListener, Void>();

    /**
     * Synchronized on the class because WeakHashMap is not thread-safe and notifyChanged iterates
     * it under the same lock.
     */
    public static synchronized void addListener(OnProgressChangedListener listener) {
        if (null != onProgressChangedListenerVoidWeakHashMap) {
            onProgressChangedListenerVoidWeakHashMap.put(listener, null);
        }
    }

    public static void notifyChanged() {
        // The class lock guards this loop; add and remove take it too, so another thread cannot
        // change the map during notification.
        synchronized (ConversationUploadHelper.class) {
            if (null != onProgressChangedListenerVoidWeakHashMap && !onProgressChangedListenerVoidWeakHashMap.isEmpty()) {
                Iterator<OnProgressChangedListener> iterator = onProgressChangedListenerVoidWeakHashMap.keySet().iterator();
                while (iterator.hasNext()) {
                    OnProgressChangedListener listener = iterator.next();
                    // Each callback runs on the notifying thread while the class lock is held, so
                    // a slow listener holds up add and remove calls from other threads.
                    listener.onProgressChanged();
                }
            }
        }

    }

    public static synchronized void removeListener(OnProgressChangedListener listener) {
        if (null != onProgressChangedListenerVoidWeakHashMap) {
            onProgressChangedListenerVoidWeakHashMap.remove(listener);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged();
    }
}
