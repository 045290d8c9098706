/*
 * Answers a statistic privilege check with a query privilege byte, an admin flag byte, a
 * department given by id and name, and a byte telling whether that department has sub-departments.
 * All five fields are public and nullable. The flags are boxed Byte values rather than booleans,
 * so readers must compare codes instead of testing truth, and must expect null.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Result of the check user statistic privilege request.
 */
public class CheckUserStatisticPrivilegeResponse {
    public Byte queryPrivilege;
    public Byte adminFlag;
    public Long deptId;
    public String deptName;
    public Byte hasSubDpts;

    public Byte getQueryPrivilege() {
        return queryPrivilege;
    }

    public void setQueryPrivilege(Byte queryPrivilege) {
        this.queryPrivilege = queryPrivilege;
    }

    public Byte getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(Byte adminFlag) {
        this.adminFlag = adminFlag;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Byte getHasSubDpts() {
        return hasSubDpts;
    }

    public void setHasSubDpts(Byte hasSubDpts) {
        this.hasSubDpts = hasSubDpts;
    }
}
