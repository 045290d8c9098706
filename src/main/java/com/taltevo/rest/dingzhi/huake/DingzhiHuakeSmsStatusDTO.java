/*
 * Carries the delivery result for one SMS recipient as five plain String fields. Each field can be
 * read and written directly or through its accessor, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeSmsStatusDTO {
    /**
     * Kept as a String, so callers must compare it against the text "0" or "1"; null or any other
     * text matches neither outcome.
     */
    public String send_status;	//发送状态：0 成功；1失败
    public String status_msg;		//错误描述（成功发送不会有此数据）
    public String user_name;		//用户身份证
    /**
     * No code here reads or checks recieve_sign or message_type; they are carried as given.
     */
    public String recieve_sign;
    public String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public String getRecieve_sign() {
        return recieve_sign;
    }

    public String getSend_status() {
        return send_status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setRecieve_sign(String recieve_sign) {
        this.recieve_sign = recieve_sign;
    }

    public void setSend_status(String send_status) {
        this.send_status = send_status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
