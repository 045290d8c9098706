/*
 * Requests the extra items of a scene from /ui/launchpad/getMoreItemsByScene, reusing the
 * GetLaunchPadItemsBySceneCommand type, and reads the reply as
 * LaunchpadGetMoreItemsBySceneRestResponse.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;
import com.taltevo.rest.ui.launchpad.LaunchpadGetMoreItemsBySceneRestResponse;

public class GetMoreItemsBySceneRequest extends RestRequestBase {

    public GetMoreItemsBySceneRequest(Context context, GetLaunchPadItemsBySceneCommand command) {
        super(context, command);

        setApi("/ui/launchpad/getMoreItemsByScene");
        setResponseClazz(LaunchpadGetMoreItemsBySceneRestResponse.class);

    }
}
