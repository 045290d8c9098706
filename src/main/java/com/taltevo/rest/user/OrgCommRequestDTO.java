/*
 * Carries one membership request record between the REST layer and its callers as a plain data
 * holder. Each field is public and also has a getter and a setter, and both routes read or write
 * the same field. Nothing here checks values, fills defaults or links one field to another, so
 * every field stays null until it is set. toString is the only method with behaviour, and it hands
 * the whole object to the shared JSON helper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class OrgCommRequestDTO {
    /**
     * Record key; null for a request that has not been stored yet, since no constructor or default
     * fills it.
     */
    public Long id;
    public Long memberId;
    /**
     * Status code stored as a Byte. Its allowed values are not defined in this class, and the
     * class does not check them.
     */
    public Byte memberStatus;
    public Long communityId;
    public String memberType;

    /**
     * Operation code for the request, kept as a nullable Byte like the other codes, so callers
     * must check for null before unboxing.
     */
    public Byte operationType;

    public String requestorComment;

    /**
     * The inviter and invite time are independent fields. Setting one does not set the other, so a
     * record can hold either without its partner.
     */
    public Long inviterUid;
    public Timestamp inviteTime;

    /**
     * The operator and approve time are also independent fields, and nothing here keeps the two in
     * step.
     */
    public Long operatorUid;
    public Timestamp approveTime;

    public Long creatorUid;
    public Timestamp createTime;
    public Timestamp updateTime;
    public String proofResourceUri;

    /**
     * Outcome code and free-text details of processing, written separately with no check that they
     * agree.
     */
    public Byte processCode;
    public String processDetails;
    
    /**
     * Generic string slots with no meaning fixed by this class. What each slot holds is up to the
     * code that fills them.
     */
    public String stringTag1;
    public String stringTag2;
    public String stringTag3;
    public String stringTag4;
    public String stringTag5;

    /**
     * Generic Long slots, paired with the string slots above. The class gives them no meaning and
     * places no range on them.
     */
    public Long integralTag1;
    public Long integralTag2;
    public Long integralTag3;
    public Long integralTag4;
    public Long integralTag5;

    public Timestamp getApproveTime() {
        return approveTime;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public Long getIntegralTag1() {
        return integralTag1;
    }

    public Long getIntegralTag2() {
        return integralTag2;
    }

    public Long getIntegralTag3() {
        return integralTag3;
    }

    public Long getIntegralTag4() {
        return integralTag4;
    }

    public Long getIntegralTag5() {
        return integralTag5;
    }

    public Timestamp getInviteTime() {
        return inviteTime;
    }

    public Long getInviterUid() {
        return inviterUid;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public String getMemberType() {
        return memberType;
    }

    public Byte getOperationType() {
        return operationType;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Byte getProcessCode() {
        return processCode;
    }

    public String getProcessDetails() {
        return processDetails;
    }

    public String getProofResourceUri() {
        return proofResourceUri;
    }

    public String getRequestorComment() {
        return requestorComment;
    }

    public String getStringTag1() {
        return stringTag1;
    }

    public String getStringTag2() {
        return stringTag2;
    }

    public String getStringTag3() {
        return stringTag3;
    }

    public String getStringTag4() {
        return stringTag4;
    }

    public String getStringTag5() {
        return stringTag5;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setApproveTime(Timestamp approveTime) {
        this.approveTime = approveTime;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegralTag1(Long integralTag1) {
        this.integralTag1 = integralTag1;
    }

    public void setIntegralTag2(Long integralTag2) {
        this.integralTag2 = integralTag2;
    }

    public void setIntegralTag3(Long integralTag3) {
        this.integralTag3 = integralTag3;
    }

    public void setIntegralTag4(Long integralTag4) {
        this.integralTag4 = integralTag4;
    }

    public void setIntegralTag5(Long integralTag5) {
        this.integralTag5 = integralTag5;
    }

    public void setInviteTime(Timestamp inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setInviterUid(Long inviterUid) {
        this.inviterUid = inviterUid;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setOperationType(Byte operationType) {
        this.operationType = operationType;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setProcessCode(Byte processCode) {
        this.processCode = processCode;
    }

    public void setProcessDetails(String processDetails) {
        this.processDetails = processDetails;
    }

    public void setProofResourceUri(String proofResourceUri) {
        this.proofResourceUri = proofResourceUri;
    }

    public void setRequestorComment(String requestorComment) {
        this.requestorComment = requestorComment;
    }

    public void setStringTag1(String stringTag1) {
        this.stringTag1 = stringTag1;
    }

    public void setStringTag2(String stringTag2) {
        this.stringTag2 = stringTag2;
    }

    public void setStringTag3(String stringTag3) {
        this.stringTag3 = stringTag3;
    }

    public void setStringTag4(String stringTag4) {
        this.stringTag4 = stringTag4;
    }

    public void setStringTag5(String stringTag5) {
        this.stringTag5 = stringTag5;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The text form comes from StringHelper.toJsonString applied to this object, so which fields
     * appear follows that helper's rules.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
