/*
 * Lists the post categories, each tied to a byte code, a display label, a content category id and
 * the embedded app id that a post of that category carries. The labels are read from string
 * resources through TaltevoApp's context when the enum is first loaded, so that context must exist
 * before any constant is touched. fromCode and fromContentCategory scan the values in declaration
 * order and return null when nothing matches.
 */
package com.taltevo.android.forum;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

/**
 * 帖子分类
 *
 *  0x00	帖子默认分类
 *  0x01	活动帖子分类
 *  0x02	投票帖子分类
 *  0x03	反馈帖子分类
 *  0x04	租售帖子分类
 *  0x05	免费赠送帖子分类
 *  0x06	寻物启示帖子分类
 *  0x07	报修分类
 *  0x08	咨询分类
 *  0x09	投诉建议分类
 *  0x0A	通用分类
 *  0x0B	紧急通告分类
 *  0x0C	物业公告分类
 *
 * */
public enum PostCategory {

    TOPIC((byte)0x00,
            TaltevoApp.getContext().getString(R.string.forum_post_default),
            1001,
            0L),

    ACTIVITY((byte)0x01,
            TaltevoApp.getContext().getString(R.string.forum_post_activity),
            1010,
            3L),

    VOTE((byte)0x02,
            TaltevoApp.getContext().getString(R.string.forum_post_poll),
            1011,
            14L),

    /**
     * FEEDBACK and GENERAL use the negative client-side ids from ForumConstant, -1 and -2, instead
     * of server category ids.
     */
    FEEDBACK((byte)0x03,
            TaltevoApp.getContext().getString(R.string.forum_post_feedback),
            ForumConstant.CATEGORY_ID_FEED_BACK,
            0L),

    USED_AND_RENTAL((byte)0x04,
            TaltevoApp.getContext().getString(R.string.forum_post_rental),
            1007,
            28L),

    FREE_STUFF((byte)0x05,
            TaltevoApp.getContext().getString(R.string.forum_post_free),
            1008,
            29L),

    LOST_AND_FOUND((byte)0x06,
            TaltevoApp.getContext().getString(R.string.forum_post_lost),
            1009,
            30L),

    REPAIRS((byte)0x07,
            TaltevoApp.getContext().getString(R.string.forum_post_repairs),
            1004,
            27L),

    /**
     * REPAIRS, CONSULT_APPEAL and COMPLAINT_ADVICE share embed app id 27, so only their content
     * category ids, 1004 to 1006, tell them apart.
     */
    CONSULT_APPEAL((byte)0x08,
            TaltevoApp.getContext().getString(R.string.forum_post_consult),
            1005,
            27L),

    COMPLAINT_ADVICE((byte)0x09,
            TaltevoApp.getContext().getString(R.string.forum_post_complain),
            1006,
            27L),

    GENERAL((byte)0x0A,
            TaltevoApp.getContext().getString(R.string.forum_post_general),
            ForumConstant.CATEGORY_ID_GENERAL,
            -1L),

    URGENT_NOTICE((byte)0x0B,
            TaltevoApp.getContext().getString(R.string.forum_post_urgent_notice),
            1002,
            0L),

    BULLETIN((byte)0x0C,
            TaltevoApp.getContext().getString(R.string.community_bulletin),
            1003,
            0L);

    private byte code;
    private String category;
    private long contentCategoryId;
    private long embedAppId;

    PostCategory(byte code, String category, long contentCategoryId, long embedAppId) {
        this.code = code;
        this.category = category;
        this.contentCategoryId = contentCategoryId;
        this.embedAppId = embedAppId;
    }

    public byte getCode() {
        return code;
    }

    public String getCategory() {
        return category;
    }

    public long getContentCategoryId() {
        return contentCategoryId;
    }

    public long getEmbedAppId() {
        return embedAppId;
    }

    /**
     * The boxed code is unboxed for the comparison; for example, 0x0B returns URGENT_NOTICE.
     * Unknown codes return null here, unlike the view type enums, which fall back to UNSUPPORT.
     */
    public static PostCategory fromCode(Byte code) {
        if (null != code) {
            for (PostCategory e : PostCategory.values()) {
                if (e.getCode() == code) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * The content category ids are all distinct, so at most one constant matches. For example,
     * 1007 gives USED_AND_RENTAL and -1 gives FEEDBACK.
     */
    public static PostCategory fromContentCategory(long contentCategory) {
        for (PostCategory value : PostCategory.values()) {
            if (value.getContentCategoryId() == contentCategory) {
                return value;
            }
        }
        return null;
    }
}
