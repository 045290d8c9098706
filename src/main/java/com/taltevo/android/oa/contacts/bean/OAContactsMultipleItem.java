/*
 * Models one row of a mixed contacts list that can show departments, contacts, department titles,
 * tags, letter headings and the select-all or quit-select rows. The type field picks which payload
 * field a reader should use; the others may stay null. Labels also carry a labelType for normal,
 * show-more or hidden display, and rows carry flags for the user's own department, divider
 * visibility and selection.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsMultipleItem {

    /**
     * Row kinds stored in type; a new instance has type 0, which matches none of these until
     * setType is called.
     */
    public static final int ITEM_TYPE_DEPARTMENT = 1;
    public static final int ITEM_TYPE_CONTACT = 2;
    public static final int ITEM_TYPE_DEPARTMENT_TITLE = 3;
    public static final int ITEM_TYPE_TAG = 4;
    public static final int ITEM_TYPE_LETTER_STR = 5;
    public static final int ITEM_TYPE_ALL_SELECTE = 6;
    public static final int ITEM_TYPE_QUIT_SELECTE = 7;

    /**
     * Display states for tag rows, stored in labelType; a new instance starts at LABEL_TYPE_NORMAL
     * because int fields default to 0.
     */
    public static final int LABEL_TYPE_NORMAL = 0;
    public static final int LABEL_TYPE_SHOW_MORE = 1;
    public static final int LABEL_TYPE_HIDE = 2;


    /**
     * Nothing in this class ties these payload fields to type, so code that fills a row must set
     * the field that matches its type.
     */
    public String letterStr;
    public LabelDTO labelDTO;
    public OrganizationMemberDetailDTO contactDTO;
    public OrganizationDTO organizationDTO;
    public OADepartmentTitle departmentTitle;

    public int labelType;

    public int type;

    public boolean isMyDepartment;
    public boolean hideDivide;

    /**
     * Selection state as a plain int with no values defined here; it starts at 0.
     */
    public int selectStatus;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public LabelDTO getLabelDTO() {
        return labelDTO;
    }

    public void setLabelDTO(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
    }

    public OrganizationMemberDetailDTO getContactDTO() {
        return contactDTO;
    }

    public void setContactDTO(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
    }

    public OADepartmentTitle getDepartmentTitle() {
        return departmentTitle;
    }

    public void setDepartmentTitle(OADepartmentTitle departmentTitle) {
        this.departmentTitle = departmentTitle;
    }

    public String getLetterStr() {
        return letterStr;
    }

    public void setLetterStr(String letterStr) {
        this.letterStr = letterStr;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public boolean isMyDepartment() {
        return isMyDepartment;
    }

    /**
     * Writes the isMyDepartment field, which is the value isMyDepartment() returns.
     */
    public void setMyDepartment(boolean myDepartment) {
        isMyDepartment = myDepartment;
    }

    public boolean isHideDivide() {
        return hideDivide;
    }

    public void setHideDivide(boolean hideDivide) {
        this.hideDivide = hideDivide;
    }
}
