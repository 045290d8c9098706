package com.taltevo.android.sdk.message.core.client;

import java.io.InputStream;
import java.util.Map;

/**
 * Something that can be uploaded through Client.uploadStorage.
 */
public interface StorageBase {
    String getFormat();

    Map<String, String> getMeta();

    long getTotalLength();

    String getUploadType();

    /**
     * Opens a new stream on each call, read from the start.
     */
    InputStream newInputStream() throws Exception;
}
