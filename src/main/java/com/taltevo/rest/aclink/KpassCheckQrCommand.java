/*
 * Holds a QR check request in which every field, including counts, indexes and times, is a String.
 * The class keeps the text exactly as received, and any parsing happens elsewhere. Most field
 * names start with a capital letter, and each getter and setter pairs with its field by that
 * spelling.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class KpassCheckQrCommand {
    /**
     * The setters for capitalized fields assign with no this prefix, which works only because each
     * parameter name differs in case from its field. Renaming setAddr's parameter to Addr would
     * make the assignment write the parameter to itself and leave the field null.
     */
    public String Addr;
    public String Bthday;
    public String Card;
    public String Door;
    public String EventCnt;
    public String EventTime;
    public String EventType;
    public String ID;
    public String Index;
    public String IndexAlarm;
    public String IndexEvent;    
    public String MAC;
    public String Name;
    public String Nation;
    public String Reader;
    public String Serial;
    public String Sex;
    public String Status;
    /**
     * type is the one lowercase field, so its setter parameter shares its name and setType needs
     * this.type to reach the field.
     */
    public String type;
    public String Value;
    public String ValueType;
    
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
    /**
     * getID and getMAC keep the fields' all-capital spelling. setID and setMAC take parameters
     * spelled iD and mAC, which keep them distinct from ID and MAC.
     */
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
    public void setAddr(String addr) {
        Addr = addr;
    }
    public void setBthday(String bthday) {
        Bthday = bthday;
    }
    public void setCard(String card) {
        Card = card;
    }
    public void setDoor(String door) {
        Door = door;
    }
    public void setEventCnt(String eventCnt) {
        EventCnt = eventCnt;
    }
    public void setEventTime(String eventTime) {
        EventTime = eventTime;
    }
    public void setEventType(String eventType) {
        EventType = eventType;
    }
    public void setID(String iD) {
        ID = iD;
    }
    public void setIndex(String index) {
        Index = index;
    }
    public void setIndexAlarm(String indexAlarm) {
        IndexAlarm = indexAlarm;
    }
    public void setIndexEvent(String indexEvent) {
        IndexEvent = indexEvent;
    }
    public void setMAC(String mAC) {
        MAC = mAC;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setNation(String nation) {
        Nation = nation;
    }
    public void setReader(String reader) {
        Reader = reader;
    }
    public void setSerial(String serial) {
        Serial = serial;
    }
    public void setSex(String sex) {
        Sex = sex;
    }
    public void setStatus(String status) {
        Status = status;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setValue(String value) {
        Value = value;
    }
    public void setValueType(String valueType) {
        ValueType = valueType;
    }
    
    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so logging a request shows its fields in that
        // helper's format.
        return StringHelper.toJsonString(this);
    }
    

    
}
