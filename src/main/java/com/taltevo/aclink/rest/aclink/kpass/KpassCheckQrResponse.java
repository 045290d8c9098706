/*
 * Holds the reply to a QR check as twelve public string fields with matching getters and setters,
 * and prints itself as JSON. It is the payload type that KpassCheckQrRestResponse wraps. Every
 * value is kept as text, so times, counts and indexes carry no type or range checks here.
 */
package com.taltevo.aclink.rest.aclink.kpass;

import com.taltevo.util.StringHelper;

public class KpassCheckQrResponse {
    public String Card;
    public String AcsRes;
    public String OEM;
    public String Name;
    public String LCD;
    public String Voice;
    public String Systime;
    public String Time;
    public String LCDTime;
    /**
     * Times is a separate field from Time; the two are stored and accessed independently.
     */
    public String Times;
    public String Note;
    public String ActIndex;
    
    /**
     * Getters hand back the stored string unchanged, null when the field was never set.
     */
    public String getAcsRes() {
        return AcsRes;
    }
    public String getActIndex() {
        return ActIndex;
    }
    public String getCard() {
        return Card;
    }
    public String getLCD() {
        return LCD;
    }
    public String getLCDTime() {
        return LCDTime;
    }
    public String getName() {
        return Name;
    }
    public String getNote() {
        return Note;
    }
    public String getOEM() {
        return OEM;
    }
    public String getSystime() {
        return Systime;
    }
    public String getTime() {
        return Time;
    }
    public String getTimes() {
        return Times;
    }
    public String getVoice() {
        return Voice;
    }
    /**
     * Setters store the argument as is, without copying, trimming or validation.
     */
    public void setAcsRes(String acsRes) {
        this.AcsRes = acsRes;
    }
    public void setActIndex(String actIndex) {
        this.ActIndex = actIndex;
    }
    public void setCard(String card) {
        this.Card = card;
    }
    public void setLCD(String lCD) {
        this.LCD = lCD;
    }
    public void setLCDTime(String lCDTime) {
        this.LCDTime = lCDTime;
    }
    public void setName(String name) {
        this.Name = name;
    }
    public void setNote(String note) {
        this.Note = note;
    }
    public void setOEM(String oEM) {
        this.OEM = oEM;
    }
    public void setSystime(String systime) {
        this.Systime = systime;
    }
    public void setTime(String time) {
        this.Time = time;
    }
    public void setTimes(String times) {
        this.Times = times;
    }
    public void setVoice(String voice) {
        this.Voice = voice;
    }
    /**
     * Uses StringHelper.toJsonString, so logging a response shows all twelve fields in one line.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
