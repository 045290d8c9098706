/*
 * Holds the reply to a QR check as String fields, among them AcsRes, Card, Name, Voice, LCD text
 * and several time values. There is no parsing and there are no defaults, so every unset field is
 * null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class KpassCheckQrResponse {
    public String AcsRes;
    public String ActIndex;
    public String Card;
    public String LCD;
    public String LCDTime;
    public String Name;
    public String Note;
    public String OEM;
    public String Systime;
    /**
     * Time and Times are separate fields, as are LCD and LCDTime, so renaming or merging them
     * changes which getter and setter each value flows through.
     */
    public String Time;
    public String Times;
    public String Voice;
    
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
     * Like the other setters here, it assigns without this, which relies on the parameter name
     * differing in case from the capitalized field. A parameter named AcsRes would shadow the
     * field and the value would be lost.
     */
    public void setAcsRes(String acsRes) {
        AcsRes = acsRes;
    }
    public void setActIndex(String actIndex) {
        ActIndex = actIndex;
    }
    public void setCard(String card) {
        Card = card;
    }
    public void setLCD(String lCD) {
        LCD = lCD;
    }
    public void setLCDTime(String lCDTime) {
        LCDTime = lCDTime;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setNote(String note) {
        Note = note;
    }
    public void setOEM(String oEM) {
        OEM = oEM;
    }
    public void setSystime(String systime) {
        Systime = systime;
    }
    public void setTime(String time) {
        Time = time;
    }
    public void setTimes(String times) {
        Times = times;
    }
    public void setVoice(String voice) {
        Voice = voice;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
