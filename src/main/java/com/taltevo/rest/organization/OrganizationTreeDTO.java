/*
 * Models one node of an organization hierarchy; the trees field holds child nodes of this same
 * type, so a single root can carry a whole nested tree. Fields are public, mutable and start null.
 */
package com.taltevo.rest.organization;

import java.util.List;

/**
 * Data of a organization tree.
 */
public class OrganizationTreeDTO {
    public String path;
    public Long organizationId;
    /**
     * Never initialized here, so a leaf may carry null rather than an empty list and any recursive
     * walk must check before iterating. The setter stores the given list reference as is.
     */
    public List<OrganizationTreeDTO> trees;
    public String organizationName;
    public Long parentId;
    public Long directlyEnterpriseId;
    /**
     * Boxed Byte, so it reads null until set; nothing here constrains its range.
     */
    public Byte groupType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<OrganizationTreeDTO> getTrees() {
        return trees;
    }

    public void setTrees(List<OrganizationTreeDTO> trees) {
        this.trees = trees;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getDirectlyEnterpriseId() {
        return directlyEnterpriseId;
    }

    public void setDirectlyEnterpriseId(Long directlyEnterpriseId) {
        this.directlyEnterpriseId = directlyEnterpriseId;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }
}
