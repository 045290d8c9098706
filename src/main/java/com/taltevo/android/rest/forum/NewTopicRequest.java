/*
 * Posts a new forum topic through the scene-based endpoint and, after the base class handles the
 * result, broadcasts a NewPostEvent on the default EventBus.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.NewTopicRestResponse;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.greenrobot.eventbus.EventBus;

public class NewTopicRequest extends RestRequestBase {
    public NewTopicRequest(Context context, NewTopicBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/forum/newTopicByScene");
        setResponseClazz(NewTopicRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        //create forum post success, notify to refresh forum list
        NewPostEvent event = new NewPostEvent();
        EventBus.getDefault().post(event);
    }
}
