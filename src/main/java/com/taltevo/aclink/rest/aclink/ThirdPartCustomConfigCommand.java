/*
 * Request payload holding a door type, a module name and a params string; toString serialises the
 * whole object to JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ThirdPartCustomConfigCommand {
    @NotNull
    public Byte doorType;
    public String module;
    public String params;
    
    public Byte getDoorType() {
        return doorType;
    }
    public String getModule() {
        return module;
    }
    public String getParams() {
        return params;
    }
    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }
    public void setModule(String module) {
        this.module = module;
    }
    public void setParams(String params) {
        this.params = params;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
