/*
 * Maps each bulletin content view type to its byte code and to the view classes used in the list
 * and in the detail screen. The codes are the ones stored by Bulletin.wrap and decoded here by
 * fromCode.
 */
package com.taltevo.android.forum.bulletin;

import com.taltevo.android.forum.bulletin.view.TxtImgInDetail;
import com.taltevo.android.forum.bulletin.view.TxtInDetail;
import com.taltevo.android.forum.bulletin.view.TxtInList;
import com.taltevo.android.forum.bulletin.view.Unsupport;

/**
 * 公告时间轴内容视图
 *
 */
public enum BulletinContentViewType {
    // 仅有标题
    NONE((byte)0, null, null),
    // 仅有文字摘要
    TXT((byte)1, TxtInList.class, TxtInDetail.class),
    // 文字摘要和封面图
    TXT_IMG((byte)2, TxtInList.class, TxtImgInDetail.class),
    // 不支持
    UNSUPPORT((byte)3, Unsupport.class, Unsupport.class);

    private byte   code;
    private Class<? extends BulletinBaseView> clazz;
    private Class<? extends BulletinBaseView> clazzInDetail;

    private BulletinContentViewType(byte code, Class<? extends BulletinBaseView> clazz, Class<? extends BulletinBaseView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }


    /**
     * Null gives null. Any code with no matching constant gives UNSUPPORT, so fromCode((byte)2) is
     * TXT_IMG and fromCode((byte)9) is UNSUPPORT.
     */
    public static BulletinContentViewType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (BulletinContentViewType value : BulletinContentViewType.values()) {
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
     * Returns the detail class when isDetail is true and the list class otherwise. For NONE both
     * are null, so callers must expect no class.
     */
    public Class<? extends BulletinBaseView> getClazz(boolean isDetail) {
        return isDetail ? clazzInDetail : clazz;
    }

    /**
     * Number of constants, currently four.
     */
    public static int getSize() {
        return values().length;
    }

}
