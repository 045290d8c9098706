/*
 * Request bean for a batch tag edit in one organization: three separate MomentTagDTO lists say
 * which tags to add, delete and update.
 */
package com.taltevo.rest.enterprisemoment;

import java.util.List;
/**
 * Parameters of the edit tags request.
 */
public class EditTagsCommand {
    public Long appId;
    public Long organizationId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Each of the three lists may be null or empty on its own; the setters keep the given list
     * object without copying it.
     */
    public List<MomentTagDTO> addTags;

    public List<MomentTagDTO> getAddTags() {
        return addTags;
    }

    public void setAddTags(List<MomentTagDTO> addTags) {
        this.addTags = addTags;
    }

    /**
     * Delete and update entries use the same MomentTagDTO shape as additions, with an id and a
     * name.
     */
    public List<MomentTagDTO> deleteTags;

    public List<MomentTagDTO> getDeleteTags() {
        return deleteTags;
    }

    public void setDeleteTags(List<MomentTagDTO> deleteTags) {
        this.deleteTags = deleteTags;
    }

    public List<MomentTagDTO> updateTags;

    public List<MomentTagDTO> getUpdateTags() {
        return updateTags;
    }

    public void setUpdateTags(List<MomentTagDTO> updateTags) {
        this.updateTags = updateTags;
    }
}
