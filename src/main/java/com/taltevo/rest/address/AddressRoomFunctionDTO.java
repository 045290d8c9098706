/*
 * Carries one room function entry (its id, name and a byte flag), with getters, setters and a
 * toString that hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class AddressRoomFunctionDTO {
    public String functionName;
    public Long id;
    /**
     * Boxed Byte, so it may be null when unset.
     */
    public Byte isHaveRelateData;

    public String getFunctionName() {
        return functionName;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsHaveRelateData() {
        return isHaveRelateData;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsHaveRelateData(Byte isHaveRelateData) {
        this.isHaveRelateData = isHaveRelateData;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
