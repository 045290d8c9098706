/*
 * Calls /ui/activity/listActivityPromotionEntitiesByScene and, once a result arrives, reads the
 * returned page of promotion entities, updates its paging flags from the next-page anchor, and
 * writes the entities to PromotionEntitiesCache under this request's API key. The cache write runs
 * in a WeakAsyncTask rather than inline in the result callback.
 */
package com.taltevo.android.vendor.modual.feed.rest;

import android.content.Context;

import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.activity.ActivityListActivityPromotionEntitiesBySceneRestResponse;
import com.taltevo.rest.ui.activity.ListActivityPromotionEntitiesBySceneCommand;
import com.taltevo.rest.ui.activity.ListActivityPromotionEntitiesBySceneReponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListActivityPromotionEntitiesBySceneRequest extends RestRequestBase {

    /**
     * The endpoint path and response class are set here so the base request knows where to send
     * the command and which type to parse the reply into.
     */
    public ListActivityPromotionEntitiesBySceneRequest(Context context, ListActivityPromotionEntitiesBySceneCommand command) {
        super(context, command);
        setApi("/ui/activity/listActivityPromotionEntitiesByScene");
        setResponseClazz(ActivityListActivityPromotionEntitiesBySceneRestResponse.class);
    }

    private Long currentAnchor = null;
    private Long nextAnchor = null;
    /**
     * hasNext starts true and only ever flips to false; isEmpty starts false and only ever flips
     * to true.
     */
    private boolean hasNext = true;
    private boolean isEmpty = false;

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ActivityListActivityPromotionEntitiesBySceneRestResponse promotionEntitiesBySceneRestResponse = (ActivityListActivityPromotionEntitiesBySceneRestResponse) getRestResponse();
        final ListActivityPromotionEntitiesBySceneReponse promotionEntitiesBySceneReponse = promotionEntitiesBySceneRestResponse.getResponse();
        // When the wrapped response is null, the paging flags stay as they were and the cache is
        // not touched.
        if (null != promotionEntitiesBySceneReponse) {
            final List promotionDTOs = promotionEntitiesBySceneReponse.getEntities();
            nextAnchor = promotionEntitiesBySceneReponse.getNextPageAnchor();
            // A missing next-page anchor marks this as the last page.
            if (nextAnchor == null) {
                hasNext = false;
            }
            // isEmpty is set only for a first page: e.g. currentAnchor null and entities null or
            // an empty list gives isEmpty true; a later page with an anchor never sets it.
            if (CollectionUtils.isEmpty(promotionDTOs) && currentAnchor == null) {
                isEmpty = true;
            }
            // promotionDTOs is final so the anonymous task can capture it; it goes to the cache as
            // returned, even when null or empty, under getApiKey() as the cache key.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object o, Object... objects) {
                    PromotionEntitiesCache.update(ListActivityPromotionEntitiesBySceneRequest.this.getContext(),
                            ListActivityPromotionEntitiesBySceneRequest.this.getApiKey(), promotionDTOs);
                    return null;
                }
            });
        }
    }
}
