/*
 * Builds the keyword search for apartment numbers. It passes the given
 * ListPropApartmentsByKeywordCommand to RestRequestBase, targets
 * /userAuth/listApartmentsByKeyword, and names ListApartmentsByKeywordRestResponse as the class
 * that the reply is bound to.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;
import com.taltevo.rest.user.user_auth.ListApartmentsByKeywordRestResponse;

/**
 * <p>根据关键字获得门牌列表</p>
 * ListApartmentsByKeywordRequest
 * 
 *
 */
public class ListApartmentsByKeywordRequest extends RestRequestBase {

	public ListApartmentsByKeywordRequest(Context context, ListPropApartmentsByKeywordCommand cmd) {
		super(context, cmd);

		setApi("/userAuth/listApartmentsByKeyword");

		setResponseClazz(ListApartmentsByKeywordRestResponse.class);
	}


}
