/*
 * Data holder for a user entry in an address listing. It carries identity, avatar, name, alias and
 * pinyin fields, a list of addresses, and two Byte codes. It derives, sorts and checks nothing.
 * The address list is stored and returned by reference, so a change to the list made through one
 * holder shows through every holder of that list.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserAddressDTO {
    public Long id;

    /**
     * avatarUri and avatarUrl are two independent fields. Neither is computed from the other here,
     * so each must be set on its own.
     */
    public String avatarUri;

    public String avatarUrl;

    public String name;

    public String aliasName;

    /**
     * The two pinyin fields are set separately, and nothing here builds one from the other or from
     * name.
     */
    public String capitalPinyin;

    public String fullPinyin;

    /**
     * May be null or empty. The setter keeps the caller's list itself rather than a copy.
     */
    public List<AddressDTO> addressDTOS;
    
    /**
     * Both Byte codes are nullable, and this class defines no set of allowed values for them.
     */
    public Byte type;

    public Byte managerFlag;

    public List<AddressDTO> getAddressDTOS() {
        return addressDTOS;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public Long getId() {
        return id;
    }

    public Byte getManagerFlag() {
        return this.managerFlag;
    }

    public String getName() {
        return name;
    }

    public Byte getType() {
        return type;
    }

    public void setAddressDTOS(List<AddressDTO> addressDTOS) {
        this.addressDTOS = addressDTOS;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    /**
     * Output follows StringHelper.toJsonString, so nested AddressDTO entries appear in whatever
     * form that helper gives them.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
