package com.taltevo.rest.filemanagement;

import java.util.List;

/**
 * Result of the list file catalog request.
 */
public class ListFileCatalogResponse {
    /**
     * Stored and returned by reference; may be null when no list was set.
     */
    public List<FileCatalogDTO> catalogs;

    public List<FileCatalogDTO> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<FileCatalogDTO> catalogs) {
        this.catalogs = catalogs;
    }
}
