/*
 * Describes one organization node: its identity, parent link, type and status bytes, path and
 * level, display and address data, member counts and lists, and child nodes in childrens. Nesting
 * OrganizationDTO inside childrens makes each instance the root of a tree, which
 * checkoutOrganizationById searches depth first. Several reply envelopes carry it as their
 * payload, such as the top-department and enterprise-contact-new replies. Every field is a
 * nullable wrapper or reference, so an unset value is null rather than zero.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

/**
 * Data of a organization.
 */
public class OrganizationDTO {
    public Long id;
    public String name;
    /**
     * The parent id sits beside parentName; nothing here checks that it matches any node in
     * childrens or elsewhere.
     */
    public Long parentId;
    public String parentName;
    /**
     * organizationType, memberStatus and status are raw Byte codes with no enum mapping in this
     * class; each is null when unset.
     */
    public Byte organizationType;
    public Byte memberStatus;
    public Byte status;
    /**
     * path and level are stored as given; checkoutOrganizationById works out its own depth
     * argument instead of reading level.
     */
    public String path;
    public Integer level;
    public String description;
    /**
     * Child nodes of this organization; the list may be null, and checkoutOrganizationById skips
     * both a null list and null entries in it.
     */
    public List<OrganizationDTO> childrens;
    public String communityName;
    public String displayName;
    public String address;
    public Long groupId;
    /**
     * Byte flag that is null when unset; this class defines no enum for its values.
     */
    public Byte managerFlag;
    public String fullPathName;
    /**
     * Member details typed from the neworganization package, carried alongside the two counts
     * below.
     */
    public List<OrganizationMemberDetailDTO> memberList;
    public String avatarUrl;
    /**
     * Two separate Long counts; this class neither derives either one from memberList nor keeps
     * them in step with it.
     */
    public Long memberTotalCount;
    public Long currentMemberCount;
    public Long communityId;
    public Long addressId;
    public String contact;
    public Byte projectManageFlag;
    public Long directlyEnterpriseId;
    public Byte groupType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Byte getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(Byte organizationType) {
        this.organizationType = organizationType;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<OrganizationDTO> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<OrganizationDTO> childrens) {
        this.childrens = childrens;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getFullPathName() {
        return fullPathName;
    }

    public void setFullPathName(String fullPathName) {
        this.fullPathName = fullPathName;
    }

    public List<OrganizationMemberDetailDTO> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<OrganizationMemberDetailDTO> memberList) {
        this.memberList = memberList;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getMemberTotalCount() {
        return memberTotalCount;
    }

    public void setMemberTotalCount(Long memberTotalCount) {
        this.memberTotalCount = memberTotalCount;
    }

    public Long getCurrentMemberCount() {
        return currentMemberCount;
    }

    public void setCurrentMemberCount(Long currentMemberCount) {
        this.currentMemberCount = currentMemberCount;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Byte getProjectManageFlag() {
        return projectManageFlag;
    }

    public void setProjectManageFlag(Byte projectManageFlag) {
        this.projectManageFlag = projectManageFlag;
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

    /**
     * The organization with the given id in the tree under this one (this one included), searched
     * depth first through childrens; level is this node's depth. Null when no node has the id.
     */
    public OrganizationDTO checkoutOrganizationById(Long organizationId, int level) {
        // A null id would otherwise reach organizationId.equals below and throw; returning early
        // also means no node matches null, not even one whose own id is null.
        if (organizationId == null) {
            return null;
        }
        // equals is called on the target id, not on this.id, so a node whose id is null just fails
        // the match instead of throwing; for example, id 7 against a node with id 7 returns that
        // node at once.
        if (organizationId.equals(id)) {
            return this;
        }
        // Children are tried in list order and the search returns on the first hit, so when two
        // nodes share an id, the one reached first depth first wins.
        if (childrens != null) {
            for (OrganizationDTO child : childrens) {
                // Null entries are skipped. level grows by one per step down but never affects the
                // match: the root is at 0, a child at 1 and a grandchild at 2.
                OrganizationDTO found = child == null ? null : child.checkoutOrganizationById(organizationId, level + 1);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached only after this node and all its descendants have failed to match, which
        // includes a leaf whose childrens is null.
        return null;
    }
}
