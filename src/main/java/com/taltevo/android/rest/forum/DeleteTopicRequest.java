/*
 * Deletes a forum topic on the server. After the base class handles the result, it announces the
 * deletion on the default EventBus and removes the topic from PostCache in a background task. When
 * the request is built with an activity id, the matching ActivityCache entry is removed in the
 * same task.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.DeleteTopicCommand;

import org.greenrobot.eventbus.EventBus;

public class DeleteTopicRequest extends RestRequestBase {

    /**
     * Zero unless the three-argument constructor is used; zero means no ActivityCache entry is
     * deleted.
     */
    private long activityId;

    public DeleteTopicRequest(Context context, DeleteTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/deleteTopic");
    }

    public DeleteTopicRequest(Context context, DeleteTopicCommand cmd, long activityId) {
        super(context, cmd);
        setApi("/forum/deleteTopic");
        this.activityId = activityId;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        final DeleteTopicCommand cmd = (DeleteTopicCommand)getCommand();

        DeleteForumTopicEvent event = new DeleteForumTopicEvent(cmd.getTopicId(), cmd.getForumId());
        // The event is posted before the cache work is scheduled, so subscribers may run while the
        // cached topic still exists.
        EventBus.getDefault().post(event);

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext())
        {
            @Override
            protected Object doInBackground(Object target, Object... params) {
            PostCache.deleteItem(getContext(), cmd.getForumId(), cmd.getTopicId());
                if (activityId != 0) {
                    ActivityCache.deleteItemByActivityId(getContext(), activityId);
                }
                return null;
            }
        });

    }
}
