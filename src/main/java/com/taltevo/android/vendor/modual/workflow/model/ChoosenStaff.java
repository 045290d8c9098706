/*
 * Plain bean for one selected handler, holding an id, a name and a type string; every field starts
 * null and is read and written only through its getters and setters.
 */
package com.taltevo.android.vendor.modual.workflow.model;

/**
 * 选中的处理人：人员、部门或流程中的一类选择
 */
public class ChoosenStaff {
    private Long id;
    private String name;
    private String type; // FlowEntityType

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
