/*
 * Carries the filters of a forum service type listing: a category id, a namespace id and a module
 * type byte, all boxed and null until set.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the list forum service types request.
 */
public class ListForumServiceTypesCommand {
    public Long categoryId;
    public Integer namespaceId;
    /**
     * Stored as a raw Byte, not a ForumModuleType, so codes that match no constant are accepted
     * here.
     */
    public Byte moduleType;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }
}
