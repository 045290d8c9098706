/*
 * Lists group members in a role through /group/listMembersInRole. The command's page anchor is
 * copied at construction, so a caller can read back which page this request asked for.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListMemberInRoleCommand;
import com.taltevo.rest.group.ListMembersInRoleRestResponse;

@SuppressWarnings("serial")
public class ListMembersInRoleRequest extends RestRequestBase {

    private Long requestPageAnchor;

    public ListMembersInRoleRequest(Context context, ListMemberInRoleCommand command) {

        super(context, command);
        setApi("/group/listMembersInRole");
        setResponseClazz(ListMembersInRoleRestResponse.class);

        // A null command leaves the anchor null, the same value a first-page command would give.
        if (command != null) {
            requestPageAnchor = command.getPageAnchor();
        }
    }

    public Long getRequestPageAnchor() {
        return requestPageAnchor;
    }
}
