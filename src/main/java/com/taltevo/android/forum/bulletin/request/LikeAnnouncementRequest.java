/*
 * After the server accepts a "like" for an announcement, updates the caller's Bulletin to match:
 * the like flag goes to LIKE and the like count rises by one. The response body is not read; the
 * edited AnnouncementDTO goes back into the Bulletin and then into BulletinCache on a worker
 * thread.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.forum.bulletin.Bulletin;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.LikeAnnouncementCommand;
import com.taltevo.rest.forum.PostLikeFlag;

public class LikeAnnouncementRequest extends RestRequestBase {

    /**
     * Bulletin edited in place by onBackgroundResult and returned by getBulletin so the caller can
     * redraw it.
     */
    private Bulletin bulletin;

    public LikeAnnouncementRequest(Context context, LikeAnnouncementCommand command, Bulletin bulletin) {
        super(context, command);

        setApi("/announcement/likeAnnouncement");
        setResponseClazz(LongRestResponse.class);

        this.bulletin = bulletin;
    }

    @Override
    protected void onBackgroundResult() {
        final AnnouncementDTO announcementDTO = bulletin.getAnnouncementDTO();
        announcementDTO.setLikeFlag(PostLikeFlag.LIKE.getCode());

        Long count = announcementDTO.getLikeCount();
        // With no count yet, this like is taken as the first, so the count is set to 1.
        if (null == count) {
            announcementDTO.setLikeCount(1L);
        } else {
            // There is no upper clamp: a count of 4 becomes 5.
            announcementDTO.setLikeCount(count + 1);
        }
        bulletin.setAnnouncementDTO(announcementDTO);

        // The cache is updated on a background task so disk work stays off the calling thread.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                BulletinCache.updateItem(getContext(), announcementDTO);
                return null;
            }
        });
    }

    public Bulletin getBulletin() {
        return bulletin;
    }
}
