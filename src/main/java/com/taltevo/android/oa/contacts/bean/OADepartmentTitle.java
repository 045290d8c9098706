/*
 * Holds a department's name and description, fixed at construction with no setters and never
 * checked for null.
 */
package com.taltevo.android.oa.contacts.bean;

/**
 * 部门标题：名称与描述
 */
public class OADepartmentTitle {
    private String name;
    private String des;

    public OADepartmentTitle(String name, String des) {
        this.name = name;
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
