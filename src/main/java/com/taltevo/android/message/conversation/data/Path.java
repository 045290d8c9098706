package com.taltevo.android.message.conversation.data;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A slash-separated name ("/ConversationMessage/12") for an object loaded from the database. One
 * Path exists per name, and it keeps a weak reference to the object last loaded under it, so a
 * name that is loaded again gets its existing object updated.
 */
public class Path {
    /**
     * The nameless root that fromString starts from; every Path hangs below it.
     */
    private static final Path sRoot = new Path();

    private WeakReference<Object> mObject;
    private HashMap<String, Path> mChildren;

    public Path getChild(String segment) {
        // Every Path locks the class rather than itself, so getChild, setObject, getObject and
        // clearAll never interleave anywhere in the tree.
        synchronized (Path.class) {
            if (mChildren == null) {
                mChildren = new HashMap<>();
            }
            Path child = mChildren.get(segment);
            if (child == null) {
                child = new Path();
                mChildren.put(segment, child);
            }
            return child;
        }
    }

    public Path getChild(long segment) {
        return getChild(String.valueOf(segment));
    }

    public static Path fromString(String s) {
        Path current = sRoot;
        // Empty segments are skipped, so "/ConversationMessage/12", "ConversationMessage//12/" and
        // "ConversationMessage/12" give the same Path, and "" or "/" give the root.
        for (String segment : s.split("/")) {
            if (!segment.isEmpty()) {
                current = current.getChild(segment);
            }
        }
        return current;
    }

    public void setObject(Object object) {
        synchronized (Path.class) {
            // Only a weak reference is held: once nothing else keeps the object, getObject returns
            // null.
            mObject = object == null ? null : new WeakReference<>(object);
        }
    }

    public Object getObject() {
        synchronized (Path.class) {
            return mObject == null ? null : mObject.get();
        }
    }

    /**
     * Forgets every object loaded under any path, e.g. when another user signs in.
     */
    public static void clearAll() {
        synchronized (Path.class) {
            clear(sRoot);
        }
    }

    /**
     * Runs under the Path.class lock. Only objects are dropped; child Paths stay, so each name
     * keeps the Path it already had.
     */
    private static void clear(Path path) {
        path.mObject = null;
        if (path.mChildren != null) {
            for (Path child : path.mChildren.values()) {
                clear(child);
            }
        }
    }
}
