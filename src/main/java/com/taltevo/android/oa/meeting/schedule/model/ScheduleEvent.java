/*
 * Mutable cell model: all fields are public, and only status, jsonTag and cate also have getters
 * and setters.
 */
package com.taltevo.android.oa.meeting.schedule.model;

/**
 * 日程格子中的一格：状态、显示文字、附带的json数据、格子的key("列,行")与分类
 */
public class ScheduleEvent {

    /**
     * Five states a cell can be in; setStatus changes it in place.
     */
    public enum Status {
        IDLE, ACTIVE, DISABLE, CONFLICT, CONFLICT_HIGHLIGHT
    }

    /**
     * id, display and key have no accessors and are read or written directly.
     */
    public long id;
    public Status status;
    public String display;
    public String jsonTag;
    public String key;
    public String cate;

    /**
     * Leaves cate null.
     */
    public ScheduleEvent(long id, Status status, String display, String jsonTag, String key) {
        this(id, status, display, jsonTag, key, null);
    }

    public ScheduleEvent(long id, Status status, String display, String jsonTag, String key, String cate) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
        this.key = key;
        this.cate = cate;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getJsonTag() {
        return jsonTag;
    }

    public void setJsonTag(String jsonTag) {
        this.jsonTag = jsonTag;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }
}
