/*
 * Sends a topic update, built from a NewTopicBySceneCommand, to /forum/updateTopic. Once the base
 * background-result handling has run, it broadcasts a NewPostEvent on the default EventBus.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.UpdateTopicRestResponse;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdateTopicRequest extends RestRequestBase {

	public UpdateTopicRequest(Context context, NewTopicBySceneCommand cmd) {
		super(context, cmd);
		
        setApi("/forum/updateTopic");
        setResponseClazz(UpdateTopicRestResponse.class);
	}
	
	@Override
	public void onBackgroundResult() {
		// The base handling runs first, so subscribers get the event only after that handling has
		// returned.
		super.onBackgroundResult();
		
		NewPostEvent event = new NewPostEvent();
		EventBus.getDefault().post(event);
	}

}
