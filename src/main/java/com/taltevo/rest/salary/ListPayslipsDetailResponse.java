package com.taltevo.rest.salary;

/**
 * Result of the list payslips detail request.
 */
public class ListPayslipsDetailResponse {
    /**
     * This holds a single detail, not a list, whatever the type name says.
     */
    public PayslipDetailDTO detail;

    public PayslipDetailDTO getDetail() {
        return detail;
    }

    public void setDetail(PayslipDetailDTO detail) {
        this.detail = detail;
    }
}
