/*
 * Describes one notice configuration entry: a template ID, a day setting relative to the due day,
 * flags, the notice targets, the message text and type, a fee setting and a list of IDs named
 * range. It is a plain mutable bean with no toString override, so printing it yields Object's
 * default class name and hash rather than its field values.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class NoticeConfigDTO {
    public Long id;
    public Long msgNoticeTemplateId;
    public Byte dayType;
    /**
     * dayType and this offset are two independent values; nothing here ties one to the other or
     * bounds the integer, so a negative or zero offset passes through unchanged.
     */
    public Integer dayRespectToDueDay;
    public Byte manualNoticeConfigFlag;
    /**
     * Both lists, noticeObjs and range, are stored by reference and may be null or empty; the
     * setters neither copy nor check them.
     */
    public List<NoticeObj> noticeObjs;
    public String noticeType;
    public String noticeMessage;
    public Byte feeSetting;
    public List<Long> range;

    public Integer getDayRespectToDueDay() {
        return dayRespectToDueDay;
    }

    public Byte getDayType() {
        return dayType;
    }

    public Byte getFeeSetting() {
        return feeSetting;
    }

    public Long getId() {
        return id;
    }

    public Byte getManualNoticeConfigFlag() {
        return manualNoticeConfigFlag;
    }

    public Long getMsgNoticeTemplateId() {
        return msgNoticeTemplateId;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public List<NoticeObj> getNoticeObjs() {
        return noticeObjs;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public List<Long> getRange() {
        return range;
    }

    public void setDayRespectToDueDay(Integer dayRespectToDueDay) {
        this.dayRespectToDueDay = dayRespectToDueDay;
    }

    public void setDayType(Byte dayType) {
        this.dayType = dayType;
    }

    public void setFeeSetting(Byte feeSetting) {
        this.feeSetting = feeSetting;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setManualNoticeConfigFlag(Byte manualNoticeConfigFlag) {
        this.manualNoticeConfigFlag = manualNoticeConfigFlag;
    }

    public void setMsgNoticeTemplateId(Long msgNoticeTemplateId) {
        this.msgNoticeTemplateId = msgNoticeTemplateId;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public void setNoticeObjs(List<NoticeObj> noticeObjs) {
        this.noticeObjs = noticeObjs;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setRange(List<Long> range) {
        this.range = range;
    }
}
