package com.taltevo.android.message.conversation.data;

/**
 * An object loaded under a Path; the path keeps it, so the same row loaded again updates it.
 */
public abstract class PathObject {
    protected final Path path;

    public PathObject(Path path) {
        this.path = path;
        // Registers this as the path's object, replacing any earlier one, before a subclass
        // constructor body runs.
        path.setObject(this);
    }

    public Path getPath() {
        return path;
    }
}
