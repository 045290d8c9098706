/*
 * Callbacks through which newInstanceOpenFragment reports whether a file can be opened.
 */
package com.taltevo.android.oa.filemanager.utils;

public interface FileManagerOpenListener {

    void unsupport();

    void failure();

    void success();

}
