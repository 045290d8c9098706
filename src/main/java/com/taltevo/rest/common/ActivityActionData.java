/*
 * Carries an activity action's scope, category id, two privilege values and two style values, all
 * as boxed numbers with no defaults, so an unset field reads as null. The public fields and their
 * accessors share the same storage.
 */
package com.taltevo.rest.common;

/**
 * Activity action data.
 */
public class ActivityActionData {
    public Byte scope;
    public Long categoryId;
    public Byte publishPrivilege;
    public Byte livePrivilege;
    /**
     * Stored as a raw byte. ActivityListStyleFlag.fromCode maps 0 and 1 to constants and returns
     * null for any other value.
     */
    public Byte listStyle;
    public Byte style;

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getPublishPrivilege() {
        return publishPrivilege;
    }

    public void setPublishPrivilege(Byte publishPrivilege) {
        this.publishPrivilege = publishPrivilege;
    }

    public Byte getLivePrivilege() {
        return livePrivilege;
    }

    public void setLivePrivilege(Byte livePrivilege) {
        this.livePrivilege = livePrivilege;
    }

    public Byte getListStyle() {
        return listStyle;
    }

    public void setListStyle(Byte listStyle) {
        this.listStyle = listStyle;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }
}
