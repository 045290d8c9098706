/*
 * Returns folders and files as two separate lists of the same FileContentDTO type; either list may
 * be null or empty, and the setters store the caller's list itself.
 */
package com.taltevo.rest.filemanagement;

import java.util.List;

/**
 * Result of the list file content request.
 */
public class ListFileContentResponse {
    public List<FileContentDTO> folders;
    public List<FileContentDTO> files;

    public List<FileContentDTO> getFolders() {
        return folders;
    }

    public void setFolders(List<FileContentDTO> folders) {
        this.folders = folders;
    }

    public List<FileContentDTO> getFiles() {
        return files;
    }

    public void setFiles(List<FileContentDTO> files) {
        this.files = files;
    }
}
