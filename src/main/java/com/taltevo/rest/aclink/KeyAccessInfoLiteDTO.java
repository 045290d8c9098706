/*
 * Describes one door key in compact form. It holds the key and door identity (id, hardware id, the
 * macCopy string, display name, door type) and limits given as enableAmount, maxAuthCount and
 * maxAuthDay. It also holds a map of auth info entries and a list of extra actions. The fields are
 * public and also exposed through getters and setters, and neither path checks or copies values.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.HashMap;
import java.util.List;
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO;

public class KeyAccessInfoLiteDTO {
    
    /**
     * Declared as HashMap rather than Map, so setAuthInfo accepts only HashMap instances.
     * getAuthInfo returns that same map, so callers can change this object through it.
     */
    public HashMap<String ,String> authInfo;
    public String displayName;
    public Byte doorType;
    public Byte enableAmount;
    /**
     * The list is stored and returned by reference and stays null unless set.
     */
    public List<AclinkKeyExtraActionsDTO> extraActions;
    public String hardwareId;
    public Long id;
    public String macCopy;
    public Integer maxAuthCount;
    public Integer maxAuthDay;
    
    public HashMap<String, String> getAuthInfo() {
        return authInfo;
    }
    public String getDisplayName() {
        return displayName;
    }
    public Byte getDoorType() {
        return doorType;
    }
    public Byte getEnableAmount() {
        return enableAmount;
    }
    public List<AclinkKeyExtraActionsDTO> getExtraActions() {
        return extraActions;
    }
    public String getHardwareId() {
        return hardwareId;
    }
    public Long getId() {
        return id;
    }
    public String getMacCopy() {
        return macCopy;
    }
    public Integer getMaxAuthCount() {
        return maxAuthCount;
    }
    public Integer getMaxAuthDay() {
        return maxAuthDay;
    }
    public void setAuthInfo(HashMap<String, String> authInfo) {
        this.authInfo = authInfo;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }
    public void setEnableAmount(Byte enableAmount) {
        this.enableAmount = enableAmount;
    }
    public void setExtraActions(List<AclinkKeyExtraActionsDTO> extraActions) {
        this.extraActions = extraActions;
    }
    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMacCopy(String macCopy) {
        this.macCopy = macCopy;
    }
    public void setMaxAuthCount(Integer maxAuthCount) {
        this.maxAuthCount = maxAuthCount;
    }
    public void setMaxAuthDay(Integer maxAuthDay) {
        this.maxAuthDay = maxAuthDay;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
