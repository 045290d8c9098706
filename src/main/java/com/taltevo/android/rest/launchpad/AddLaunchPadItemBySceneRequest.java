/*
 * Sends an add-by-scene command to /ui/launchpad/addLaunchPadItemByScene and reads the reply as
 * ListTreasureRestResponse. The LaunchpadItem given to the constructor travels with the request
 * and comes back unchanged from getLaunchpadItem.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.launchpad.AddLaunchPadItemBySceneCommand;
import com.taltevo.rest.user.ListTreasureRestResponse;

public class AddLaunchPadItemBySceneRequest extends RestRequestBase {

    private LaunchpadItem launchpadItem;

    public AddLaunchPadItemBySceneRequest(Context context, AddLaunchPadItemBySceneCommand command, LaunchpadItem item) {
        super(context, command);
        setApi("/ui/launchpad/addLaunchPadItemByScene");
        // The item is only held on this object; it is not handed to the base constructor with the
        // command.
        this.launchpadItem = item;
        setResponseClazz(ListTreasureRestResponse.class);
    }

    public LaunchpadItem getLaunchpadItem() {
        return launchpadItem;
    }

}
