/*
 * Carries a watermark string, set at construction and changeable through its setter.
 */
package com.taltevo.android.oa.contacts.bean;

public class OAWaterMarkText {

    public OAWaterMarkText(String waterMark) {
        this.waterMark = waterMark;
    }

    public  String waterMark;

    public String getWaterMark() {
        return waterMark;
    }

    public void setWaterMark(String waterMark) {
        this.waterMark = waterMark;
    }
}
