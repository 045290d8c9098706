/*
 * Groups one user's QR keys with an intro URL so they can be stored or passed as one unit. The
 * list is held by reference, so changes made through getDataList show up in the cache.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import java.util.ArrayList;

public class QrkeyCache {
    private long userId;
    private ArrayList<QrKey> dataList;
    private String introUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ArrayList<QrKey> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<QrKey> dataList) {
        this.dataList = dataList;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }
}
