/*
 * Wraps a ListPopupAdvertisementConfigResponse, imported from the parent inno package, as the
 * payload of a RestResponseBase reply. The setter keeps the reference it is given.
 */
package com.taltevo.rest.dingzhi.inno.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.inno.ListPopupAdvertisementConfigResponse;

public class InnoAdminListPopupAdvertisementConfigRestResponse extends RestResponseBase {
    public ListPopupAdvertisementConfigResponse response;

    public ListPopupAdvertisementConfigResponse getResponse() {
        return response;
    }

    public void setResponse(ListPopupAdvertisementConfigResponse response) {
        this.response = response;
    }
}
