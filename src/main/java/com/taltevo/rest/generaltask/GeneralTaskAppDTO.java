/*
 * Pairs an origin app id with a name for general tasks; the same originAppId field appears as a
 * filter in the count command.
 */
package com.taltevo.rest.generaltask;

/**
 * Data of a general task app.
 */
public class GeneralTaskAppDTO {
    public Long originAppId;
    public String name;

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
