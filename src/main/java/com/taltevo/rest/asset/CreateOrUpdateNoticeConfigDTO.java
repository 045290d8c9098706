/*
 * Bundles two batches of notice configurations, one list of CreateNoticeConfigCommand entries to
 * create and one list of UpdateNoticeConfigCommand entries to update, so both travel in a single
 * request. Either list may be null or empty, since nothing here initializes or checks them.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class CreateOrUpdateNoticeConfigDTO {
    public List<CreateNoticeConfigCommand> createNoticeConfigList;
    public List<UpdateNoticeConfigCommand> updateNoticeConfigList;

    public List<CreateNoticeConfigCommand> getCreateNoticeConfigList() {
        return createNoticeConfigList;
    }

    public List<UpdateNoticeConfigCommand> getUpdateNoticeConfigList() {
        return updateNoticeConfigList;
    }

    public void setCreateNoticeConfigList(List<CreateNoticeConfigCommand> createNoticeConfigList) {
        this.createNoticeConfigList = createNoticeConfigList;
    }

    public void setUpdateNoticeConfigList(List<UpdateNoticeConfigCommand> updateNoticeConfigList) {
        this.updateNoticeConfigList = updateNoticeConfigList;
    }
}
