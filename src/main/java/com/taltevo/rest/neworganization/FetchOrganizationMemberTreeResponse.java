/*
 * Response for the member tree fetch, holding the whole organization tree, the caller's own
 * department subtree, the label groups and the caller's labels. checkoutMyDepartmentTree derives
 * myDepartmentTree from organizationTree, so organizationTree has to be set before it is called.
 * findLabelIds flattens the label ids of every group.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class FetchOrganizationMemberTreeResponse {
    /**
     * 自己的部门的tree
     */
    public OrganizationDTO myDepartmentTree;

    /**
     * 顶级企业部门
     */
    public OrganizationDTO organizationTree;

    /**
     * 标签组
     */
    public List<LabelGroupDTO> labelGroups;

    /**
     * 自己的标签
     */
    public List<LabelDTO> myLabels;

    public void checkoutMyDepartmentTree(Long myDepartmentTreeId) {
        // When either the id or the full tree is missing, the method returns without touching
        // myDepartmentTree, so any value set earlier through the setter stays.
        if (myDepartmentTreeId == null || this.organizationTree == null) {
            return;
        }
        this.myDepartmentTree = this.organizationTree.checkoutOrganizationById(myDepartmentTreeId, 1);
    }

    public List<Long> findLabelIds() {
        // A null or empty group list yields a new empty list rather than null, so callers can
        // iterate the result directly.
        if (CollectionUtils.isEmpty(this.labelGroups)) {
            return new ArrayList<>();
        }

        List<Long> result = new ArrayList<>();
        // Ids come out in group order, then label order within each group, with duplicates kept;
        // for groups with labels [3, 5], null and [7] the result is [3, 5, 7]. Each group entry
        // must be non-null.
        for (LabelGroupDTO dto : labelGroups) {
            if (CollectionUtils.isEmpty(dto.getLabels())) {
                continue;
            }
            for (LabelDTO labelDTO : dto.getLabels()) {
                result.add(labelDTO.getId());
            }
        }
        return result;
    }

    public List<LabelGroupDTO> getLabelGroups() {
        return labelGroups;
    }

    public OrganizationDTO getMyDepartmentTree() {
        return myDepartmentTree;
    }

    public List<LabelDTO> getMyLabels() {
        return myLabels;
    }

    public OrganizationDTO getOrganizationTree() {
        return organizationTree;
    }

    public void setLabelGroups(List<LabelGroupDTO> labelGroups) {
        this.labelGroups = labelGroups;
    }

    public void setMyDepartmentTree(OrganizationDTO myDepartmentTree) {
        this.myDepartmentTree = myDepartmentTree;
    }

    public void setMyLabels(List<LabelDTO> myLabels) {
        this.myLabels = myLabels;
    }

    public void setOrganizationTree(OrganizationDTO organizationTree) {
        this.organizationTree = organizationTree;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
