/*
 * Fetches one page of official activities for a scene from
 * /ui/activity/listOfficialActivitiesByScene and stores it in ActivityCache under this request's
 * API key. After the base result handling, it records the next page anchor and an empty flag for
 * the caller. It then starts a background task that either replaces or extends the cached list.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.ui.activity.ActivityListOfficialActivitiesBySceneRestResponse;
import com.taltevo.rest.ui.activity.ListOfficialActivitiesBySceneCommand;
import com.taltevo.rest.ui.activity.ListOfficialActivitiesBySceneReponse;

import java.util.List;

public class ListOfficialActivitiesBySceneRequest extends RestRequestBase {

    /**
     * Becomes true when the reply has no response object or a null or empty activity list. It
     * starts false and is never cleared.
     */
    private boolean isEmpty = false;
    /**
     * Holds the next-page anchor from the reply, or null when the reply had no response object.
     */
    private Long nextPageAnchor;


    public ListOfficialActivitiesBySceneRequest(Context context, ListOfficialActivitiesBySceneCommand listOfficialActivitiesBySceneCommand) {
        super(context, listOfficialActivitiesBySceneCommand);
        setApi("/ui/activity/listOfficialActivitiesByScene");
        setResponseClazz(ActivityListOfficialActivitiesBySceneRestResponse.class);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cast relies on the parsed response being the class set in the constructor.
        ActivityListOfficialActivitiesBySceneRestResponse listOfficialActivitiesBySceneRestResponse = (ActivityListOfficialActivitiesBySceneRestResponse) getRestResponse();
        ListOfficialActivitiesBySceneReponse listOfficialActivitiesBySceneReponse = listOfficialActivitiesBySceneRestResponse.getResponse();
        nextPageAnchor = listOfficialActivitiesBySceneReponse == null ? null : listOfficialActivitiesBySceneReponse.getNextPageAnchor();
        if(null == listOfficialActivitiesBySceneReponse) {
            isEmpty = true;
        }else {
            final List<ActivityDTO> dtos = listOfficialActivitiesBySceneReponse.getActivities();
            if(null == dtos || dtos.size() == 0) {
                isEmpty = true;
            }
            // The cache task runs even for an empty page, so a first page with no activities is
            // still passed to updateAll.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    // A command without a page anchor counts as the first page, and updateAll
                    // replaces the cached list. A command carrying an anchor, such as one taken
                    // from the previous page's getNextPageAnchor, goes to incrementUpdate instead.
                    if(((ListOfficialActivitiesBySceneCommand)getCommand()).getPageAnchor() == null) {
                        ActivityCache.updateAll(ListOfficialActivitiesBySceneRequest.this.getContext(), getApiKey(), dtos);
                    }else {
                        ActivityCache.incrementUpdate(ListOfficialActivitiesBySceneRequest.this.getContext(), getApiKey(), dtos);
                    }
                    return null;
                }
            });
        }
    }
}
