package com.taltevo.rest.filemanagement;

import java.util.List;

/**
 * Result of the list file content request.
 */
public class ListFileContentResponse {
    public List folders;
    public List files;

    public List getFolders() {
        return folders;
    }

    public void setFolders(List folders) {
        this.folders = folders;
    }

    public List getFiles() {
        return files;
    }

    public void setFiles(List files) {
        this.files = files;
    }
}
