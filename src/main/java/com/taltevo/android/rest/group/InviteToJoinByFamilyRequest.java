/*
 * Invites a family to join a group through /group/inviteToJoinByFamily and parses the reply as an
 * InviteToJoinRestResponse, the same response type InviteToJoinRequest uses.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.InviteToJoinGroupByFamilyCommand;
import com.taltevo.rest.group.InviteToJoinRestResponse;

public class InviteToJoinByFamilyRequest extends RestRequestBase {
	public InviteToJoinByFamilyRequest(Context context, InviteToJoinGroupByFamilyCommand query) {

		super(context, query);
		setApi("/group/inviteToJoinByFamily");
		setResponseClazz(InviteToJoinRestResponse.class);
	}
}
