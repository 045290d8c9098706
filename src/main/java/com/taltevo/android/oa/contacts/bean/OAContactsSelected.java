/*
 * Represents one chosen entry in a selection list: a department, a label or a contact. Each
 * constructor stores one payload and fixes type to match. Equality requires the same type and then
 * compares the department id, the contact detailId or the wrapped label row, which
 * OAContactsSelectLabel compares by id. This lets code find an entry that was selected twice.
 */
package com.taltevo.android.oa.contacts.bean;

import androidx.annotation.Nullable;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsSelected {

    public static final int ITEM_TYPE_DEPARTMENT = 1;
    public static final int ITEM_TYPE_LABEL = 2;
    /**
     * Values for type, set by the matching constructor.
     */
    public static final int ITEM_TYPE_CONTACT = 3;

    public int type;
    /**
     * isUnDelete starts false and createTimes starts 0; no constructor sets them, so callers must
     * set them when needed.
     */
    public boolean isUnDelete;
    public OrganizationDTO organizationDTO;
    public OAContactsSelectLabel label;
    public OrganizationMemberDetailDTO detailDTO;
    public long createTimes;
    /**
     * New entries start with selectStatus 3, not 0.
     */
    public int selectStatus = 3;

    public OAContactsSelected(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        this.type = ITEM_TYPE_DEPARTMENT;
    }

    public OAContactsSelected(OAContactsSelectLabel label) {
        this.label = label;
        this.type = ITEM_TYPE_LABEL;
    }

    public OAContactsSelected(OrganizationMemberDetailDTO detailDTO) {
        this.detailDTO = detailDTO;
        this.type = ITEM_TYPE_CONTACT;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public OAContactsSelectLabel getLabel() {
        return label;
    }

    public void setLabel(OAContactsSelectLabel label) {
        this.label = label;
    }

    public OrganizationMemberDetailDTO getDetailDTO() {
        return detailDTO;
    }

    public void setDetailDTO(OrganizationMemberDetailDTO detailDTO) {
        this.detailDTO = detailDTO;
    }

    public boolean isUnDelete() {
        return isUnDelete;
    }

    public void setUnDelete(boolean unDelete) {
        isUnDelete = unDelete;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    /**
     * equals
     * @param o  item
     * @return  if same department Id, same label or same detailId
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof OAContactsSelected){
            OAContactsSelected item = (OAContactsSelected) o;
            int selectedType = item.getType();
            OrganizationMemberDetailDTO detailDTO = item.getDetailDTO();
            OAContactsSelectLabel label = item.getLabel();
            OrganizationDTO selectedOrganizationDTO = item.getOrganizationDTO();
            // Entries of different types never match, even if they wrap equal ids.
            if (selectedType == type){
                if (type == ITEM_TYPE_DEPARTMENT) {
                    if (this.organizationDTO == null || selectedOrganizationDTO == null){
                        return false;
                    }
                    // Compares with equals on the argument's organization id, which must be
                    // non-null for the call to succeed.
                    return selectedOrganizationDTO.getId().equals(this.organizationDTO.getId());
                } else if (type == ITEM_TYPE_CONTACT) {
                    if (this.detailDTO == null || detailDTO == null){
                        return false;
                    }
                    // Contacts match on detailId. Example: two entries wrapping different member
                    // objects that both have detailId 42 are equal.
                    return this.detailDTO.getDetailId().equals(detailDTO.getDetailId());
                } else if (type == ITEM_TYPE_LABEL) {
                    // Hands the comparison to OAContactsSelectLabel.equals, so label entries match
                    // when both wrap rows of the same kind with the same group or label id; a null
                    // label on either side gives false.
                    if (this.label == null  || !this.label.equals(label)){
                        return false;
                    }
                    return true;
                }
            }
        }

        return false;
    }
}
