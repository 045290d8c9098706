/*
 * Holds one name, value and description triple for a route's parameter table. It is filled either
 * field by field or all at once through the three-argument constructor, and toString renders it
 * via StringHelper.toJsonString.
 */
package com.taltevo.rest.router;

import com.taltevo.util.StringHelper;

public class RouterParameter {

    public String paraName;

    public String paraValue;

    public String paraDesc;

    /**
     * Leaves all three fields null, for code that fills the object afterwards through setters or
     * the public fields.
     */
    public RouterParameter() {

    }

    public RouterParameter(String paraName, String paraValue, String paraDesc) {
        this.paraName = paraName;
        this.paraValue = paraValue;
        this.paraDesc = paraDesc;
    }

    public String getParaDesc() {
        return paraDesc;
    }

    public String getParaName() {
        return paraName;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaDesc(String paraDesc) {
        this.paraDesc = paraDesc;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
