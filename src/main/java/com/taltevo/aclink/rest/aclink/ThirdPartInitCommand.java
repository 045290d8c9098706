/*
 * Request payload pairing a door type with a list of ThirdPartInitItemCommand entries, each naming
 * a function and its string parameters; accessors pass the fields through and toString hands the
 * object to StringHelper for JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ThirdPartInitCommand {

    public Byte doorType;
    public List<ThirdPartInitItemCommand> funcItem;
    
    public Byte getDoorType() {
        return doorType;
    }
    public List<ThirdPartInitItemCommand> getFuncItem() {
        return funcItem;
    }
    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }
    public void setFuncItem(List<ThirdPartInitItemCommand> funcItem) {
        this.funcItem = funcItem;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
