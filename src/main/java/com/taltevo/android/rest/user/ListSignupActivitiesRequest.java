/*
 * Loads the activities the user has signed up for, tracking paging state and caching each page.
 * onBackgroundResult reads the next anchor to set hasNext, flags an empty page, then writes the
 * list to ActivityCache in an async task, using updateAll when the command had no page anchor and
 * incrementUpdate otherwise.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ListActivitiesReponse;
import com.taltevo.rest.user.ListSignupActivitiesCommand;
import com.taltevo.rest.user.ListSignupActivitiesRestResponse;

import java.util.List;

public class ListSignupActivitiesRequest extends RestRequestBase {
    // 是否还有下一页
    private boolean hasNext = true;
    // 下一页精准分页标识
    private Long nextAnchor = null;

    /**
     * True only when a payload arrived whose activity list was null or empty.
     */
    private boolean isEmpty = false;

    public ListSignupActivitiesRequest(Context context, final ListSignupActivitiesCommand cmd) {
        super(context, cmd);
        setApi("/user/listSignupActivities");
        setResponseClazz(ListSignupActivitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListSignupActivitiesRestResponse resp = (ListSignupActivitiesRestResponse)getRestResponse();

        ListActivitiesReponse respose = resp.getResponse();
        // Unlike a page with no activities, a null payload returns early: hasNext stays true,
        // isEmpty stays false, nextAnchor keeps its current value and the cache is not touched.
        if(respose == null) return;
        final List<ActivityDTO> activityDTOs = respose.getActivities();
        nextAnchor = respose.getNextPageAnchor();
        if(nextAnchor == null) {
            hasNext = false;
        }

        // The two flags are set independently, so an empty page that still carries a next anchor
        // reports isEmpty true and hasNext true.
        if(activityDTOs == null || activityDTOs.size() == 0) {
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                ListSignupActivitiesCommand cmd = (ListSignupActivitiesCommand)getCommand();
                if(cmd.getPageAnchor() == null) {
                    ActivityCache.updateAll(getContext(), getApiKey(), activityDTOs);
                } else {
                    ActivityCache.incrementUpdate(getContext(), getApiKey(), activityDTOs);
                }

                return null;
            }
        });
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
