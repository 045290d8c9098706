/*
 * Carries one housing application in full: applicant identity and contact, timing and status,
 * education, marriage, work, housing, household and social-security details, and an external
 * reference number. Most categorical answers are Byte codes, several paired with a String label
 * field; each is set and read independently through plain accessors, and toString renders the
 * whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <ul>
 * <li>id:</li>
 * <li>namespaceId:</li>
 * <li>projectId:</li>
 * <li>idCard:身份证号</li>
 * <li>phoneNumber:手机号</li>
 * <li>applyTime:申请时间</li>
 * <li>applyType:申请类型</li>
 * <li>applyStatus:申请状态</li>
 * <li>applyStatusName:</li>
 * <li>applyName:姓名</li>
 * <li>nationality:民族</li>
 * <li>educationalLevel:学历</li>
 * <li>educationalLevelName:</li>
 * <li>marriageFlag:婚姻状况</li>
 * <li>marriageFlagName:</li>
 * <li>major:所学专业</li>
 * <li>graduateSchool:毕业学校</li>
 * <li>workStatus:工作状态</li>
 * <li>extraDescribe:其他工作状态描述</li>
 * <li>workAddress:工作地点</li>
 * <li>workUnit:单位性质</li>
 * <li>houseFlag:名下是否有房</li>
 * <li>houseFlagName:</li>
 * <li>householdRegisterType:户口类型</li>
 * <li>talentCategory:人才类型</li>
 * <li>socialSecurityFlag:是否交社保</li>
 * <li>socialSecurityFlagName:</li>
 * <li>politicCountenanceType:政治面貌</li>
 * <li>soldHouseFiveYearsFlag:享受房改政策或已购公有住房或政策性合建住房累计达5年</li>
 * <li>ownerUid:</li>
 * <li>thirdPartyNumber:第三方编号</li>
 * </ul>
 */
public class GangwanyijiaApartmentApplyInfoDTO {
    /**
     * Every field is a boxed or reference type, so any of them can be null; no default values are
     * assigned.
     */
    public Long id;
    public Integer namespaceId;
    public Long projectId;
    public String idCard;
    public String phoneNumber;
    /**
     * java.sql.Timestamp is mutable and getApplyTime returns the stored instance itself, so
     * changing it through the getter alters this DTO.
     */
    public Timestamp applyTime;
    public Byte applyType;
    /**
     * applyStatus and applyStatusName are separate fields; setApplyStatus does not refresh the
     * name, so whoever sets the code must set the matching label too.
     */
    public Byte applyStatus;
    public String applyStatusName;
    public String applyName;
    public String nationality;
    /**
     * If resolved with GangwanyijiaEducationalLevelEnum.fromCode, this Byte maps 1..8 to a
     * constant, for example 6 to UNDERGRADUATE, while null or 9 gives null.
     */
    public Byte educationalLevel;
    public String educationalLevelName;
    /**
     * marriageFlag and marriageFlagName follow the same code-plus-label pattern; neither setter
     * touches the other field.
     */
    public Byte marriageFlag;
    public String marriageFlagName;
    public String major;
    public String graduateSchool;
    /**
     * If resolved with ApartmentWorkStatusEnum.fromCode, codes 1..6 give a constant, for example 6
     * gives OTHERS, and anything else gives null; extraDescribe is a separate free-text field.
     */
    public Byte workStatus;
    public String extraDescribe;
    /**
     * workAddress and workUnit are free strings with no length or format checks in this class.
     */
    public String workAddress;
    public String workUnit;
    /**
     * houseFlag, socialSecurityFlag and their Name fields repeat the code-plus-label pattern;
     * soldHouseFiveYearsFlag has no label field.
     */
    public Byte houseFlag;
    public String houseFlagName;
    /**
     * householdRegisterType, talentCategory and politicCountenanceType are bare Byte codes with no
     * paired label field in this DTO.
     */
    public Byte householdRegisterType;
    public Byte talentCategory;
    public Byte socialSecurityFlag;
    public String socialSecurityFlagName;
    public Byte politicCountenanceType;
    public Byte soldHouseFiveYearsFlag;
    /**
     * ownerUid is a Long independent of id; nothing here ties the two together.
     */
    public Long ownerUid;
    /**
     * thirdPartyNumber is a String, so leading zeros or letters in an external number survive
     * unchanged.
     */
    public String thirdPartyNumber;

