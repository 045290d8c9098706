/*
 * Requests one page of the user's favorited activities and reads the activities and the next-page
 * anchor from the response. It writes the activities to the activity cache under this request's
 * api key. A command with no page anchor is a first page and replaces the cached list; a later
 * page is added to it. Callers read getNextPageAnchor after the result to ask for the following
 * page.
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
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;

import java.util.List;

/**
 * 用户收藏的活动，分页；记下下一页的锚点，结果写进活动缓存（回复与“我发布的活动”同形）。
 */
public class ListActivityFavoriteRequest extends RestRequestBase {
    private Long nextPageAnchor;

    public ListActivityFavoriteRequest(Context context, final ListUserFavoriteActivityCommand cmd) {
        super(context, cmd);

        setApi("/user/listActivityFavorite");
        setResponseClazz(ListPostedActivitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Base handling runs first, before the response is read here.
        super.onBackgroundResult();

        ListPostedActivitiesRestResponse resp = (ListPostedActivitiesRestResponse) getRestResponse();

        final ListActivitiesReponse respose = resp.getResponse();
        // A missing response body gives a null list and a null anchor rather than an exception.
        final List<ActivityDTO> activityDTOs = respose == null ? null : respose.getActivities();
        this.nextPageAnchor = respose == null ? null : respose.getNextPageAnchor();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                ListUserFavoriteActivityCommand cmd = (ListUserFavoriteActivityCommand)getCommand();
                // A null anchor means the first page, so updateAll replaces the cache; otherwise
                // incrementUpdate adds this page to what is cached.
                if(cmd.getPageAnchor() == null)
                    ActivityCache.updateAll(getContext(), getApiKey(), activityDTOs);
                else
                    ActivityCache.incrementUpdate(getContext(), getApiKey(), activityDTOs);
                return null;
            }
        });
    }

    /**
     * Null until a result arrives, and null when the response carries none.
     */
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
