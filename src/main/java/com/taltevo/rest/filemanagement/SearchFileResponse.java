/*
 * Holds a search result in three lists: matching catalogs as FileCatalogDTO, and folders and files
 * as FileContentDTO, the same pair that ListFileContentResponse returns. Each list is stored by
 * reference and may be null.
 */
package com.taltevo.rest.filemanagement;

import java.util.List;

/**
 * Result of the search file request.
 */
public class SearchFileResponse {
    public List<FileCatalogDTO> catalogs;
    public List<FileContentDTO> folders;
    public List<FileContentDTO> files;

    public List<FileCatalogDTO> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<FileCatalogDTO> catalogs) {
        this.catalogs = catalogs;
    }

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
