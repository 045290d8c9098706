/*
 * Input naming an app by assignment type, name and origin id. All three fields are @NotNull, so a
 * Bean Validation check rejects the object if any one of them is left null.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class AssignmentModuleApp {
    @NotNull
    public String assignmentType;
    @NotNull
    public String name;
    /**
     * A boxed Long, so a missing value arrives as null and fails the constraint, while 0 passes.
     */
    @NotNull
    public Long originId;


    public String getAssignmentType() {
        return assignmentType;
    }


    public String getName() {
        return name;
    }


    public Long getOriginId() {
        return originId;
    }


    public void setAssignmentType(String assignmentType) {
        this.assignmentType = assignmentType;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setOriginId(Long originId) {
        this.originId = originId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
