/*
 * Carries the settings for a screen that shows selection results: the organization, add or set
 * mode, request code, drinkType, app id, title and a list of selected items. It takes the
 * organization id at construction and starts in ADD_MODE because mode defaults to 0.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAContactsSelectResultParamenter {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    public static final int ADD_MODE = 0;  //添加模式
    public static final int SET_MODE = 1; //设置模式

    public long organizationId;  //企业id
    public int mode;//0 添加模式， 1 设置模式
    public int requestCode;
    public int drinkType;
    public long appId;//应用id
    /**
     * Starts as an empty string, and getTitle also turns a null set later into an empty string.
     */
    public String title = "";

    /**
     * Stays null until set, so readers must handle null.
     */
    public List<OAContactsSelected> preprocessList;

    public OAContactsSelectResultParamenter() {
        organizationId = WorkbenchHelper.getOrgId();
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public List<OAContactsSelected> getPreprocessList() {
        return preprocessList;
    }

    public void setPreprocessList(List<OAContactsSelected> preprocessList) {
        this.preprocessList = preprocessList;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getTitle() {
        // Returns "" instead of null, so callers can use the title without a null check.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getDrinkType() {
        return drinkType;
    }

    public void setDrinkType(int drinkType) {
        this.drinkType = drinkType;
    }
}
