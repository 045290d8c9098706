/*
 * Collects the details of a group visit attached to a rental: the visiting organization, reason
 * and plan, the refund contact, the person in charge with name and phone, visitorSpec, the
 * recommending organization and a remark. Every field is a nullable public value with matching
 * accessors. toString prints the whole set as JSON through StringHelper, so logged output includes
 * the contact phone.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class GroupVisitUseInfoDTO {
    public Long visitOrgId;

    public String visitReason;

    public String visitPlan;

    /**
     * The refund contact is identified by a user id paired with an organization id, kept as two
     * separate fields that may be set independently.
     */
    public Long refundContactUid;

    public Long refundContactOrgId;

    /**
     * Free-text name and phone of the person in charge. visitChargeUid holds a separate user id,
     * and nothing in this class keeps the text and the id consistent.
     */
    public String chargeName;

    public String chargePhone;

    public String remark;

    /**
     * Nullable like the other ids. Setting it does not fill chargeName or chargePhone.
     */
    public Long visitChargeUid;

    // 在Request中，此字段代表建议单位
    public String recommandOrg;

    /**
     * Integer wrapper, so an unset value arrives as null rather than 0.
     */
    public Integer visitorSpec;

    public String getRecommandOrg() {
        return recommandOrg;
    }

    public Integer getVisitorSpec() {
        return visitorSpec;
    }

    public String getVisitPlan() {
        return visitPlan;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public Long getRefundContactOrgId() {
        return refundContactOrgId;
    }

    public Long getRefundContactUid() {
        return refundContactUid;
    }

    public String getRemark() {
        return remark;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public Long getVisitOrgId() {
        return visitOrgId;
    }

    public Long getVisitChargeUid() {
        return visitChargeUid;
    }

    public void setRecommandOrg(String recommandOrg) {
        this.recommandOrg = recommandOrg;
    }

    public void setVisitorSpec(Integer visitorSpec) {
        this.visitorSpec = visitorSpec;
    }

    public void setVisitPlan(String visitPlan) {
        this.visitPlan = visitPlan;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
    }

    public void setRefundContactOrgId(Long refundContactOrgId) {
        this.refundContactOrgId = refundContactOrgId;
    }

    public void setRefundContactUid(Long refundContactUid) {
        this.refundContactUid = refundContactUid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public void setVisitOrgId(Long visitOrgId) {
        this.visitOrgId = visitOrgId;
    }

    public void setVisitChargeUid(Long visitChargeUid) {
        this.visitChargeUid = visitChargeUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
