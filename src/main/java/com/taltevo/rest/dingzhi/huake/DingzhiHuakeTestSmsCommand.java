/*
 * Holds every parameter of a test SMS request as a String: authentication values, operator
 * identity and unit, sending system, template and recipient data, and timing. Values arrive either
 * by direct field assignment or through the setters. Nothing here validates, trims or defaults
 * them, so each field stays null until it is set. toString returns StringHelper.toJsonString of
 * the whole object. Names mix camelCase (authCode, sendTypeName) with underscore style, and each
 * accessor follows its own field's spelling, so any property-name mapping sees both styles side by
 * side.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeTestSmsCommand {
    /**
     * authCode is kept separate from secret_key; both are free-form Strings, and this class
     * enforces no format or length rule on either.
     */
    public String authCode;
    public String interface_method;	//调用的方法名
    public String message_id;	//消息id
    public String module_id;	//模块id
    public String operator_id;	//操作人id
    public String operator_id_number;	//操作人的身份证号码
    public String operator_name;	//操作人名
    public String operator_unit_id;	//工作单位id
    public String operator_unit_name;	//工作单位名称
    public String receipt_id;	//回执单id
    public String secret_key;	//秘钥
    /**
     * send_sys_id and send_sys_name are separate fields, and nothing here keeps the id in step
     * with the name.
     */
    public String send_sys_id;	//发送系统名，“vcnm”,“sgfz”等
    public String send_sys_name;
    /**
     * person_info, sms_info and person_send hold already-encoded text. The class stores them
     * verbatim and performs no JSON conversion itself, so the caller must do any encoding before
     * calling the setter.
     */
    public String person_info;//收信人数据
    /**
     * send_time is a String with no enforced format, so ordering or parsing it depends on whoever
     * fills it in.
     */
    public String send_time;	//发送时间
    public String sms_info;//模版数据
    public String person_send;//需要转换成json传过去
    public String sys_id;
    public String templet_id;
    public String tp_name;
    public String user_browser;

    /**
     * sendTypeName is declared apart from the underscore-named fields and, like them, has no
     * default and no check.
     */
    public String sendTypeName;

    public String getAuthCode() {
        return authCode;
    }

    public String getInterface_method() {
        return interface_method;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getOperator_id_number() {
        return operator_id_number;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getOperator_unit_id() {
        return operator_unit_id;
    }

    public String getOperator_unit_name() {
        return operator_unit_name;
    }

    public String getPerson_info() {
        return person_info;
    }

    public String getPerson_send() {
        return person_send;
    }

    public String getReceipt_id() {
        return receipt_id;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public String getSendTypeName() {
        return sendTypeName;
    }

    public String getSend_sys_id() {
        return send_sys_id;
    }

    public String getSend_sys_name() {
        return send_sys_name;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getSms_info() {
        return sms_info;
    }

    public String getSys_id() {
        return sys_id;
    }

    public String getTemplet_id() {
        return templet_id;
    }

    public String getTp_name() {
        return tp_name;
    }

    public String getUser_browser() {
        return user_browser;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setInterface_method(String interface_method) {
        this.interface_method = interface_method;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setOperator_id_number(String operator_id_number) {
        this.operator_id_number = operator_id_number;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setOperator_unit_id(String operator_unit_id) {
        this.operator_unit_id = operator_unit_id;
    }

    public void setOperator_unit_name(String operator_unit_name) {
        this.operator_unit_name = operator_unit_name;
    }

    public void setPerson_info(String person_info) {
        this.person_info = person_info;
    }

    public void setPerson_send(String person_send) {
        this.person_send = person_send;
    }

    public void setReceipt_id(String receipt_id) {
        this.receipt_id = receipt_id;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public void setSendTypeName(String sendTypeName) {
        this.sendTypeName = sendTypeName;
    }

    public void setSend_sys_id(String send_sys_id) {
        this.send_sys_id = send_sys_id;
    }

    public void setSend_sys_name(String send_sys_name) {
        this.send_sys_name = send_sys_name;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setSms_info(String sms_info) {
        this.sms_info = sms_info;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public void setTemplet_id(String templet_id) {
        this.templet_id = templet_id;
    }

    public void setTp_name(String tp_name) {
        this.tp_name = tp_name;
    }

    public void setUser_browser(String user_browser) {
        this.user_browser = user_browser;
    }

    /**
     * Serialisation goes through StringHelper, so whatever that helper does with null fields
     * decides how unset values appear in the text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
