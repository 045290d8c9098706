/*
 * Requests nearby groups for a scene from /ui/group/listNearbyGroupsByScene. The constructor
 * records the command's page offset. After the base class parses the reply, onBackgroundResult
 * uses that offset to flag a first page that came back with no groups. Callers read the flag
 * through isEmpty and the offset through getRequestPageNum.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListNearbyGroupCommandResponse;
import com.taltevo.rest.group.ListNearbyGroupsRestResponse;
import com.taltevo.rest.ui.group.ListNearbyGroupBySceneCommand;

import java.util.List;

public class ListNearbyGroupsRequest extends RestRequestBase {
    private int requestPageNum;

    private boolean isEmpty = false;

    public ListNearbyGroupsRequest(Context context, ListNearbyGroupBySceneCommand command) {
        super(context, command);

        setApi("/ui/group/listNearbyGroupsByScene");
        setResponseClazz(ListNearbyGroupsRestResponse.class);

        // With no command or no offset, the page number stays 0, so the empty check below can
        // never fire.
        if(command != null && command.getPageOffset() != null) {
            requestPageNum = command.getPageOffset();
        }
    }

    public int getRequestPageNum() {
        return requestPageNum;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListNearbyGroupsRestResponse response = (ListNearbyGroupsRestResponse)getRestResponse();
        ListNearbyGroupCommandResponse commandResponse = response.getResponse();

        if(commandResponse != null) {
            List<GroupDTO> groups = commandResponse.getGroups();

            // Only page 1 sets the flag, and a null group list counts as empty. An empty later
            // page leaves the flag false.
            if(requestPageNum == 1 && (groups == null || groups.size() == 0))
                isEmpty = true;
        }
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
