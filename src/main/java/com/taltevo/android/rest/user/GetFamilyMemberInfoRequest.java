/*
 * Fetches one family member's details; the command picks the member, and the reply is read as
 * GetFamilyMemberInfoRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetFamilyMemberInfoCommand;
import com.taltevo.rest.user.GetFamilyMemberInfoRestResponse;

/**
 * 取一个家庭成员的资料。
 */
public class GetFamilyMemberInfoRequest extends RestRequestBase {

    /**
     * No result hook is overridden, so nothing is stored when the reply arrives.
     */
    public GetFamilyMemberInfoRequest(Context context, GetFamilyMemberInfoCommand command) {
        super(context, command);
        setApi("/user/getFamilyMemberInfo");
        setResponseClazz(GetFamilyMemberInfoRestResponse.class);
    }
}
