/*
 * Sends a ReorderLaunchPadItemBySceneCommand to /ui/launchpad/reorderMoreItemByScene; no response
 * class is set, so the reply type is left to RestRequestBase.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.launchpad.ReorderLaunchPadItemBySceneCommand;

/**
 * 功能： 重新排列更多。
 *
 * */
public class ReorderMoreItemBySceneRequest extends RestRequestBase {

    public ReorderMoreItemBySceneRequest(Context context, ReorderLaunchPadItemBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/launchpad/reorderMoreItemByScene");
    }
}
