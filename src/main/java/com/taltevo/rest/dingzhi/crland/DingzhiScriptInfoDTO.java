/*
 * Carries two Long ids, a function name and a Byte mode, all boxed and starting null, with
 * getters, setters and a JSON toString through StringHelper.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

public class DingzhiScriptInfoDTO {
    public Long id1;
    public Long id2;
    public String functionName;

    /**
     * A Byte and not an enum, so no set of allowed modes is enforced here: any value from -128 to
     * 127, or null, is accepted.
     */
    public Byte mode;

    public String getFunctionName() {
        return functionName;
    }

    public Long getId1() {
        return id1;
    }

    public Long getId2() {
        return id2;
    }

    public Byte getMode() {
        return mode;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setId1(Long id1) {
        this.id1 = id1;
    }

    public void setId2(Long id2) {
        this.id2 = id2;
    }

    public void setMode(Byte mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
