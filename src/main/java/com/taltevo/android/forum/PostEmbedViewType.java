/*
 * Maps the embed-block codes that Post.wrap produces to the PostView classes that draw them, for
 * lists and for the detail screen. NONE has no class, while COURSE, COUPON and UNSUPPORT all draw
 * with Unsupport. POLL, LINK and ORGANIZATION_TASK are the only constants with a separate detail
 * class. Codes run 0x00 to 0x0C in declaration order, so getSize returns 13, and Post.wrap never
 * assigns COURSE.
 */
package com.taltevo.android.forum;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.embed.Activity;
import com.taltevo.android.forum.display.embed.FreeStuff;
import com.taltevo.android.forum.display.embed.GroupCard;
import com.taltevo.android.forum.display.embed.Link;
import com.taltevo.android.forum.display.embed.LinkInDetail;
import com.taltevo.android.forum.display.embed.LostAndFound;
import com.taltevo.android.forum.display.embed.OrganizationTask;
import com.taltevo.android.forum.display.embed.OrganizationTaskInDetail;
import com.taltevo.android.forum.display.embed.Poll;
import com.taltevo.android.forum.display.embed.PollInDetail;
import com.taltevo.android.forum.display.embed.PostSummary;
import com.taltevo.android.forum.display.embed.UsedAndRental;
import com.taltevo.android.forum.display.unsupport.Unsupport;

public enum PostEmbedViewType {

    NONE((byte) 0x00, null, null),

    COURSE((byte) 0x01, Unsupport.class, Unsupport.class),

    ACTIVITY((byte) 0x02, Activity.class, Activity.class),

    COUPON((byte) 0x03, Unsupport.class, Unsupport.class),

    POLL((byte) 0x04, Poll.class, PollInDetail.class),

    LINK((byte) 0x05, Link.class, LinkInDetail.class),

    GROUP_CARD((byte) 0x06, GroupCard.class, GroupCard.class),

    POST_SUMMARY((byte) 0x07, PostSummary.class, PostSummary.class),

    ORGANIZATION_TASK((byte) 0x08, OrganizationTask.class, OrganizationTaskInDetail.class),

    USED_AND_RENTAL((byte) 0x09, UsedAndRental.class, UsedAndRental.class),

    FREE_STUFF((byte) 0x0A, FreeStuff.class, FreeStuff.class),

    LOST_AND_FOUND((byte) 0x0B, LostAndFound.class, LostAndFound.class),

    UNSUPPORT((byte) 0x0C, Unsupport.class, Unsupport.class);

    private byte code;
    private Class<? extends PostView> clazz;
    private Class<? extends PostView> clazzInDetail;

    PostEmbedViewType(byte code, Class<? extends PostView> clazz, Class<? extends PostView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * A null code gives null, and any unmatched code gives UNSUPPORT. For example, 0x04 gives POLL
     * and 0x0D gives UNSUPPORT.
     */
    public static PostEmbedViewType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (PostEmbedViewType e : PostEmbedViewType.values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    /**
     * inDetail true selects the detail-screen class; for POLL that is PollInDetail instead of
     * Poll.
     */
    public Class<? extends PostView> getClazz(boolean inDetail) {
        return inDetail ? clazzInDetail : clazz;
    }

    public static int getSize() {
        return PostEmbedViewType.values().length;
    }
}
