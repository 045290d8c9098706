/*
 * Carries the settings for a contact search screen: the organization, admin flag, select and
 * search types, selection limit, request code, whether unsignup users may be chosen, an app id,
 * and two lists of search items given in advance. The constructor fills in defaults; everything
 * else is set through the public fields or setters.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.util.List;

public class OAContactsSearchParamenter {
    public long organizationId;  //企业id
    public byte isAdmin;//是否为管理员
    public int selectType;
    public int searchType;
    public int maxSelectNum;//最大选择个数
    public int requestCode;
    public boolean canChooseUnSignup;
    public long appId;//应用id

    /**
     * Both lists stay null until set, so readers must handle null as well as empty lists.
     */
    public List<OAContactsSearchItem> unEditList;
    public List<OAContactsSearchItem> preprocessList;

    /**
     * Reads the current organization id from WorkbenchHelper at construction time, so an instance
     * made before the organization changes keeps the old id unless setOrganizationId is called.
     */
    public OAContactsSearchParamenter() {
        organizationId = WorkbenchHelper.getOrgId();

        // Both types default to 1; isAdmin, requestCode, appId and canChooseUnSignup keep Java's
        // zero or false defaults.
        selectType = 1;
        searchType = 1;
        // Integer.MAX_VALUE means no practical limit on how many items can be selected unless a
        // caller sets a lower one.
        maxSelectNum = Integer.MAX_VALUE;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public List<OAContactsSearchItem> getUnEditList() {
        return unEditList;
    }

    public void setUnEditList(List<OAContactsSearchItem> unEditList) {
        this.unEditList = unEditList;
    }

    public List<OAContactsSearchItem> getPreprocessList() {
        return preprocessList;
    }

    public void setPreprocessList(List<OAContactsSearchItem> preprocessList) {
        this.preprocessList = preprocessList;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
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

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }
}
