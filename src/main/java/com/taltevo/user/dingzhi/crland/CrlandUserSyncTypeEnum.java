/*
 * Lists four user-sync modes, each with a fixed byte code and a readable label.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

public enum CrlandUserSyncTypeEnum {
    MANNUAL_BATCH_SYNC((byte)0, "手工批量同步"),
    AUTO_BATCH_SYNC((byte)1, "自动批量同步"),
    RABBIT_MQ_SYNC((byte) 2, "mq队列同步"),
    MANNUAL_ADD_OR_UPDATE((byte) 3, "手工添加或更新");

    /**
     * Codes are 0 through 3 in declaration order, so they coincide with ordinal(); adding or
     * reordering constants must keep the explicit codes unique.
     */
    public final byte code;
    public final String info;

    CrlandUserSyncTypeEnum(byte c, String i) {
        code = c;
        info = i;
    }

    public byte getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
