/*
 * Fetches one announcement's details from the server and stores the returned AnnouncementDTO in
 * BulletinCache. The base class handles its own result first, then the cache update runs on a
 * background task.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.GetAnnouncementCommand;
import com.taltevo.rest.announcement.GetAnnouncementRestResponse;

/**
 * 获取话题详细
 */
public class GetAnnouncementRequest extends RestRequestBase {


    public GetAnnouncementRequest(Context context, GetAnnouncementCommand command) {
        super(context, command);

        setApi("/announcement/getAnnouncement");
        setResponseClazz(GetAnnouncementRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cast holds because setResponseClazz registered GetAnnouncementRestResponse as the
        // type to parse.
        GetAnnouncementRestResponse response = (GetAnnouncementRestResponse) getRestResponse();
        final AnnouncementDTO result = response.getResponse();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // A response with no announcement leaves the cache as it is.
                if(result != null)
                    BulletinCache.updateItem(getContext(),result);
                return null;
            }
        });
    }
}
