/*
 * Pairs an offline cache file with its VersionDTO, and renders both as a label such as "pack.zip
 * v1.2.3".
 */
package com.taltevo.android.vendor.main.model;

import com.taltevo.rest.version.VersionDTO;

import java.io.File;

/**
 * <p>Data class for offline cache file.</p>
 */
public class OfflineCache {

    public File cacheFile;
    public String cacheName;
    public VersionDTO cacheVersion;

    public OfflineCache(File file, VersionDTO versionDTO) {
        cacheFile = file;
        // A null file gives an empty name, so the StringBuffer in toString is never built from
        // null.
        cacheName = file == null ? "" : file.getName();

        cacheVersion = versionDTO;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer(cacheName);
        if (cacheVersion != null) {
            // The version suffix is added only when a version is present; major 1, minor 2 and
            // revision 3 append " v1.2.3".
            stringBuffer.append(" v").append(cacheVersion.getMajor()).append(".").append(cacheVersion.getMinor()).append(".").append(cacheVersion.getRevision());
        }
        return stringBuffer.toString();
    }
}
