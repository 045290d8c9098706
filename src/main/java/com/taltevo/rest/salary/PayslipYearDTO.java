/*
 * Groups MonthPayslipDetailDTO entries under a year held as a String rather than a number, so no
 * numeric range is checked. The month list is stored by reference.
 */
package com.taltevo.rest.salary;

import java.util.List;

/**
 * Data of a payslip year.
 */
public class PayslipYearDTO {
    public String year;
    public List<MonthPayslipDetailDTO> monthPayslipDetails;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthPayslipDetailDTO> getMonthPayslipDetails() {
        return monthPayslipDetails;
    }

    public void setMonthPayslipDetails(List<MonthPayslipDetailDTO> monthPayslipDetails) {
        this.monthPayslipDetails = monthPayslipDetails;
    }
}
