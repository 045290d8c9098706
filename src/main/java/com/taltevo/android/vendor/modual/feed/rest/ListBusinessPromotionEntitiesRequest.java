/*
 * Calls /business/listBusinessPromotionEntities and, once a result arrives, reads the page of
 * promotion entities, sets its paging flags from the next-page anchor, and stores the entities in
 * PromotionEntitiesCache keyed by this request's API key, doing the cache write in a
 * WeakAsyncTask.
 */
package com.taltevo.android.vendor.modual.feed.rest;

import android.content.Context;

import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesCommand;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesReponse;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListBusinessPromotionEntitiesRequest extends RestRequestBase {

    /**
     * Endpoint and response class tell the base request where to post the command and what to
     * parse the reply into.
     */
    public ListBusinessPromotionEntitiesRequest(Context context, ListBusinessPromotionEntitiesCommand command) {
        super(context, command);
        setApi("/business/listBusinessPromotionEntities");
        setResponseClazz(ListBusinessPromotionEntitiesRestResponse.class);
    }

    private Long currentAnchor = null;
    private Long nextAnchor = null;
    /**
     * hasNext can only go from true to false, and isEmpty only from false to true.
     */
    private boolean hasNext = true;
    private boolean isEmpty = false;

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListBusinessPromotionEntitiesRestResponse promotionEntitiesBySceneRestResponse = (ListBusinessPromotionEntitiesRestResponse) getRestResponse();
        final ListBusinessPromotionEntitiesReponse promotionEntitiesBySceneReponse = promotionEntitiesBySceneRestResponse.getResponse();
        // A null inner response leaves both flags unchanged and writes nothing to the cache.
        if (null != promotionEntitiesBySceneReponse) {
            final List promotionDTOs = promotionEntitiesBySceneReponse.getEntities();
            nextAnchor = promotionEntitiesBySceneReponse.getNextPageAnchor();
            if (nextAnchor == null) {
                hasNext = false;
            }
            // Only a first page counts as empty: currentAnchor null plus a null or empty entity
            // list sets isEmpty.
            if (CollectionUtils.isEmpty(promotionDTOs) && currentAnchor == null) {
                isEmpty = true;
            }
            // The captured final list is written as returned, possibly null or empty, under
            // getApiKey().
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object o, Object... objects) {
                    PromotionEntitiesCache.update(ListBusinessPromotionEntitiesRequest.this.getContext(),
                            ListBusinessPromotionEntitiesRequest.this.getApiKey(), promotionDTOs);
                    return null;
                }
            });
        }
    }
}
