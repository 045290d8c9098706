/*
 * Carries the fields of a group update: identity, display data, category and tag, policies,
 * description type, phone and visibility. Every field is a nullable wrapper or String left null
 * until set. The accessors read and write the fields directly, with no validation or defaults.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the update group request.
 */
public class UpdateGroupCommand {
    /**
     * Visibility is given as a scope code in visibilityScope plus a scope id here; this class does
     * not check that the two agree.
     */
    public Long visibilityScopeId;
    public Long groupId;
    public String avatar;
    public String name;
    public String description;
    public Long categoryId;
    public String tag;
    /**
     * Integer rather than Byte, the same type as GroupJoinPolicy.getCode, so
     * GroupJoinPolicy.FREE.getCode() gives 2 with no conversion.
     */
    public Integer joinPolicy;
    /**
     * A Byte matching TouristPostPolicyFlag codes, such as HIDE.getCode(), which is 2.
     */
    public Byte touristPostPolicy;
    /**
     * Description type is a raw Byte code, with no conversion in this class.
     */
    public Byte descriptionType;
    public String phoneNumber;
    public Byte visibilityScope;

    public Long getVisibilityScopeId() {
        return visibilityScopeId;
    }

    public void setVisibilityScopeId(Long visibilityScopeId) {
        this.visibilityScopeId = visibilityScopeId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getJoinPolicy() {
        return joinPolicy;
    }

    public void setJoinPolicy(Integer joinPolicy) {
        this.joinPolicy = joinPolicy;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public Byte getDescriptionType() {
        return descriptionType;
    }

    public void setDescriptionType(Byte descriptionType) {
        this.descriptionType = descriptionType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }
}
