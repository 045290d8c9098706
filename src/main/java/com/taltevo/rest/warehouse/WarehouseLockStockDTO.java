/*
 * One locked-stock entry: its id, the material name, the locked amount, who requested it and when.
 * Fields are public and nullable, each with a getter and setter, and toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class WarehouseLockStockDTO {

    /**
     * Nullable Long with no sign check, stored exactly as set.
     */
    public Long amount;


    public Long id;


    public String materialName;


    /**
     * java.sql.Timestamp is mutable and the getter returns the stored instance, so a caller that
     * changes it changes this DTO as well.
     */
    public Timestamp requestTime;


    public String requestUserName;

    public Long getAmount() {
        return amount;
    }

    public Long getId() {
        return id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Timestamp getRequestTime() {
        return requestTime;
    }

    public String getRequestUserName() {
        return requestUserName;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }


    public void setRequestTime(Timestamp requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestUserName(String requestUserName) {
        this.requestUserName = requestUserName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
