/*
 * Describes a report form layout as three parallel arrays of property names, column titles and
 * column sizes, with toString rendering it as JSON.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

public class RentSharingBillReportFormTemplateDTO {
    public String[] propertyNameArray;
    public String[] titleNameArray;
    /**
     * Nothing here checks that the three arrays share one length. Each setter stores the caller's
     * array itself, so later edits to that array show through.
     */
    public int[] titleSizeArray;

    public String[] getPropertyNameArray() {
        return propertyNameArray;
    }

    public String[] getTitleNameArray() {
        return titleNameArray;
    }

    public int[] getTitleSizeArray() {
        return titleSizeArray;
    }

    public void setPropertyNameArray(String[] propertyNameArray) {
        this.propertyNameArray = propertyNameArray;
    }

    public void setTitleNameArray(String[] titleNameArray) {
        this.titleNameArray = titleNameArray;
    }

    public void setTitleSizeArray(int[] titleSizeArray) {
        this.titleSizeArray = titleSizeArray;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
