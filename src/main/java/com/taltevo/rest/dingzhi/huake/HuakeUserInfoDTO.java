/*
 * Flattened person record with identity, name, sex, major, user type and two unit levels, exposed
 * through public fields, getters and setters, with toString delegating to
 * StringHelper.toJsonString. Unlike HuakeUserInfo, it carries the last update as a String,
 * lastUpdateTime, and it has no sexCode, status, statusCode or unitValidSign. Copying between the
 * two types therefore needs a conversion for the time and drops those fields.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class HuakeUserInfoDTO {

    public String identityClass;
    public String identityClassCode;
    public String identityNo;
    /**
     * lastUpdateTime is text with no format enforced here, while queryTimestamp below stays a
     * Long, so the two times cannot be compared directly without parsing.
     */
    public String lastUpdateTime;
    public String major;
    public String majorCode;
    public String name;
    public String parentUnitName;
    public String parentUnitNo;
    public Long queryTimestamp;
    /**
     * Only the sex text is kept here; unlike identityClass and major, it has no matching code
     * field.
     */
    public String sex;
    public String unitName;
    public String unitNo;
    /**
     * This is a boxed Byte, null when absent, and any byte value is accepted with no range check.
     */
    public Byte userType;

    public String getIdentityClass() {
        return identityClass;
    }

    public String getIdentityClassCode() {
        return identityClassCode;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMajor() {
        return major;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public String getName() {
        return name;
    }

    public String getParentUnitName() {
        return parentUnitName;
    }

    public String getParentUnitNo() {
        return parentUnitNo;
    }

    public Long getQueryTimestamp() {
        return queryTimestamp;
    }

    public String getSex() {
        return sex;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public Byte getUserType() {
        return userType;
    }

    public void setIdentityClass(String identityClass) {
        this.identityClass = identityClass;
    }

    public void setIdentityClassCode(String identityClassCode) {
        this.identityClassCode = identityClassCode;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentUnitName(String parentUnitName) {
        this.parentUnitName = parentUnitName;
    }

    public void setParentUnitNo(String parentUnitNo) {
        this.parentUnitNo = parentUnitNo;
    }

    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setUserType(Byte userType) {
        this.userType = userType;
    }
    /**
     * Output comes from StringHelper.toJsonString, so nothing in this class decides how null
     * fields appear.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
