/*
 * Represents a row in a label picker, either a label group header or a single label, chosen by
 * which constructor is used. Rows also track selection, whether a group is expanded and whether
 * the divider is hidden. Equality requires the same row type and then compares the ids of the
 * group or label DTOs; OAContactsSelected relies on this when it compares selected labels.
 */
package com.taltevo.android.oa.contacts.bean;

import androidx.annotation.Nullable;

import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.LabelGroupDTO;

public class OAContactsSelectLabel {

    /**
     * Values for type; the constructors set it, and any other value makes equals return false.
     */
    public static final int ITEM_TYPE_GRAOUP = 1;
    public static final int ITEM_TYPE_LABEL = 2;

    public LabelGroupDTO groupDTO;
    public LabelDTO labelDTO;

    public int type;
    /**
     * selectType and selectStatus start at 0; isExpand and hideDivide start false.
     */
    public int selectType;
    public int selectStatus;
    public boolean isExpand;
    public boolean hideDivide;

    public OAContactsSelectLabel(LabelGroupDTO groupDTO) {
        this.groupDTO = groupDTO;
        this.type = ITEM_TYPE_GRAOUP;
    }

    public OAContactsSelectLabel(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
        this.type = ITEM_TYPE_LABEL;
    }

    public LabelGroupDTO getGroupDTO() {
        return groupDTO;
    }

    public void setGroupDTO(LabelGroupDTO groupDTO) {
        this.groupDTO = groupDTO;
    }

    public LabelDTO getLabelDTO() {
        return labelDTO;
    }

    public void setLabelDTO(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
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

    @Override
    public boolean equals(@Nullable Object o) {
        // Unlike the other list items here, this never falls back to identity, so a row with a
        // null DTO is not equal even to itself.
        if (o instanceof OAContactsSelectLabel){
            OAContactsSelectLabel label = (OAContactsSelectLabel) o;
            int type = label.getType();
            LabelGroupDTO groupDTO = label.getGroupDTO();
            LabelDTO labelDTO = label.getLabelDTO();

            // A group and a label never match, even when their ids are the same number.
            if (this.type == type){
                if (this.type == ITEM_TYPE_GRAOUP){
                    if (this.groupDTO == null || groupDTO == null){
                        return false;
                    }
                    // Compares ids with equals on this group's id, which must be non-null for the
                    // call to succeed.
                    return this.groupDTO.getId().equals(groupDTO.getId());
                }else if (this.type == ITEM_TYPE_LABEL){
                    if (this.labelDTO == null || labelDTO == null){
                        return false;
                    }
                    // Example: two rows built from different LabelDTO objects that both have id 7
                    // are equal.
                    return this.labelDTO.getId().equals(labelDTO.getId());
                }
            }

        }
        return false;
    }
}
