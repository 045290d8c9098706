/*
 * Calls /family/listActiveFamilyMebersByCommunityIdAndUid with a
 * ListUserFamilyByCommunityIdAndUidCommand. The command type names user families, while the path
 * and the registered response class name active members.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidRestResponse;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdAndUidCommand;

public class ListActiveFamilyMebersByCommunityIdAndUidRequest extends RestRequestBase {

	public ListActiveFamilyMebersByCommunityIdAndUidRequest(Context context, ListUserFamilyByCommunityIdAndUidCommand cmd) {
		// The command goes to RestRequestBase before the path and response class are set.
		super(context, cmd);
		
		setApi("/family/listActiveFamilyMebersByCommunityIdAndUid");
		setResponseClazz(ListActiveFamilyMebersByCommunityIdAndUidRestResponse.class);
	}

}
