/*
 * Posts a ListUserRelatedScenesCommand to /ui/user/listUserRelatedScenes with the reply parsed as
 * UserListUserRelatedScenesRestResponse; unlike the paging requests here it caches nothing and
 * leaves the result to its caller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.ListUserRelatedScenesCommand;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

public class ListUserRelatedScenesWithParamRequest extends RestRequestBase {

    /**
     * <p>
     * 返回类型：{@link UserListUserRelatedScenesRestResponse}
     * </P>
     */
    public ListUserRelatedScenesWithParamRequest(Context context, ListUserRelatedScenesCommand cmd) {
        super(context, cmd);
        setApi("/ui/user/listUserRelatedScenes");
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }
}
