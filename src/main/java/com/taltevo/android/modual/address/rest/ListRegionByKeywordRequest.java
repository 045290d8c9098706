/*
 * Builds the keyword search for regions against /userAuth/listRegionByKeyword. It keeps a copy of
 * the command's keyword so callers can ask whether the search term was blank.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionByKeywordCommand;
import com.taltevo.rest.user.user_auth.ListRegionByKeywordRestResponse;

/**
 * 根据关键字获得区域列表 listRegionByKeyword
 * ListRegionByKeywordRequest
 * 
 *
 */
public class ListRegionByKeywordRequest extends RestRequestBase {
	
	public String searchKeyword;

	public ListRegionByKeywordRequest(Context context, ListRegionByKeywordCommand cmd) {
		super(context, cmd);

		// A null command leaves searchKeyword null, which isNullSearchKeyword reports as blank.
		if(cmd != null){
			this.searchKeyword = cmd.getKeyword();
		}
		setApi("/userAuth/listRegionByKeyword");

		setResponseClazz(ListRegionByKeywordRestResponse.class);
	}

	/**
	 * True for a null, empty or whitespace-only keyword. For example, "  " trims to empty and
	 * gives true, while " a " gives false.
	 */
	public boolean isNullSearchKeyword() {
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }

	

}
