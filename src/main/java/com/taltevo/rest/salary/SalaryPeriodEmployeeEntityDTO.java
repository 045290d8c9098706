/*
 * Pairs a group entity name with its salary value, both Strings. Because salaryValue is text, no
 * number format or precision is applied here.
 */
package com.taltevo.rest.salary;

/**
 * Data of a salary period employee entity.
 */
public class SalaryPeriodEmployeeEntityDTO {
    public String groupEntityName;
    public String salaryValue;

    public String getGroupEntityName() {
        return groupEntityName;
    }

    public void setGroupEntityName(String groupEntityName) {
        this.groupEntityName = groupEntityName;
    }

    public String getSalaryValue() {
        return salaryValue;
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }
}
