/*
 * Mutable key/value pair for one contract row; its getters turn null fields into empty strings for
 * display.
 */
package com.taltevo.android.vendor.modual.property.model;

public class ContractItem {
    public String key;
    public String values;

    public ContractItem(String key, String values) {
        this.key = key;
        this.values = values;
    }

    public String getKey() {
        return key==null?"":key;
    }

    public String getValues() {
        return values==null?"":values;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValues(String values) {
        this.values = values;
    }


}
