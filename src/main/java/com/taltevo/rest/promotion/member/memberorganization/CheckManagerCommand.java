/*
 * Request holder for a manager phone string and an organization id; the setters store values as
 * given, with no format or null check on the phone.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class CheckManagerCommand {
    public String managerPhone;
    public Long organizationId;

    public String getManagerPhone() {
        return managerPhone;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
