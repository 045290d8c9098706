/*
 * Sends a ReorderLaunchPadItemBySceneCommand to /ui/launchpad/reorderLaunchPadItemByScene; no
 * response class is set, so the reply type is left to RestRequestBase.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.launchpad.ReorderLaunchPadItemBySceneCommand;

/**
 * 功能：重新排序矩阵
 *
 * */
public class ReorderLaunchPadItemBySceneRequest extends RestRequestBase {

    public ReorderLaunchPadItemBySceneRequest(Context context, ReorderLaunchPadItemBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/launchpad/reorderLaunchPadItemByScene");
    }

}
