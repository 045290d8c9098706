/*
 * Sends a SetCurrentCommunityForSceneCommand to /ui/user/setCurrentCommunityForScene and has the
 * reply parsed as UserListUserRelatedScenesRestResponse; no result handling is added beyond the
 * base class.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.organization.SetCurrentCommunityForSceneCommand;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

public class ListScenesByCommunityIdRequest extends RestRequestBase {

    /**
     * <p>
     * 返回类型：{@link UserListUserRelatedScenesRestResponse}
     * </P>
     */
    public ListScenesByCommunityIdRequest(Context context, SetCurrentCommunityForSceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/user/setCurrentCommunityForScene");
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }
}
