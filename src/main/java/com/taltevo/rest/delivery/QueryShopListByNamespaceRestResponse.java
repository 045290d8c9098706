/*
 * Wraps a ShopInfoByNamespaceResponse, the list of shops found for a namespace, in the common REST
 * response base.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponseBase;

public class QueryShopListByNamespaceRestResponse extends RestResponseBase {
    public ShopInfoByNamespaceResponse response;

    public ShopInfoByNamespaceResponse getResponse() {
        return response;
    }

    public void setResponse(ShopInfoByNamespaceResponse response) {
        this.response = response;
    }
}
