/*
 * Lists group members in a given status through /group/listMembersInStatus, and keeps the page
 * anchor the command carried when it was built.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

@SuppressWarnings("serial")
public class ListMembersInStatusRequest extends RestRequestBase {

    /**
     * Despite its name, holds the anchor sent with this request, not one read from the response;
     * it is null if the command was null or had no anchor.
     */
    private Long nextPageAnchor;

    public ListMembersInStatusRequest(Context context, ListMemberInStatusCommand command) {

        super(context, command);
        setApi("/group/listMembersInStatus");
        setResponseClazz(ListMembersInStatusRestResponse.class);

        if (command != null) {
            nextPageAnchor = command.getPageAnchor();
        }
    }

    public Long getRequestPageAnchor() {
        return nextPageAnchor;
    }
}
