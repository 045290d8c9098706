/*
 * Wraps a ListFileCatalogResponse in the RestResponseBase envelope; the catalog list sits one
 * level down, inside that object's catalogs field.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list file catalogs request.
 */
public class ListFileCatalogsRestResponse extends RestResponseBase {
    public ListFileCatalogResponse response;

    public ListFileCatalogResponse getResponse() {
        return response;
    }

    public void setResponse(ListFileCatalogResponse response) {
        this.response = response;
    }
}
