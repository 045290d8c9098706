/*
 * Holds one step of a contacts level path, with id, type code and name fixed in the constructor
 * and exposed only through getters.
 */
package com.taltevo.android.oa.contacts.bean;

/**
 * 通讯录层级导航中的一级：type 1为部门，2为标签
 */
public class OAContactsLevelPath {
    private long id;
    private int type;
    private String name;

    public OAContactsLevelPath(long id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
