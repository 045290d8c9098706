/*
 * Represents one row of contact search results: a section title, a department or a contact. Each
 * constructor fills one payload and fixes itemType to match. Equality looks at the argument's
 * itemType and then compares department ids or contact detail ids, so the same department or
 * person found twice counts as one entry.
 */
package com.taltevo.android.oa.contacts.bean;

import androidx.annotation.Nullable;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsSearchItem {

    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_DEPARTMENT = 2;
    public static final int ITEM_TYPE_CONTACT = 3;

    public String name;
    public int itemType;
    /**
     * New items start with selectType 2 and selectStatus 0 unless a caller changes them.
     */
    public int selectType = 2;
    public int selectStatus;
    public boolean hideDivide;

    public OrganizationMemberDetailDTO contactDTO;
    public OrganizationDTO organizationDTO;

    /**
     * A title item holds only its name; both DTO fields stay null.
     */
    public OAContactsSearchItem(String name) {
        this.name = name;
        this.itemType = ITEM_TYPE_TITLE;
    }

    public OAContactsSearchItem(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        this.itemType = ITEM_TYPE_DEPARTMENT;
    }

    public OAContactsSearchItem(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
        this.itemType = ITEM_TYPE_CONTACT;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public OrganizationMemberDetailDTO getContactDTO() {
        return contactDTO;
    }

    public void setContactDTO(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public boolean isHideDivide() {
        return hideDivide;
    }

    public void setHideDivide(boolean hideDivide) {
        this.hideDivide = hideDivide;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * equals
     * @param o  item
     * @return  if same department Id or same detailId
     */
    @Override
    public boolean equals(@Nullable Object o) {
        // The argument's itemType decides how the comparison is done, not this item's own type.
        if (o instanceof OAContactsSearchItem){
            OAContactsSearchItem item = (OAContactsSearchItem) o;
            int itemType = item.getItemType();
            OrganizationDTO organizationDTO = item.getOrganizationDTO();
            OrganizationMemberDetailDTO contactDTO = item.getContactDTO();
            // Example: the argument is a department with id 5. This item is equal only if it also
            // holds an organization whose id is 5. If either organization is null, the check falls
            // back to identity.
            if (itemType == ITEM_TYPE_DEPARTMENT) {
                if (this.organizationDTO == null || organizationDTO == null){
                    return super.equals(o);
                }
                Long id = organizationDTO.getId();

                // A null id on the argument gives false, even if this item's id is null as well.
                return id != null && id.equals(this.organizationDTO.getId());
            } else if (itemType == ITEM_TYPE_CONTACT) {
                if (this.contactDTO == null || contactDTO == null){
                    return super.equals(o);
                }
                Long detailId = contactDTO.getDetailId();


                // Contacts match on detailId, not on the organization. A null detailId on the
                // argument gives false.
                return detailId != null && detailId.equals(this.contactDTO.getDetailId());
            }
        }
        // Title items, and objects of other classes, match only when they are the same instance.
        return super.equals(o);
    }
}
