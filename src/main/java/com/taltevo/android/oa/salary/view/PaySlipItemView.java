/*
 * Builds one list row for a monthly payslip. The title is the month from the salary period
 * followed by the pay-slip string. The date line is the payslip's creation time, shown as its
 * issue date. Bind the DTO with bindData after construction; the constructor inflates the layout
 * and looks up the views first.
 */
package com.taltevo.android.oa.salary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.oa.salary.utils.SalaryDateUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.salary.MonthPayslipDetailDTO;

/**
 * 工资条每条Item
 *
 */

public class PaySlipItemView extends BaseView {

    private TextView titleView;

    private final TextView mDateView;

    public PaySlipItemView(Context context) {
        super(context);
        // Inflates with no parent, then fills the fields inherited from BaseView: the row view,
        // the section header and the divider.
        mView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_slip, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        titleView = (TextView) mView.findViewById(R.id.tv_pay_slip_title);
        mDateView = (TextView) mView.findViewById(R.id.tv_date);
        divider = mView.findViewById(R.id.divider);
    }

    public void bindData(MonthPayslipDetailDTO monthPayslipDetailDTO){
        String month = monthPayslipDetailDTO.getSalaryPeriod();
        // A period of "202403" gives "3月" plus the pay-slip string; a period that cannot be parsed
        // leaves only the pay-slip string.
        titleView.setText(SalaryDateUtils.getMonthStr(month)+mView.getContext().getString(R.string.pay_slip));

        //工资条的发放日期是创建时间
        String date = DateUtils.changeDate2String1(DateUtils.changLong2Date(monthPayslipDetailDTO.getCreateTime().longValue()));
        // getCreateTime() must not return null here, because calling longValue() on null throws a
        // NullPointerException.
        mDateView.setText("发放日期："+date);
    }
}
