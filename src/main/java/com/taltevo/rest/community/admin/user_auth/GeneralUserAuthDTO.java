/*
 * A plain holder for a user's contact name, organization, department and contact email. Each field
 * is public and mirrored by a getter and a setter, with no validation or defaults.
 */
package com.taltevo.rest.community.admin.user_auth;

public class GeneralUserAuthDTO{
    public String userContactName;
    public String organizationName;
    public String departmentName;
    public String contactEmail;

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public GeneralUserAuthDTO() {
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getUserContactName() {
        return userContactName;
    }

    /**
     * The setters store null or any string unchanged.
     */
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setUserContactName(String userContactName) {
        this.userContactName = userContactName;
    }
}
