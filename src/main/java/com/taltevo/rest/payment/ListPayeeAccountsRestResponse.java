/*
 * Extends RestResponseBase with a list of ListBizPayeeAccountDTO items; setResponse keeps the
 * given list reference itself, so later changes to that list show through getResponse.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.ListBizPayeeAccountDTO;

import java.util.List;

public class ListPayeeAccountsRestResponse extends RestResponseBase {

	private List<ListBizPayeeAccountDTO> response;
	
	public ListPayeeAccountsRestResponse() {
	}

	public List<ListBizPayeeAccountDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ListBizPayeeAccountDTO> response) {
		this.response = response;
	}

}
