/*
 * Maps each embed view type to its byte code and to the view classes for the list and the detail
 * screen. Bulletin.wrap stores the code, and fromCode turns it back into a constant.
 */
package com.taltevo.android.forum.bulletin;

import com.taltevo.android.forum.bulletin.view.LinkInDetail;
import com.taltevo.android.forum.bulletin.view.LinkInList;
import com.taltevo.android.forum.bulletin.view.Unsupport;

/**
 * 公告时间轴内嵌视图
 *
 */
public enum BulletinEmbedViewType {
    // 不内嵌
    NONE((byte)0, null, null),
    // 内嵌链接
    LINK((byte)1, LinkInList.class, LinkInDetail.class),
    // 暂不支持
    UNSUPPORT((byte)2, Unsupport.class, Unsupport.class);

    private byte   code;
    private Class<? extends BulletinBaseView> clazz;
    private Class<? extends BulletinBaseView> clazzInDetail;

    private BulletinEmbedViewType(byte code, Class<? extends BulletinBaseView> clazz, Class<? extends BulletinBaseView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }


    /**
     * Null gives null, and an unmatched code falls back to UNSUPPORT, so fromCode((byte)1) is LINK
     * and fromCode((byte)5) is UNSUPPORT.
     */
    public static BulletinEmbedViewType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (BulletinEmbedViewType value : BulletinEmbedViewType.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }

        return UNSUPPORT;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * NONE returns null for both modes, meaning no embed view is built.
     */
    public Class<? extends BulletinBaseView> getClazz(boolean isDetail) {
        return isDetail ? clazzInDetail : clazz;
    }

    /**
     * Number of constants, currently three.
     */
    public static int getSize() {
        return values().length;
    }
}
