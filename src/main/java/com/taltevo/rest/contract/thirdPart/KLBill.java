/*
 * Holds one bill record from a third-party contract billing response as public fields, and each
 * field also has a plain getter and setter. Field names keep the snake_case keys of the documented
 * response, so a bean property such as bill_amount pairs with getBill_amount and setBill_amount.
 * Money values are BigDecimal, while dates and status codes stay as the strings they arrive as.
 * Line items hang off billList, and room and building details hang off room_building_info, so one
 * object carries a bill with its details. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class KLBill {

    /**
     * bill_amount : 账单总额 string（number(16,2),not null）
     * bill_date : 应付日期（yyyy-MM-dd）string（date,not null）
     * bill_status : 账单状态 string(空：已结算（有账单没有账单详情）;10：未结算;20：未支付;30：已支付;40：已删除;50：已逾期)
     *                  string（空 | 10| 20 | 30 | 40 | 50）
     * building_id :10559	楼宇编号 string（not null）
     * building_nm : 楼宇名称 string（not null）
     * contract_amount :2000.00	合同总额 string（not null）
     * contract_id :200708140000003814	合同编号（与合同列表返回值一致，需反解出set_id和space_id等）string（not null）
     * invoice_amount : 开票金额 string（number(16,2),not null）
     * invoice_status : 开票状态 string（10：未开票；20：部分开票；30：已开票）string（not null）
     * last_pay_date : 最晚应缴日期（yyyy-MM-dd） string（date,not null）
     * master_bill_no : 8888880000015491	月度账单编号（为系统自动生成的无实际意义字符串）string（not null）
     * no_invoice_amount :1000	未开票金额 string（number(16,2),not null）
     * not_payed_amount : 未缴欠费金额（欠费以及逾期状态的账单）string（not null）
     * order_no :200708140000010027		订单编号（与合同列表返回值一致）string（not null）
     * payed_amount : 已缴金额（payed_amount为负数，说时本账单有应退款）string（not null）
     * room_name :1435			房间名称 string（not null）
     * set_id :200708140000003818	set_id（与合同列表返回值一致）string（not null）
     * space_id :210900000000923	space_id（与合同列表返回值一致）string（not null）
     * space_name :20200708WGGZH0042_b_3	space_name（与合同列表返回值一致）string（not null）
     * subject_id :2083	subject_id（与合同列表返回值一致）string（not null）
     * team_id :9999958062	公司编号（数字字符串）string（not null）
     * team_name : 公司名称	string（not null）
     * team_other_flg : 公司类型（0：乙方；1：客户）string（not null）
     */

    public List<KLBillItem> billList;
    /**
     * BigDecimal keeps the two-decimal scale exactly, so 2000.00 stays 2000.00 instead of passing
     * through a binary double.
     */
    public BigDecimal bill_amount;
    public String bill_date;
    /**
     * Holds the raw code. An empty string is a real value meaning settled, not a missing one, so a
     * blank check on this field cannot tell "settled" from "absent".
     */
    public String bill_status;
    /**
     * Display name paired with bill_status. Nothing in this class derives one from the other, so
     * setting one leaves the other unchanged.
     */
    public String bill_status_name;
    public String building_id;
    public String building_nm;
    /**
     * Contract total repeated on every bill of that contract. It is not a sum of this bill's
     * items.
     */
    public BigDecimal contract_amount;
    /**
     * The documented response says set_id and space_id are derived from this id. This class only
     * stores it, and the separate set_id and space_id fields are filled independently.
     */
    public String contract_id;
    public BigDecimal invoice_amount;
    public String invoice_status;
    /**
     * Display name for invoice_status, kept independent of the code in the same way as
     * bill_status_name.
     */
    public String invoice_status_name;
    /**
     * Kept as yyyy-MM-dd text. Because the form is fixed-width, two such strings compare in date
     * order with compareTo, for example "2021-01-05" sorts before "2021-01-15".
     */
    public String last_pay_date;
    public String master_bill_no;
    /**
     * Amount not yet invoiced, held separately from invoice_amount. This class does not check that
     * the two add up to bill_amount.
     */
    public BigDecimal no_invoice_amount;
    /**
     * Only bills in the arrears or overdue states count toward this outstanding amount.
     */
    public BigDecimal not_payed_amount;
    public String order_no;
    /**
     * A negative value means a refund is owed on this bill, so code must not treat the sign as an
     * input error.
     */
    public BigDecimal payed_amount;
    public String room_name;
    public String set_id;
    public String space_id;
    public String space_name;
    public String subject_id;
    public String team_id;
    public String team_name;
    /**
     * "0" and "1" are strings, so callers must compare them with equals and not as numbers.
     */
    public String team_other_flg;

    /**
     * Uses the same KLContractBuilding type as KLContract.building_room_list, so room data from
     * bills and from contracts can be handled by one code path.
     */
    public List<KLContractBuilding> room_building_info;

    public List<KLBillItem> getBillList() {
        return billList;
    }

    public BigDecimal getBill_amount() {
        return bill_amount;
    }

    public String getBill_date() {
        return bill_date;
    }

    public String getBill_status() {
        return bill_status;
    }

    public String getBill_status_name() {
        return bill_status_name;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public String getBuilding_nm() {
        return building_nm;
    }

    public BigDecimal getContract_amount() {
        return contract_amount;
    }

    public String getContract_id() {
        return contract_id;
    }

    public BigDecimal getInvoice_amount() {
        return invoice_amount;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public String getInvoice_status_name() {
        return invoice_status_name;
    }

    public String getLast_pay_date() {
        return last_pay_date;
    }

    public String getMaster_bill_no() {
        return master_bill_no;
    }

    public BigDecimal getNo_invoice_amount() {
        return no_invoice_amount;
    }

    public BigDecimal getNot_payed_amount() {
        return not_payed_amount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public BigDecimal getPayed_amount() {
        return payed_amount;
    }

    public List<KLContractBuilding> getRoom_building_info() {
        return room_building_info;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getSet_id() {
        return set_id;
    }

    public String getSpace_id() {
        return space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_other_flg() {
        return team_other_flg;
    }

    public void setBillList(List<KLBillItem> billList) {
        this.billList = billList;
    }

    public void setBill_amount(BigDecimal bill_amount) {
        this.bill_amount = bill_amount;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public void setBill_status(String bill_status) {
        this.bill_status = bill_status;
    }

    public void setBill_status_name(String bill_status_name) {
        this.bill_status_name = bill_status_name;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public void setBuilding_nm(String building_nm) {
        this.building_nm = building_nm;
    }

    public void setContract_amount(BigDecimal contract_amount) {
        this.contract_amount = contract_amount;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public void setInvoice_amount(BigDecimal invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public void setInvoice_status_name(String invoice_status_name) {
        this.invoice_status_name = invoice_status_name;
    }

    public void setLast_pay_date(String last_pay_date) {
        this.last_pay_date = last_pay_date;
    }

    public void setMaster_bill_no(String master_bill_no) {
        this.master_bill_no = master_bill_no;
    }

    public void setNo_invoice_amount(BigDecimal no_invoice_amount) {
        this.no_invoice_amount = no_invoice_amount;
    }

    public void setNot_payed_amount(BigDecimal not_payed_amount) {
        this.not_payed_amount = not_payed_amount;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPayed_amount(BigDecimal payed_amount) {
        this.payed_amount = payed_amount;
    }

    public void setRoom_building_info(List<KLContractBuilding> room_building_info) {
        this.room_building_info = room_building_info;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTeam_other_flg(String team_other_flg) {
        this.team_other_flg = team_other_flg;
    }

    /**
     * Delegates to StringHelper so that logs show every public field in JSON form rather than the
     * default object identity.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
