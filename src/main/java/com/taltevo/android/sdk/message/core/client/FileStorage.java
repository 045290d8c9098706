/*
 * Implements StorageBase over a local file path. The lowercased extension drives the format and
 * upload-type strings through the extMap table. The file itself supplies the length and an input
 * stream, and a mutable map carries metadata set by the caller.
 */
package com.taltevo.android.sdk.message.core.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class FileStorage implements StorageBase {
    public String filePath;
    public Map<String, String> metaInfo;

    /**
     * Keys are lowercase extensions. Image types map to "image", and audio types map to an
     * "audio/" prefixed string.
     */
    public static final Map<String, String> extMap;

    static {
        Map<String, String> aMap = new HashMap<String, String>();
        aMap.put("jpeg", "image");
        aMap.put("jpg", "image");
        aMap.put("gif", "image");
        aMap.put("webp", "image");
        aMap.put("png", "image");
        aMap.put("bmp", "image");
        aMap.put("m4a", "audio/m4a");
        aMap.put("mp3", "audio/mp3");
        extMap = Collections.unmodifiableMap(aMap);
    }

    public FileStorage(String filePath) {
        metaInfo = new HashMap<String, String>();
        this.filePath = filePath;
    }

    @Override
    public String getFormat() {
        // FilenameUtils returns an empty extension when the name has none, and that becomes
        // "unknown". For example, "dir/Photo.JPG" gives "jpg".
        String ext = FilenameUtils.getExtension(filePath);
        ext = ext.toLowerCase();
        if (ext.isEmpty()) {
            return "unknown";
        } else {
            return ext;
        }
    }

    public String getJsFormat() {
        String ext = FilenameUtils.getExtension(filePath);
        ext = ext.toLowerCase();
        // Only extensions listed in extMap qualify. For example, "png" gives "image/png", and
        // anything unlisted gets the fixed fallback string.
        if (extMap.containsKey(ext)) {
            return extMap.get(ext) + "/" + ext;
        } else {
            return "unknow";
        }
    }

    @Override
    public Map<String, String> getMeta() {
        return metaInfo;
    }

    public void setMeta(String key, String value) {
        metaInfo.put(key, value);
    }

    @Override
    public long getTotalLength() {
        File file = new File(filePath);
        // A missing path or a directory yields 0 instead of an exception.
        if (file.isFile()) {
            return file.length();
        } else {
            return 0;
        }
    }

    @Override
    public String getUploadType() {
        String ext = FilenameUtils.getExtension(filePath);
        ext = ext.toLowerCase();
        if (extMap.containsKey(ext)) {
            return extMap.get(ext);
        } else {
            return "unknow";
        }
    }

    @Override
    public InputStream newInputStream() throws Exception {
        // An empty path fails fast with a generic Exception, while a path that does not exist
        // still throws from FileInputStream. The caller must close the returned stream.
        if (filePath.isEmpty()) {
            throw new Exception("filePath error: " + filePath);
        } else {
            return new FileInputStream(filePath);
        }
    }
}
