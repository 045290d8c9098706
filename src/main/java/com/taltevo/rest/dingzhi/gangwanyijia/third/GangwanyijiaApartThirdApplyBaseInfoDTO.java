/*
 * Holds the main applicant's personal fields and certificate file lists as the baseInfo section of
 * GangwanyijiaApartThirdApplyCommand. Every field is public and also has a getter/setter pair, so
 * values may arrive either way. Some fields start with defaults rather than null: sex,
 * professionaltype, applynumber, salehouse and the marriage and teacher file lists. An instance
 * filled in through only a few setters therefore still carries those values. toString passes the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.rest.dingzhi.gangwanyijia.ApartmentSexEnum;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GangwanyijiaApartThirdApplyBaseInfoDTO {
    public String                                  name;                 // 申请人姓名
    /**
     * Defaults to the MALE code of ApartmentSexEnum, turned into text with String.valueOf, so an
     * applicant whose sex is never set goes out as that code rather than null; any other value
     * needs setSex.
     */
    public String                                  sex                   = String.valueOf(ApartmentSexEnum.MALE
                                                                              .getCode());
    public String                                  phone;                // 手机号码
    /**
     * Codes are held as strings, so code 1 is stored as "1", and nothing here checks that a value
     * is one of the listed codes.
     */
    public String                                  certtype;             // 证件类型(身份证:1,护照2,军官证3,往来港澳通行证:4,往来台湾通行证:5,外国人居留证:6,临时身份证:7)
    public String                                  certnum;              // 证件号码
    public String                                  nationality;          // 国籍地区
    public String                                  politicalstatus;      // 政治面貌（群众:1,团员:2,党员:3,民主党派:4）
    public String                                  maritalstatus;        // 婚姻状况(已婚:1,未婚:2,离异:3,丧偶:4)
    /**
     * Starts as an empty string, so it stays non-null unless setProfessionaltype(null) is called.
     */
    public String                                  professionaltype = "";        // 职称类型(1初级、2中级、3高级、4无职称)
    /**
     * A string, not an int; only setApplynumber replaces the "1" default.
     */
    public String                                  applynumber      = "1";                   // 购房人数,目前写死1人
    public String                                  socialinsurance;      // 社会保障(1无,2养老,3失业,4医疗,5生育,6生育和医疗,7工伤)
    public String                                  housingsituation;     // 现住房情况（1无房，2商品房，3私有住房，4租赁公房，5政策性住房）
    public String                                  censusregister;       // 户籍(1：市内，2：市外)
    /**
     * Empty-string default, like professionaltype, so an unset seller is "" rather than null.
     */
    public String                                  salehouse        = "";                   // 销售方
    /**
     * The front and back photo lists have no default and stay null until their setters run, unlike
     * the marriage and teacher lists below, so read them with a null check.
     */
    public List<GangwanyijiApartThirdFileDTO> p_certFiles;          // 证件照正面

    public List<GangwanyijiApartThirdFileDTO> n_certFiles;          // 证件照反面

    public String                                  applytype;            // 申请人类型（0户主,1共有人,2户籍成员,3购房成员）
    /**
     * Starts as an empty list with initial capacity 1, so files can be added straight through the
     * getter; setMarriagecertFiles replaces the list itself and can put null back.
     */
    public List<GangwanyijiApartThirdFileDTO> marriagecertFiles = new ArrayList(1); // 结婚证

    /**
     * Same empty-list default as marriagecertFiles, so it is never null unless a setter makes it
     * so.
     */
    public List<GangwanyijiApartThirdFileDTO> teachercertFiles  = new ArrayList(1); // 教师资格证

    public String getApplynumber() {
        return applynumber;
    }

    public String getApplytype() {
        return applytype;
    }

    public String getCensusregister() {
        return censusregister;
    }

    public String getCertnum() {
        return certnum;
    }

    public String getCerttype() {
        return certtype;
    }

    public String getHousingsituation() {
        return housingsituation;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to the result changes this
     * object.
     */
    public List<GangwanyijiApartThirdFileDTO> getMarriagecertFiles() {
        return marriagecertFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getN_certFiles() {
        return n_certFiles;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public List<GangwanyijiApartThirdFileDTO> getP_certFiles() {
        return p_certFiles;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoliticalstatus() {
        return politicalstatus;
    }

    public String getProfessionaltype() {
        return professionaltype;
    }

    public String getSalehouse() {
        return salehouse;
    }

    public String getSex() {
        return sex;
    }

    public String getSocialinsurance() {
        return socialinsurance;
    }

    public List<GangwanyijiApartThirdFileDTO> getTeachercertFiles() {
        return teachercertFiles;
    }

    /**
     * Overwrites the "1" default; passing null leaves applynumber null.
     */
    public void setApplynumber(String applynumber) {
        this.applynumber = applynumber;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    public void setCensusregister(String censusregister) {
        this.censusregister = censusregister;
    }

    public void setCertnum(String certnum) {
        this.certnum = certnum;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public void setHousingsituation(String housingsituation) {
        this.housingsituation = housingsituation;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public void setMarriagecertFiles(List<GangwanyijiApartThirdFileDTO> marriagecertFiles) {
        this.marriagecertFiles = marriagecertFiles;
    }

    public void setN_certFiles(List<GangwanyijiApartThirdFileDTO> n_certFiles) {
        this.n_certFiles = n_certFiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setP_certFiles(List<GangwanyijiApartThirdFileDTO> p_certFiles) {
        this.p_certFiles = p_certFiles;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoliticalstatus(String politicalstatus) {
        this.politicalstatus = politicalstatus;
    }

    public void setProfessionaltype(String professionaltype) {
        this.professionaltype = professionaltype;
    }

    public void setSalehouse(String salehouse) {
        this.salehouse = salehouse;
    }

    /**
     * Overwrites the MALE default taken from ApartmentSexEnum; the value is stored unchecked.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSocialinsurance(String socialinsurance) {
        this.socialinsurance = socialinsurance;
    }

    public void setTeachercertFiles(List<GangwanyijiApartThirdFileDTO> teachercertFiles) {
        this.teachercertFiles = teachercertFiles;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object instead of formatting the fields one
     * by one.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
