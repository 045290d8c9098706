/*
 * Requests nearby activities for a scene and caches each page as it arrives. onBackgroundResult
 * sets the isEmpty flag for callers and, unless the payload is null, writes the activity list to
 * ActivityCache in an async task.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ListActivitiesReponse;
import com.taltevo.rest.ui.activity.ListNearbyActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.UserListNearbyActivitiesBySceneRestResponse;

import java.util.List;

public class ListNearbyActivitiesBySceneRequest extends RestRequestBase {
    /**
     * Set true when the reply has no payload or no activities; read it through isEmpty() after the
     * request has completed.
     */
    private boolean isEmpty = false;

    public ListNearbyActivitiesBySceneRequest(Context context, final ListNearbyActivitiesBySceneCommand cmd) {
        super(context, cmd);

        setApi("/ui/activity/listNearbyActivitiesByScene");
        setResponseClazz(UserListNearbyActivitiesBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        UserListNearbyActivitiesBySceneRestResponse response = (UserListNearbyActivitiesBySceneRestResponse) getRestResponse();
        final ListActivitiesReponse activitiesReponse = response.getResponse();

        // With no payload the method returns before the async task is started, so the cache is
        // left untouched.
        if(activitiesReponse == null) {
            isEmpty = true;
            return;
        }

        final List<ActivityDTO> dtos = activitiesReponse.getActivities();
        if(dtos == null || dtos.size() == 0) {
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                ListNearbyActivitiesBySceneCommand cmd = (ListNearbyActivitiesBySceneCommand)getCommand();
                // A command without a page anchor goes through updateAll for this api key; any
                // command carrying an anchor goes through incrementUpdate instead.
                if(cmd.getPageAnchor() == null)
                    ActivityCache.updateAll(getContext(), getApiKey(), dtos);
                else
                    ActivityCache.incrementUpdate(getContext(), getApiKey(), dtos);

                return null;
            }
        });
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
