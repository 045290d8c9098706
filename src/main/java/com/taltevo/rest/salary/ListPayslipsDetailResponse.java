package com.taltevo.rest.salary;

public class ListPayslipsDetailResponse {
    public PayslipDetailDTO detail;

    public PayslipDetailDTO getDetail() {
        return detail;
    }

    public void setDetail(PayslipDetailDTO detail) {
        this.detail = detail;
    }
}
