/*
 * Holds a ListAssetSourceTypeDTO in a RestResponseBase subclass, exposed both as a public field
 * and through getResponse and setResponse.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListAssetSourceTypeDTO;

public class ListSourceTypeRestResponse extends RestResponseBase{
    public ListAssetSourceTypeDTO getResponse() {
        return response;
    }

    public void setResponse(ListAssetSourceTypeDTO response) {
        this.response = response;
    }

    public ListAssetSourceTypeDTO response;
}
