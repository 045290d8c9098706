/*
 * Wraps a ListBillItemsResponse from the billItem package as the payload of a RestResponseBase
 * envelope.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.billItem.ListBillItemsResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.asset.billItem.ListBillItemsResponse}<br>
 * </p>
 */
public class AssetListBillItemsRestResponse extends RestResponseBase {
	/**
	 * Starts as null; setResponse overwrites it with the given object without copying.
	 */
	public ListBillItemsResponse response;

	public ListBillItemsResponse getResponse() {
	return response;
	}

	public void setResponse(ListBillItemsResponse response) {
	this.response = response;
	}

}