    /**
     * Accessors are plain field reads and writes with no null checks, conversion or copying; the
     * public fields can also be assigned directly, bypassing them.
     */
    public String getApplyName() {
        return applyName;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusName() {
        return applyStatusName;
    }

    public Timestamp getApplyTime() {
        return applyTime;
    }

    public Byte getApplyType() {
        return applyType;
    }

    public Byte getEducationalLevel() {
        return educationalLevel;
    }

    public String getEducationalLevelName() {
        return educationalLevelName;
    }

    public String getExtraDescribe() {
        return extraDescribe;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public Byte getHouseFlag() {
        return houseFlag;
    }

    public String getHouseFlagName() {
        return houseFlagName;
    }

    public Byte getHouseholdRegisterType() {
        return householdRegisterType;
    }

    public Long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMajor() {
        return major;
    }

    public Byte getMarriageFlag() {
        return marriageFlag;
    }

    public String getMarriageFlagName() {
        return marriageFlagName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNationality() {
        return nationality;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Byte getPoliticCountenanceType() {
        return politicCountenanceType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public Byte getSocialSecurityFlag() {
        return socialSecurityFlag;
    }

    public String getSocialSecurityFlagName() {
        return socialSecurityFlagName;
    }

    public Byte getSoldHouseFiveYearsFlag() {
        return soldHouseFiveYearsFlag;
    }

    public Byte getTalentCategory() {
        return talentCategory;
    }

    public String getThirdPartyNumber() {
        return thirdPartyNumber;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public Byte getWorkStatus() {
        return workStatus;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    /**
     * Keeps the caller's Timestamp reference, so later changes to that object also change
     * applyTime.
     */
    public void setApplyTime(Timestamp applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyType(Byte applyType) {
        this.applyType = applyType;
    }

    public void setEducationalLevel(Byte educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public void setEducationalLevelName(String educationalLevelName) {
        this.educationalLevelName = educationalLevelName;
    }

    public void setExtraDescribe(String extraDescribe) {
        this.extraDescribe = extraDescribe;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setHouseFlag(Byte houseFlag) {
        this.houseFlag = houseFlag;
    }

    public void setHouseFlagName(String houseFlagName) {
        this.houseFlagName = houseFlagName;
    }

    public void setHouseholdRegisterType(Byte householdRegisterType) {
        this.householdRegisterType = householdRegisterType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMarriageFlag(Byte marriageFlag) {
        this.marriageFlag = marriageFlag;
    }

    public void setMarriageFlagName(String marriageFlagName) {
        this.marriageFlagName = marriageFlagName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPoliticCountenanceType(Byte politicCountenanceType) {
        this.politicCountenanceType = politicCountenanceType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setSocialSecurityFlag(Byte socialSecurityFlag) {
        this.socialSecurityFlag = socialSecurityFlag;
    }

    public void setSocialSecurityFlagName(String socialSecurityFlagName) {
        this.socialSecurityFlagName = socialSecurityFlagName;
    }

    public void setSoldHouseFiveYearsFlag(Byte soldHouseFiveYearsFlag) {
        this.soldHouseFiveYearsFlag = soldHouseFiveYearsFlag;
    }

    public void setTalentCategory(Byte talentCategory) {
        this.talentCategory = talentCategory;
    }

    public void setThirdPartyNumber(String thirdPartyNumber) {
        this.thirdPartyNumber = thirdPartyNumber;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public void setWorkStatus(Byte workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    /**
     * Delegates formatting to StringHelper.toJsonString, so its output depends on that helper's
     * handling of Timestamp and null values.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
