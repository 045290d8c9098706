/*
 * One entry of a ThirdPartInitCommand funcItem list: a function name plus an ordered list of
 * string parameters. Getters and setters pass the fields through as given, and toString delegates
 * to StringHelper's JSON rendering.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ThirdPartInitItemCommand {
    public String functionName;
    public List<String> params;
    
    public String getFunctionName() {
        return functionName;
    }
    public List<String> getParams() {
        return params;
    }
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
    public void setParams(List<String> params) {
        this.params = params;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
