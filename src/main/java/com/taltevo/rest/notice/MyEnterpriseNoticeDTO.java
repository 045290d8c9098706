/*
 * Notice DTO that adds a read flag to the inherited enterprise notice fields, and prints itself as
 * JSON through StringHelper.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class MyEnterpriseNoticeDTO extends EnterpriseNoticeDTO {
    public Byte readFlag;

    public Byte getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Byte readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
