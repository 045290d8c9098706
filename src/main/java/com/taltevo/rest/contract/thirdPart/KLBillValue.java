/*
 * Models the value part of a bill-list response. It holds the page of bills in bill_menu plus
 * lookup lists that map codes to names for invoice status, master bill status, companies, spaces
 * and charge sub-types. total is a separate server count, and nothing here ties it to bill_menu's
 * size. toString serializes the object through StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class KLBillValue {

    /**
     * total : 10
     * invoice_status_list : [{"code":"10","code_group":"invoice_status","name":"未开票"},
     *                  {"code":"20","code_group":"invoice_status","name":"部分开票"},
     *                  {"code":"30","code_group":"invoice_status","name":"已开票"},
     *                  {"code":"99","code_group":"invoice_status","name":"作废"}]
     * master_bill_status_list : [{"code":"","code_group":"master_bill_status","name":"未出账"},{"code":"05","code_group":"master_bill_status","name":"冲账中"},{"code":"10","code_group":"master_bill_status","name":"未结算"},{"code":"30","code_group":"master_bill_status","name":"已结算"},{"code":"40","code_group":"master_bill_status","name":"已删除"},{"code":"99","code_group":"master_bill_status","name":"状态异常"}]
     * bill_menu : 账单列表，见 KLBill
     * compant_list : 公司列表，见 KLCompat
     * space_list : [{"space_id":"210900000000923","space_name":"20200708WGGZH0042_b_3"}]
     * small_type_name_list : 费项小类列表，见 KLSmallTypeName
     */
    public Integer total;
    /**
     * Lookup table for invoice codes: find the entry whose code equals a bill's invoice_status to
     * get its name.
     */
    public List<KLInvoiceStatus> invoice_status_list;
    /**
     * The documented list includes an entry whose code is the empty string, so a lookup must match
     * "" as a real key rather than skip it.
     */
    public List<KLMasterBillStatus> master_bill_status_list;
    public List<KLBill> bill_menu;
    /**
     * Entries are KLCompat objects carrying team_id, team_name and team_other_flg, matching the
     * team fields on each KLBill.
     */
    public List<KLCompat> compant_list;
    public List<KLSpace> space_list;
    /**
     * Charge sub-type codes with their names, in the same shape as KLSmallTypeName.
     */
    public List<KLSmallTypeName> small_type_name_list;
    


    public List<KLBill> getBill_menu() {
        return bill_menu;
    }
    public List<KLCompat> getCompant_list() {
        return compant_list;
    }
    public List<KLInvoiceStatus> getInvoice_status_list() {
        return invoice_status_list;
    }
    public List<KLMasterBillStatus> getMaster_bill_status_list() {
        return master_bill_status_list;
    }
    public List<KLSmallTypeName> getSmall_type_name_list() {
        return small_type_name_list;
    }
    public List<KLSpace> getSpace_list() {
        return space_list;
    }
    public Integer getTotal() {
        return total;
    }

    public void setBill_menu(List<KLBill> bill_menu) {
        this.bill_menu = bill_menu;
    }
    public void setCompant_list(List<KLCompat> compant_list) {
        this.compant_list = compant_list;
    }
    public void setInvoice_status_list(List<KLInvoiceStatus> invoice_status_list) {
        this.invoice_status_list = invoice_status_list;
    }
    public void setMaster_bill_status_list(List<KLMasterBillStatus> master_bill_status_list) {
        this.master_bill_status_list = master_bill_status_list;
    }
    public void setSmall_type_name_list(List<KLSmallTypeName> small_type_name_list) {
        this.small_type_name_list = small_type_name_list;
    }
    public void setSpace_list(List<KLSpace> space_list) {
        this.space_list = space_list;
    }
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Uses StringHelper so the nested lists are printed in JSON form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
