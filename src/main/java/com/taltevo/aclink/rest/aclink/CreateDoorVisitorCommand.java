/*
 * Collects the parameters CreateDoorVisitorRequest carries: door and namespace, user name, phone
 * and organization, a description, an auth rule type, a total auth amount, a validity window and a
 * list of custom inputs. Every field is boxed or a reference, so anything not set stays null. Only
 * setters are defined, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateDoorVisitorCommand {

    public Byte authRuleType;
    public List<CreateCustomFieldCommand> customInputs;
    public String description;
    public Long doorId;
    public Integer namespaceId;
    public String organization;
    public String phone;
    public Integer totalAuthAmount;
    public String userName;
    public Long validEndMs;
    public Long validFromMs;

    public void setAuthRuleType(Byte authRuleType) {
        this.authRuleType = authRuleType;
    }

    /**
     * Stores the caller's list as is, so later changes to that list are visible through this
     * command.
     */
    public void setCustomInputs(List<CreateCustomFieldCommand> customInputs) {
        this.customInputs = customInputs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalAuthAmount(Integer totalAuthAmount) {
        this.totalAuthAmount = totalAuthAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
