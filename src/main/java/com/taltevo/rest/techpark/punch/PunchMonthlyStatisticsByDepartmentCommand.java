package com.taltevo.rest.techpark.punch;

public class PunchMonthlyStatisticsByDepartmentCommand {
    public Long departmentId;
    public Long organizationId;

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
