/*
 * Query input for app categories. locationType and namespaceId are @NotNull and so required under
 * Bean Validation, while parentId is optional.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListCustomizedAppCategoryCommand {
    @NotNull
    public Byte locationType;
    @NotNull
    public Integer namespaceId;
    /**
     * Has no constraint, so a null value is accepted here. Whatever consumes the command decides
     * how a null parentId is treated.
     */
    public Long parentId;

    public Byte getLocationType() {
        return locationType;
    }


    public Integer getNamespaceId() {
        return namespaceId;
    }


    public Long getParentId() {
        return parentId;
    }

    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }


    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }


    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
