/*
 * Holds one contract from a contract-list response as public fields with accessors. It covers the
 * location ids, contract and order numbers, signing state, term dates, contact details, area, type
 * and amount. set_id, space_id, contract_id and order_no hold the same ids that KLBill carries, so
 * bills can be matched to their contract by comparing these strings. Rooms and buildings sit in
 * building_room_list. communityId and customerId are extra Long ids outside the documented
 * response keys. toString serializes the object through StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class KLContract {

    /**
     * set_id : 200708140000003815
     * space_id : 210900000000923
     * space_name : 20200708WGGZH0042_b_3
     * contract_id : 200708140000003814
     * order_no : 200708140000010027
     * contract_name : 合同名称
     * sign_status : 已签约
     * sign_status_code : 00(00:已签约；99:已审批拒绝（转让流程）；20:未签约；10:草拟；)
     * start_time : 2020-07-14（yyyy-MM-dd）
     * end_time : 2021-07-13（yyyy-MM-dd）
     * updt : 2020-07-22 03:27:26
     * ctdt : 2020-07-15 20:28:36
     * manager_name : 负责人姓名
     * team_id : 9999958062
     * team_name : 公司名称
     * phone : 联系电话
     * email : 联系邮箱
     * salesman : 业务员姓名
     * area_size : 20.00
     * contract_type : lwt-200729
     * contract_type_name : 合同类型名称
     * contract_amount : 2000.00
     */

    public String set_id;
    public String space_id;
    public String space_name;
    public String contract_id;
    public String order_no;
    public String contract_name;
    /**
     * Display text for the signing state; code-based logic should use sign_status_code instead.
     */
    public String sign_status;
    /**
     * Two-digit string code with leading zeros such as "00", so it must be compared as text.
     * Parsing it to a number would merge "00" and "0".
     */
    public String sign_status_code;
    /**
     * Kept as yyyy-MM-dd text. Because the format is fixed-width, start_time and end_time compare
     * in date order as strings.
     */
    public String start_time;
    public String end_time;
    /**
     * Date-time text of last update, not parsed here.
     */
    public String updt;
    /**
     * Date-time text of creation, kept in the same format as updt.
     */
    public String ctdt;
    public String manager_name;
    public String team_id;
    public String team_name;
    public String phone;
    public String email;
    public String salesman;
    /**
     * A Double, unlike the BigDecimal amounts, so area values can carry binary rounding error in
     * sums.
     */
    public Double area_size;
    public String contract_type;
    public String contract_type_name;
    /**
     * BigDecimal keeps the documented two-decimal total exact.
     */
    public BigDecimal contract_amount;
    /**
     * camelCase Long, unlike the snake_case response fields; no setter here derives it from the
     * other fields.
     */
    public Long communityId;
    /**
     * Also camelCase and Long, and independent of team_id, which stays a string.
     */
    public Long customerId;

    /**
     * Rooms and buildings covered by the contract, of the same type as KLBill.room_building_info.
     */
    public List<KLContractBuilding> building_room_list;


    public Double getArea_size() {
        return area_size;
    }
    public List<KLContractBuilding> getBuilding_room_list() {
        return building_room_list;
    }
    public Long getCommunityId() {
        return communityId;
    }
    public BigDecimal getContract_amount() {
        return contract_amount;
    }
    public String getContract_id() {
        return contract_id;
    }
    public String getContract_name() {
        return contract_name;
    }
    public String getContract_type() {
        return contract_type;
    }
    public String getContract_type_name() {
        return contract_type_name;
    }
    public String getCtdt() {
        return ctdt;
    }
    public Long getCustomerId() {
        return customerId;
    }
    public String getEmail() {
        return email;
    }
    public String getEnd_time() {
        return end_time;
    }
    public String getManager_name() {
        return manager_name;
    }
    public String getOrder_no() {
        return order_no;
    }
    public String getPhone() {
        return phone;
    }
    public String getSalesman() {
        return salesman;
    }
    public String getSign_status() {
        return sign_status;
    }
    public String getSign_status_code() {
        return sign_status_code;
    }
    public String getSpace_id() {
        return space_id;
    }
    public String getSpace_name() {
        return space_name;
    }
    public String getStart_time() {
        return start_time;
    }
    public String getTeam_id() {
        return team_id;
    }
    public String getTeam_name() {
        return team_name;
    }
    public String getUpdt() {
        return updt;
    }

    public void setArea_size(Double area_size) {
        this.area_size = area_size;
    }
    public void setBuilding_room_list(List<KLContractBuilding> building_room_list) {
        this.building_room_list = building_room_list;
    }
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
    public void setContract_amount(BigDecimal contract_amount) {
        this.contract_amount = contract_amount;
    }
    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }
    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }
    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }
    public void setContract_type_name(String contract_type_name) {
        this.contract_type_name = contract_type_name;
    }
    public void setCtdt(String ctdt) {
        this.ctdt = ctdt;
    }
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }
    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }
    public void setSign_status_code(String sign_status_code) {
        this.sign_status_code = sign_status_code;
    }
    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }
    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
    public void setUpdt(String updt) {
        this.updt = updt;
    }


    /**
     * Hands the whole contract, including building_room_list, to StringHelper for JSON output.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
