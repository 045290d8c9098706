/*
 * Holds the summary of one charging scheme as a plain data holder. Every field is public and has a
 * matching getter and setter that only reads or assigns it, with no checks or conversion. An
 * instance starts with all fields null, and toString passes the whole object to
 * StringHelper.toJsonString for its text form.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ChargingSchemeDTO {
    /**
     * All fields are wrapper types, so a value that was never set stays null rather than zero, and
     * callers must check for null before unboxing.
     */
    public Long id;
    public Integer namespaceId;
    public Long categoryId;                    //费项分组
    public String name;
    public Long ownerId;
    public String ownerType;
    public Long creatorUid;
    public String creatorName;
    /**
     * createTime is a Timestamp, but updateTime below is a String, so the two times are set and
     * read in different forms.
     */
    public Timestamp createTime;
    public Long updateUid;
    public String updateName;
    /**
     * This is kept as text, unlike createTime, and nothing here parses or checks its format.
     */
    public String updateTime;
    public Byte modifyFlag;
    public String chargingSchemeOwner;

    /**
     * The no-argument constructor leaves every field null, so an object can be built empty and
     * then filled through the setters or the public fields.
     */
    public ChargingSchemeDTO() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getChargingSchemeOwner() {
        return chargingSchemeOwner;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingSchemeOwner(String chargingSchemeOwner) {
        this.chargingSchemeOwner = chargingSchemeOwner;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    /**
     * The text comes entirely from StringHelper.toJsonString, applied to the whole object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
