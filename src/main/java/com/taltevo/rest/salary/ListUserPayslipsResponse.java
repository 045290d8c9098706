/*
 * Wraps a list of PayslipYearDTO, each holding a year String and its list of
 * MonthPayslipDetailDTO.
 */
package com.taltevo.rest.salary;

import java.util.List;

public class ListUserPayslipsResponse {
    public List<PayslipYearDTO> payslipYears;

    public List<PayslipYearDTO> getPayslipYears() {
        return payslipYears;
    }

    public void setPayslipYears(List<PayslipYearDTO> payslipYears) {
        this.payslipYears = payslipYears;
    }
}
