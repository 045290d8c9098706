/*
 * Loads the activities a user has posted, page by page, and exposes paging state to the caller.
 * onBackgroundResult records the next-page anchor, derives hasNext and isEmpty, then writes the
 * activities to ActivityCache in an async task, choosing updateAll or incrementUpdate by whether
 * the command carried a page anchor.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ListActivitiesReponse;
import com.taltevo.rest.user.ListPostedActivitiesRestResponse;
import com.taltevo.rest.user.ListPostedActivityByOwnerIdCommand;

import java.util.List;

public class ListPostedActivitiesRequest extends RestRequestBase {
    /**
     * Anchor to send with the next page request; null when the server returned none or sent no
     * payload.
     */
    private Long nextPageAnchor;
    private boolean isEmpty = false;
    /**
     * Starts true and flips to false only when no next anchor comes back, so it means something
     * only after onBackgroundResult has run.
     */
    private boolean hasNext = true;

    public ListPostedActivitiesRequest(Context context, final ListPostedActivityByOwnerIdCommand cmd) {
        super(context, cmd);

        setApi("/user/listPostedActivities");
        setResponseClazz(ListPostedActivitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListPostedActivitiesRestResponse resp = (ListPostedActivitiesRestResponse) getRestResponse();

        final ListActivitiesReponse respose = resp.getResponse();
        // A null payload is handled like an empty page: both values become null, so isEmpty turns
        // true and hasNext false, and the cache task still runs with a null list.
        final List<ActivityDTO> activityDTOs = respose == null ? null : respose.getActivities();
        this.nextPageAnchor = respose == null ? null : respose.getNextPageAnchor();
        if(nextPageAnchor == null) {
            hasNext = false;
        }
        if(activityDTOs == null || activityDTOs.size() == 0) {
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                ListPostedActivityByOwnerIdCommand cmd = (ListPostedActivityByOwnerIdCommand)getCommand();

                if(cmd.getPageAnchor() == null)
                    ActivityCache.updateAll(getContext(), getApiKey(), activityDTOs);
                else
                    ActivityCache.incrementUpdate(getContext(), getApiKey(), activityDTOs);
                return null;
            }
        });
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
