/*
 * Serializable holder for one community as CommunityHelper stores it, with its names, type and
 * apartment and site flags. It also keeps the source DTO as JSON, plus pinyin and background image
 * fields. getDisplayName prefers the alias over the original name; every other member is a plain
 * accessor.
 */
package com.taltevo.android.modual.address.standard;

import com.taltevo.android.utils.Utils;

import java.io.Serializable;

public class CommunityModel implements Serializable {

    /**
     * Java serialization checks this value when reading. Changing it makes previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 4416785377839518168L;
    private Long id;

    private String name; // name 是小区原始名称
    private String aliasName; // aliasName 是小区别名
    /**
     * Filled from the DTO's community type in CommunityHelper.wrap, and read back by
     * CommunityHelper.getCommunityType.
     */
    private Byte type;
    /**
     * Holds the full CommunityInfoDTO as JSON when the model is built by CommunityHelper.wrap.
     */
    private String communityJson;

    private byte apartmentFlag; //0-非门牌制;1-门牌制
    private byte siteFlag; //0-无场所模式;1-场所模式
    private String capitalPinyin;

    private String backgroundImgUrl; //小区背景图

    /**
     * 若aliasName不为空且不为空字符串，就返回别名aliasName，否则返回正式名称name
     * */
    public String getDisplayName() {
        return !Utils.isNullString(aliasName) ? aliasName : name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getCommunityJson() {
        return communityJson;
    }

    public void setCommunityJson(String communityJson) {
        this.communityJson = communityJson;
    }

    public byte getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(byte apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }

    public byte getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(byte siteFlag) {
        this.siteFlag = siteFlag;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }
}
