/*
 * Returns a list of notice configurations together with two Byte flags about the default
 * configuration, with plain accessors and no toString override. All three fields start as null, so
 * an unset list reads back as null, not empty.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class ListNoticeConfigResponse {
    public List<NoticeConfigDTO> list;
    public Byte isDefaultConfigNull;
    public Byte defaultStatus;

    public List<NoticeConfigDTO> getList() {
        return list;
    }

    public Byte getIsDefaultConfigNull() {
        return isDefaultConfigNull;
    }

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public void setList(List<NoticeConfigDTO> list) {
        this.list = list;
    }

    public void setIsDefaultConfigNull(Byte isDefaultConfigNull) {
        this.isDefaultConfigNull = isDefaultConfigNull;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
