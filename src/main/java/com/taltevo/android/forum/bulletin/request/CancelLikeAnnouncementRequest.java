/*
 * After the server accepts an "unlike" for an announcement, updates the caller's Bulletin to
 * match: the like flag goes to NONE and the like count drops by one, never below zero. The
 * response body is not read; the edited AnnouncementDTO is written back to the Bulletin and then
 * to BulletinCache on a worker thread.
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
import com.taltevo.rest.announcement.CancelLikeAnnouncementCommand;
import com.taltevo.rest.forum.PostLikeFlag;

public class CancelLikeAnnouncementRequest extends RestRequestBase {

    /**
     * Bulletin edited in place by onBackgroundResult; getBulletin hands the same object back so
     * the caller can refresh its view from it.
     */
    private Bulletin bulletin;

    public CancelLikeAnnouncementRequest(Context context, CancelLikeAnnouncementCommand command, Bulletin bulletin) {
        super(context, command);

        setApi("/announcement/cancelLikeAnnouncement");
        setResponseClazz(LongRestResponse.class);

        this.bulletin = bulletin;
    }

    @Override
    protected void onBackgroundResult() {
        final AnnouncementDTO announcementDTO = bulletin.getAnnouncementDTO();
        announcementDTO.setLikeFlag(PostLikeFlag.NONE.getCode());

        Long count = announcementDTO.getLikeCount();
        // A missing count is treated as zero, so the result is stored as 0 rather than
        // decremented.
        if (null == count) {
            announcementDTO.setLikeCount(0L);
        } else {
            // The result is clamped at zero: a count of 5 becomes 4, but a count of 0 gives -1,
            // which is stored as 0.
            Long result = count - 1;   //取消赞-1
            announcementDTO.setLikeCount(
                    result > 0 ? result : 0L
            );
        }
        bulletin.setAnnouncementDTO(announcementDTO);

        // The cache write runs on a background task so disk work stays off the calling thread.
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
