/*
 * Models one person record with identity, name, sex, employment status, major and two unit levels,
 * where most attributes come as a text value plus a separate code. The two timestamps are Long and
 * the user type is a Byte; every other field is a String. Fields are public and mirrored by
 * getters and setters, and toString delegates to StringHelper.toJsonString. Compared with
 * HuakeUserInfoDTO in the same package, this type adds sexCode, status, statusCode and
 * unitValidSign, and it keeps the last-update time as a Long rather than a String.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class HuakeUserInfo {



    /**
     * identityClass :  身份限定
     * identityClassCode :  身份限定编码
     * identityNo :  身份证号
     * lastUpdateTimestamp :  人员本身数据最近更新时间
     * major :  专业名称
     * majorCode :  专业名称编码
     * name :  姓名
     * parentUnitName :  上级单位名
     * parentUnitNo :  上级单位名编号
     * queryTimestamp :  数据长度有效时间戳
     * sex :  性别
     * sexCode :  性别编码
     * status :  在职状态
     * statusCode :  在职状态编码
     * unitName :  本级单位名
     * unitNo :  本级单位名编号
     * unitValidSign :  单位代码是否有效
     * userType : 1 = 成员，2 = 离任，3 = 退休
     *
     */

    public String identityClass;
    /**
     * Each pair, such as identityClass/identityClassCode, sex/sexCode and status/statusCode, is
     * set independently, so nothing prevents a name and its code from disagreeing.
     */
    public String identityClassCode;
    public String identityNo;
    /**
     * Both timestamps are boxed Long values, so they are null when absent, and unboxing one
     * without a null check throws NullPointerException.
     */
    public Long lastUpdateTimestamp;
    public String major;
    public String majorCode;
    public String name;
    public String parentUnitName;
    public String parentUnitNo;
    /**
     * queryTimestamp is a Long like lastUpdateTimestamp, so once both are non-null the two can be
     * compared numerically.
     */
    public Long queryTimestamp;
    public String sex;
    public String sexCode;
    public String status;
    public String statusCode;
    public String unitName;
    public String unitNo;
    /**
     * unitValidSign is a String flag; no code here interprets it or relates it to unitNo.
     */
    public String unitValidSign;
    /**
     * This is a boxed Byte, so it is null when absent. Any value outside the documented codes is
     * stored without complaint, as long as it fits the byte range -128 to 127.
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

    public Long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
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

    public String getSexCode() {
        return sexCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getUnitValidSign() {
        return unitValidSign;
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

    public void setLastUpdateTimestamp(Long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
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

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setUnitValidSign(String unitValidSign) {
        this.unitValidSign = unitValidSign;
    }

    public void setUserType(Byte userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
