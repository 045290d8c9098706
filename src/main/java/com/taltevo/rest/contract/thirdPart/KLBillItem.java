/*
 * Holds one charge line inside a KLBill's billList, using the same public-field-plus-accessor
 * layout. Each money value is stored twice: a BigDecimal for arithmetic and a separate _show
 * string for display. Nothing here keeps the two in step, so code that changes an amount must
 * update its display twin too. toString returns the JSON form built by StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class KLBillItem {
    /**
     * big_name : 费项大类 string（not null）
     * bill_amount : 账单金额(bill_amount的符号位若为负号，则表示为贷方信息) string（number(16,2),not null）
     * bill_amount_show : 账单金额（显示用）string（not null）
     * bill_date : 费项日期 string(date, yyyy-MM-dd,not null)
     * bill_name : 费项小类 string（not null）
     * bill_no : 8888880000015491 费项编号（为系统自动生成的无实际意义字符串）string（not null）
     * bill_status :  账单状态 string(空：已结算（有账单没有账单详情）;10：未结算;20：未支付;30：已支付;40：已删除;50：已逾期)
     * bill_type : 费项类型 string（not null）
     * cost_cycle : 费项周期/合计 string（not null）
     * invoice_status : 开票状态(10：未开票；20：部分开票；30：已开票；99:作废)string（not null）
     * invoice_status_name : 开票状态 string（not null）
     * on_invoice_amount : 本次开票金额 string（number(16,2),not null）
     * on_invoice_amount_show : 本次开票金额（title显示用）string（not null）
     * pay_amount : 缴纳金额 string（number(16,2),not null）
     * pay_amount_show : 缴纳金额（title显示用）string（not null）
     * remark : 备注 string（not null）
     */
    public String big_name;
    /**
     * The sign carries meaning: a negative amount marks a credit entry. Sums across items
     * therefore net credits against charges; for example 100.00 plus -30.00 gives 70.00.
     */
    public BigDecimal bill_amount;
    /**
     * Display text supplied alongside bill_amount and not computed from it, so the two can differ
     * in format.
     */
    public String bill_amount_show;
    public String bill_date;
    public String bill_name;
    public String bill_no;
    /**
     * Raw status string. The doc comment lists an empty value as meaning settled, so an empty
     * value must be kept distinct from null.
     */
    public String bill_status;
    public String bill_type;
    /**
     * Either a single period or a total row according to the documented response, so a reader that
     * sums items may need to skip total rows to avoid counting twice.
     */
    public String cost_cycle;
    /**
     * Unlike the bill-level field, the item-level field also allows "99" in its documented code
     * set.
     */
    public String invoice_status;
    public String invoice_status_name;
    /**
     * Amount invoiced by this operation only, not the running total invoiced for the item.
     */
    public BigDecimal on_invoice_amount;
    public String on_invoice_amount_show;
    /**
     * Held as a BigDecimal next to pay_amount_show, following the same pairing rule as
     * bill_amount.
     */
    public BigDecimal pay_amount;
    public String pay_amount_show;
    public String remark;

    public String getBig_name() {
        return big_name;
    }

    public BigDecimal getBill_amount() {
        return bill_amount;
    }

    public String getBill_amount_show() {
        return bill_amount_show;
    }

    public String getBill_date() {
        return bill_date;
    }

    public String getBill_name() {
        return bill_name;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getBill_status() {
        return bill_status;
    }

    public String getBill_type() {
        return bill_type;
    }

    public String getCost_cycle() {
        return cost_cycle;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public String getInvoice_status_name() {
        return invoice_status_name;
    }

    public BigDecimal getOn_invoice_amount() {
        return on_invoice_amount;
    }

    public String getOn_invoice_amount_show() {
        return on_invoice_amount_show;
    }

    public BigDecimal getPay_amount() {
        return pay_amount;
    }

    public String getPay_amount_show() {
        return pay_amount_show;
    }

    public String getRemark() {
        return remark;
    }

    public void setBig_name(String big_name) {
        this.big_name = big_name;
    }

    public void setBill_amount(BigDecimal bill_amount) {
        this.bill_amount = bill_amount;
    }

    public void setBill_amount_show(String bill_amount_show) {
        this.bill_amount_show = bill_amount_show;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public void setBill_name(String bill_name) {
        this.bill_name = bill_name;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setBill_status(String bill_status) {
        this.bill_status = bill_status;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public void setCost_cycle(String cost_cycle) {
        this.cost_cycle = cost_cycle;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public void setInvoice_status_name(String invoice_status_name) {
        this.invoice_status_name = invoice_status_name;
    }

    public void setOn_invoice_amount(BigDecimal on_invoice_amount) {
        this.on_invoice_amount = on_invoice_amount;
    }

    public void setOn_invoice_amount_show(String on_invoice_amount_show) {
        this.on_invoice_amount_show = on_invoice_amount_show;
    }

    public void setPay_amount(BigDecimal pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_amount_show(String pay_amount_show) {
        this.pay_amount_show = pay_amount_show;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Renders the item through StringHelper.toJsonString, the same routine used by KLBill.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
