/*
 * Carries the settings for a contact selection screen: the organization, select type, selection
 * limit, add or set mode, app id, title, request code, whether unsignup users may be chosen, and a
 * list of items already selected. The constructor fills in defaults; callers adjust the rest
 * through setters or public fields.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAContactsSelectParamenter {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Values for mode; a new instance has mode 0, which is ADD_MODE.
     */
    public static final int ADD_MODE = 0;  //添加模式
    public static final int SET_MODE = 1; //设置模式
    public long organizationId;  //企业id
    public int selectType;
    public int maxSelectNum;//最大选择个数
    public int mode;//0 添加模式， 1 设置模式
    public long appId;//应用id
    public String title;
    public int requestCode;
    public boolean canChooseUnSignup; //能够选择“未激活的用户”

    /**
     * Items to show as already selected; this stays null until set.
     */
    public List<OAContactsSelected> preprocessList;

    /**
     * Takes the current organization id from WorkbenchHelper when the object is created, not when
     * it is read.
     */
    public OAContactsSelectParamenter() {
        organizationId = WorkbenchHelper.getOrgId();

        // selectType defaults to 1, and maxSelectNum of Integer.MAX_VALUE means no practical
        // limit; title stays null and appId, requestCode and canChooseUnSignup keep zero or false.
        selectType = 1;
        maxSelectNum = Integer.MAX_VALUE;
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

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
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
        return title;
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

    public boolean isCanChooseUnSignup() {
        return canChooseUnSignup;
    }

    public void setCanChooseUnSignup(boolean canChooseUnSignup) {
        this.canChooseUnSignup = canChooseUnSignup;
    }
}
