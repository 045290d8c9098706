/*
 * Serializable record of one user address. It holds server-side identity and display data, some
 * small byte flags and counters, and two JSON payloads that are stored as raw text without being
 * parsed here. getDisplayName is the only logic: it prefers the alias over the original name.
 * Every other member plainly stores or returns a value, so whatever the caller puts in comes back
 * unchanged.
 */
package com.taltevo.android.modual.address.standard;

import com.taltevo.android.utils.Utils;

import java.io.Serializable;

/**
 * 用户的地址（公司/家庭），AddressCache 的一行；AddressHelper 以 JSON 保存当前地址。
 */
public class AddressModel implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so an address that has no id yet can hold null.
     */
    private Long id;
    private String avatarUrl;
    private String name; // 原始名称
    private String aliasName; // 别名
    private byte type;
    private int status;
    private int memberCount;
    private byte workplatformFlag;
    private String addressJson; // 服务端 AddressUserDTO 的 JSON
    private byte managerFlag;
    /**
     * Kept as raw JSON text; nothing in this class parses or checks it.
     */
    private String communityInfoListJson;

    /**
     * 若aliasName不为空，就返回别名aliasName，否则返回正式名称name
     */
    public String getDisplayName() {
        // Utils.isNullString decides whether the alias counts as set. For example, with aliasName
        // null and name "Office", the result is "Office". If both are empty, name is returned as
        // stored, and it may be null.
        return !Utils.isNullString(aliasName) ? aliasName : name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public byte getWorkplatformFlag() {
        return workplatformFlag;
    }

    public void setWorkplatformFlag(byte workplatformFlag) {
        this.workplatformFlag = workplatformFlag;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getCommunityInfoListJson() {
        return communityInfoListJson;
    }

    public void setCommunityInfoListJson(String communityInfoListJson) {
        this.communityInfoListJson = communityInfoListJson;
    }
}
