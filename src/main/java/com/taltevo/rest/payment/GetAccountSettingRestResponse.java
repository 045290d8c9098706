/*
 * Extends RestResponseBase with a single ListBizPayeeAccountDTO payload, read and written through
 * getResponse and setResponse and null until set.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.ListBizPayeeAccountDTO;

public class GetAccountSettingRestResponse extends RestResponseBase {

    private ListBizPayeeAccountDTO response;

    public GetAccountSettingRestResponse() {
    }

	public ListBizPayeeAccountDTO getResponse() {
		return response;
	}

	public void setResponse(ListBizPayeeAccountDTO response) {
		this.response = response;
	}

}
