/*
 * Describes one co-applicant attached to an application owner: name, relationship code, age and an
 * identity document given as a type code plus number, scoped by namespace and project.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>id:</li>
 * <li>namespaceId:</li>
 * <li>projectId:</li>
 * <li>ownerId:申请人id</li>
 * <li>coName:共同申请人姓名</li>
 * <li>coRelationship:关系</li>
 * <li>coAge:年龄</li>
 * <li>cardType:证件类型</li>
 * <li>cardNumber:证件号码</li>
 * </ul>
 */
public class GangwanyijiaApartmentCoApplicantsDTO {
    public Long id;
    public Integer namespaceId;
    public Long projectId;
    /**
     * ownerId is the only field that links this row to an applicant; nothing here enforces that it
     * is set.
     */
    public Long ownerId;
    public String coName;
    /**
     * coRelationship and cardType are raw Byte codes with no label field or lookup in this class.
     */
    public Byte coRelationship;
    /**
     * coAge is a stored Integer, not derived from any date, so it is not updated as time passes
     * and accepts any value, including negatives.
     */
    public Integer coAge;
    public Byte cardType;
    /**
     * cardNumber is kept as a String, which preserves letters and leading zeros.
     */
    public String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public Byte getCardType() {
        return cardType;
    }

    public Integer getCoAge() {
        return coAge;
    }

    public String getCoName() {
        return coName;
    }

    public Byte getCoRelationship() {
        return coRelationship;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(Byte cardType) {
        this.cardType = cardType;
    }

    public void setCoAge(Integer coAge) {
        this.coAge = coAge;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public void setCoRelationship(Byte coRelationship) {
        this.coRelationship = coRelationship;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
