/*
 * Holds one message template as an Integer code, a Byte message type and its text; all three are
 * nullable and are set only through plain accessors.
 */
package com.taltevo.rest.asset.bill;

public class MsgTemplateDTO {
    public Integer code;
    public Byte msgType;
    public String text;

    public Integer getCode() {
        return code;
    }

    public Byte getMsgType() {
        return msgType;
    }

    public String getText() {
        return text;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsgType(Byte msgType) {
        this.msgType = msgType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
