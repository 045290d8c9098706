/*
 * Loads one page of announcements and keeps paging state for the caller. The command's page anchor
 * marks which page this is, and a null anchor means the first page. After a response, the request
 * reads the next anchor to decide whether more pages exist and to decide whether the list is
 * empty. Returned items then go to BulletinCache on a background task: the first page replaces the
 * cached list and later pages are added to it.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.ListAnnouncementCommand;
import com.taltevo.rest.announcement.ListAnnouncementResponse;
import com.taltevo.rest.announcement.ListAnnouncementRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 *  列出全部话题
 */
public class ListAnnouncementRequest extends RestRequestBase {

    /**
     * Stays true until a response arrives; after that it is true only when the server returns a
     * next anchor.
     */
    private boolean hasNext = true;

    /**
     * Set true only when the first page comes back with no items, or when the response is missing.
     */
    private boolean isEmpty = false;

    /**
     * Anchor this request was sent with; null marks the first page and also selects a full cache
     * replace instead of an incremental one.
     */
    private Long currentAnchor = null;

    private Long nextAnchor = null;

    public ListAnnouncementRequest(Context context, ListAnnouncementCommand command) {
        super(context, command);

        this.currentAnchor = command.getPageAnchor();

        setApi("/announcement/listAnnouncement");
        /**
         * 设置返回数据结构.
         */
        setResponseClazz(ListAnnouncementRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListAnnouncementRestResponse restResponse = (ListAnnouncementRestResponse) getRestResponse();
        ListAnnouncementResponse response = restResponse.getResponse();
        // A missing response ends paging and marks the list empty, and the cache is left
        // unchanged.
        if(null == response) {
            isEmpty = true;
            hasNext = false;
            return;
        }

        this.nextAnchor = response.getNextPageAnchor();
        hasNext = (nextAnchor != null);

        final List<AnnouncementDTO> announcementDTOS = response.getAnnouncementDTOs();
        // Only an empty first page counts as empty. With anchor null and no items this is true.
        // With anchor 20 and no items it is false, because earlier pages already held data.
        isEmpty = !(!CollectionUtils.isEmpty(announcementDTOS) || currentAnchor != null);
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // The first page replaces everything cached under this request's API key, so stale
                // items are dropped. A later page is merged into what is already there.
                if (currentAnchor == null) {
                    BulletinCache.updateAll(getContext(), getApiKey(),announcementDTOS);
                } else {
                    BulletinCache.incrementUpdate(getContext(), getApiKey(),announcementDTOS);
                }
                return null;
            }
        });
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
