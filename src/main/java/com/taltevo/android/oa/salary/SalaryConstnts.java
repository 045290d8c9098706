/*
 * Holds the pay-slip detail route and the Bundle keys under which callers pass the detail screen
 * its arguments.
 */
package com.taltevo.android.oa.salary;

public class SalaryConstnts {

    // Routes
    public static final String ROUTE_PAY_SLIP_DETAIL    = "zl://salary/payslip-detail";

    // Intent keys
    public static final String SALARY_PERIOD            = "salaryPeriod";
    public static final String PAY_SLIP_DETAIL_ID       = "payslipDetailId";
    public static final String PAY_SLIP_PERIOD_DTO      = "pay_slip_period_dto";
}
