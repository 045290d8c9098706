/*
 * Holds the detail view of one sale opportunity: its general form values plus the nearest
 * reminder, a reminder flag, the newest tracking entry and a follow mark. The two Byte flags are
 * boxed, so null is distinct from 0 and means not set. toString serializes the object through
 * StringHelper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.util.StringHelper;

public class GetSaleOpportunityValueByIdResponse {
    //表单数据
    public GeneralFormValueDTO formValue;

    //最小提醒时间
    public OpportunityRemindDTO nearestRemind;

    //当前提醒状态  0-无提醒，1有提醒
    public Byte haveRemindFlag;

    //跟进信息
    public OpportunityTrackingDTO newestTracking;

    //重点关注标记 0未关注 1 已关注
    public Byte followFlag;

    /**
     * Returns the boxed follow mark. The class declares no constructor that sets a default, so
     * callers comparing it to 0 or 1 must handle null.
     */
    public Byte getFollowFlag() {
        return followFlag;
    }

    public GeneralFormValueDTO getFormValue() {
        return formValue;
    }

    public Byte getHaveRemindFlag() {
        return haveRemindFlag;
    }

    public OpportunityRemindDTO getNearestRemind() {
        return nearestRemind;
    }

    public OpportunityTrackingDTO getNewestTracking() {
        return newestTracking;
    }

    public void setFollowFlag(Byte followFlag) {
        this.followFlag = followFlag;
    }

    public void setFormValue(GeneralFormValueDTO formValue) {
        this.formValue = formValue;
    }

    public void setHaveRemindFlag(Byte haveRemindFlag) {
        this.haveRemindFlag = haveRemindFlag;
    }

    public void setNearestRemind(OpportunityRemindDTO nearestRemind) {
        this.nearestRemind = nearestRemind;
    }

    public void setNewestTracking(OpportunityTrackingDTO newestTracking) {
        this.newestTracking = newestTracking;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
