/*
 * Posts a ListOwningFamilyMembersCommand to the family listOwningFamilyMembers endpoint. The reply
 * is parsed as ListOwningFamilyMembersRestResponse, and nothing is done with it here beyond what
 * RestRequestBase does.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

public class ListOwningFamilyMembersRequest extends RestRequestBase {

    public ListOwningFamilyMembersRequest(Context context, ListOwningFamilyMembersCommand command) {
        super(context, command);

        setApi("/family/listOwningFamilyMembers");
        setResponseClazz(ListOwningFamilyMembersRestResponse.class);
    }
}
