/*
 * Reports which sale opportunity actions a user may take in the app, with one Byte flag per
 * action: viewing all opportunities, list view, create, update, delete, changing step and adding
 * tracking. The two constructors fill every flag at once, either from one given value or with 0. A
 * fresh instance therefore has no null flag unless a setter later passes null. Single flags can
 * then be adjusted through the setters.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

public class GetUserPrivilegeForAppResponse {

    //所有商机
    public Byte allOpportunityFlag;

    //列表视图
    public Byte listViewFlag;

    //创建商机
    public Byte createOpportunityFlag;

    //编辑商机
    public Byte updateOpportunityFlag;

    //删除商机
    public Byte deleteOpportunityFlag;

    //修改经纪商机阶段
    public Byte stepOpportunityFlag;

    //添加跟踪
    public Byte trackerOpportunityFlag;

    public Byte getAllOpportunityFlag() {
        return allOpportunityFlag;
    }

    public Byte getCreateOpportunityFlag() {
        return createOpportunityFlag;
    }

    public Byte getDeleteOpportunityFlag() {
        return deleteOpportunityFlag;
    }

    public Byte getListViewFlag() {
        return listViewFlag;
    }

    public Byte getStepOpportunityFlag() {
        return stepOpportunityFlag;
    }

    public Byte getTrackerOpportunityFlag() {
        return trackerOpportunityFlag;
    }

    public Byte getUpdateOpportunityFlag() {
        return updateOpportunityFlag;
    }

    public void setAllOpportunityFlag(Byte allOpportunityFlag) {
        this.allOpportunityFlag = allOpportunityFlag;
    }

    public void setCreateOpportunityFlag(Byte createOpportunityFlag) {
        this.createOpportunityFlag = createOpportunityFlag;
    }

    public void setDeleteOpportunityFlag(Byte deleteOpportunityFlag) {
        this.deleteOpportunityFlag = deleteOpportunityFlag;
    }

    public void setListViewFlag(Byte listViewFlag) {
        this.listViewFlag = listViewFlag;
    }

    public void setStepOpportunityFlag(Byte stepOpportunityFlag) {
        this.stepOpportunityFlag = stepOpportunityFlag;
    }

    public void setTrackerOpportunityFlag(Byte trackerOpportunityFlag) {
        this.trackerOpportunityFlag = trackerOpportunityFlag;
    }

    public void setUpdateOpportunityFlag(Byte updateOpportunityFlag) {
        this.updateOpportunityFlag = updateOpportunityFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets all seven flags to the same value, giving an all-or-nothing start. For example, passing
     * 1 yields 1 in every flag, and callers can then adjust individual flags through the setters.
     */
    public GetUserPrivilegeForAppResponse(byte privilegeFlag) {
        this.allOpportunityFlag = privilegeFlag;

        this.listViewFlag = privilegeFlag;

        this.createOpportunityFlag = privilegeFlag;

        this.updateOpportunityFlag = privilegeFlag;

        this.deleteOpportunityFlag = privilegeFlag;

        this.stepOpportunityFlag = privilegeFlag;

        this.trackerOpportunityFlag = privilegeFlag;
    }

    // 默认所有权限标记为 0
    public GetUserPrivilegeForAppResponse() {
        // Starting from 0 rather than null means a client reading any flag that was never granted
        // sees an explicit value instead of a missing one.
        this.allOpportunityFlag = (byte) 0;

        this.listViewFlag = (byte) 0;

        this.createOpportunityFlag = (byte) 0;

        this.updateOpportunityFlag = (byte) 0;

        this.deleteOpportunityFlag = (byte) 0;

        this.stepOpportunityFlag = (byte) 0;

        this.trackerOpportunityFlag = (byte) 0;
    }
}
