/*
 * Holds five int positions with plain accessors: item start and end, address, and date begin and
 * end. Each starts at 0.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

public class ImportBillIndexDTO {
    /**
     * Because every default is 0, an unset index looks the same as a real position 0.
     */
    public int itemStartIndex = 0;
    public int itemEndIndex = 0;
    public int addressIndex = 0;

    /**
     * Nothing checks that a start or begin index stays at or below its matching end index; callers
     * must keep each pair ordered.
     */
    public int dateStrBeginIndex = 0;
    public int dateStrEndIndex = 0;
    
    public int getAddressIndex() {
        return addressIndex;
    }
    public int getDateStrBeginIndex() {
        return dateStrBeginIndex;
    }
    public int getDateStrEndIndex() {
        return dateStrEndIndex;
    }
    public int getItemEndIndex() {
        return itemEndIndex;
    }
    public int getItemStartIndex() {
        return itemStartIndex;
    }
    public void setAddressIndex(int addressIndex) {
        this.addressIndex = addressIndex;
    }
    public void setDateStrBeginIndex(int dateStrBeginIndex) {
        this.dateStrBeginIndex = dateStrBeginIndex;
    }
    public void setDateStrEndIndex(int dateStrEndIndex) {
        this.dateStrEndIndex = dateStrEndIndex;
    }
    public void setItemEndIndex(int itemEndIndex) {
        this.itemEndIndex = itemEndIndex;
    }
    public void setItemStartIndex(int itemStartIndex) {
        this.itemStartIndex = itemStartIndex;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
        

}
