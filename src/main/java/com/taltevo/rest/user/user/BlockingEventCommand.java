/*
 * Describes an event to block on: a type, a timeout, a subject id used to suspend and resume it,
 * and a message to continue with. The values are public fields with plain accessors, and toString
 * renders them through StringHelper.toJsonString.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/**
 * No field has a default or a check, so a command built without setters has every value null.
 */
public class BlockingEventCommand {
    /**
     * 事件标识
     */
    public String type;

    /**
     * 阻塞时长
     */
    public Integer timeOut;

    /**
     * 标识，用于挂起、继续事件标识
     */
    public String subjectId;

    /**
     * 继续执行的内容
     */
    public String message;

    public String getMessage() {
        return message;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Accepts null because the field is a boxed Integer. Nothing here applies a default or checks
     * the sign.
     */
    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
