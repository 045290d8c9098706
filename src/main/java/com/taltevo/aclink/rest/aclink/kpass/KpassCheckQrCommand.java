/*
 * Carries the values of a QR check as plain strings in three blank-line-separated groups of public
 * fields, each also reachable through a getter and setter. toString renders the whole object as
 * JSON through StringHelper, so a log line shows every field, including unset ones. No field is
 * parsed, converted or checked here; any reading of these strings is left to the code that
 * receives the command.
 */
package com.taltevo.aclink.rest.aclink.kpass;

import com.taltevo.util.StringHelper;

public class KpassCheckQrCommand {
    /**
     * Lowercase unlike every other field; getType and setType read and write this field, so
     * renaming either side breaks the pairing.
     */
    public String type;
    
    /**
     * First group of eight fields; like all others they hold whatever text was set, with no format
     * enforced.
     */
    public String Door;
    public String Status;
    public String Addr;
    public String Reader;
    public String Serial;
    public String Value;
    public String ValueType;
    public String MAC;
    
    /**
     * Second group of eight fields; EventCnt, IndexEvent and IndexAlarm are strings too, so any
     * numeric use needs parsing by the caller.
     */
    public String EventType;
    public String EventCnt;
    public String EventTime;
    public String IndexEvent;
    public String IndexAlarm;
    public String Card;
    public String Index;
    public String ID;

    /**
     * Third group of four fields, set and read only through plain assignment or the accessors
     * below.
     */
    public String Name;
    public String Sex;
    public String Nation;
    public String Bthday;
    /**
     * Getters return the raw field value, or null when nothing was set, with no default
     * substituted.
     */
    public String getAddr() {
        return Addr;
    }
    public String getBthday() {
        return Bthday;
    }
    public String getCard() {
        return Card;
    }
    public String getDoor() {
        return Door;
    }
    public String getEventCnt() {
        return EventCnt;
    }
    public String getEventTime() {
        return EventTime;
    }
    public String getEventType() {
        return EventType;
    }
    public String getID() {
        return ID;
    }
    public String getIndex() {
        return Index;
    }
    public String getIndexAlarm() {
        return IndexAlarm;
    }
    public String getIndexEvent() {
        return IndexEvent;
    }
    public String getMAC() {
        return MAC;
    }
    public String getName() {
        return Name;
    }
    public String getNation() {
        return Nation;
    }
    public String getReader() {
        return Reader;
    }
    public String getSerial() {
        return Serial;
    }
    public String getSex() {
        return Sex;
    }
    public String getStatus() {
        return Status;
    }
    public String getType() {
        return type;
    }
    public String getValue() {
        return Value;
    }
    public String getValueType() {
        return ValueType;
    }
    /**
     * Setters assign directly without trimming or validation, and null is stored as given.
     */
    public void setAddr(String addr) {
        this.Addr = addr;
    }
    public void setBthday(String bthday) {
        this.Bthday = bthday;
    }
    public void setCard(String card) {
        this.Card = card;
    }
    public void setDoor(String door) {
        this.Door = door;
    }
    public void setEventCnt(String eventCnt) {
        this.EventCnt = eventCnt;
    }
    public void setEventTime(String eventTime) {
        this.EventTime = eventTime;
    }
    public void setEventType(String eventType) {
        this.EventType = eventType;
    }
    /**
     * The parameter iD maps to field ID; the odd casing follows the field name.
     */
    public void setID(String iD) {
        this.ID = iD;
    }
    public void setIndex(String index) {
        this.Index = index;
    }
    public void setIndexAlarm(String indexAlarm) {
        this.IndexAlarm = indexAlarm;
    }
    public void setIndexEvent(String indexEvent) {
        this.IndexEvent = indexEvent;
    }
    public void setMAC(String mAC) {
        this.MAC = mAC;
    }
    public void setName(String name) {
        this.Name = name;
    }
    public void setNation(String nation) {
        this.Nation = nation;
    }
    public void setReader(String reader) {
        this.Reader = reader;
    }
    public void setSerial(String serial) {
        this.Serial = serial;
    }
    public void setSex(String sex) {
        this.Sex = sex;
    }
    public void setStatus(String status) {
        this.Status = status;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setValue(String value) {
        this.Value = value;
    }
    public void setValueType(String valueType) {
        this.ValueType = valueType;
    }
    
    /**
     * Delegates to StringHelper.toJsonString, so the JSON shape follows whatever that helper does
     * with the public fields and getters.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
