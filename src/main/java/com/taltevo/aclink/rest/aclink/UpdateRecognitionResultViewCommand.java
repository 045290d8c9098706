/*
 * Request payload for editing one entry identified by id, the only field marked @NotNull. It also
 * carries a name, a server id, an isRemind byte and two change lists. Accessors read and write the
 * public fields directly, and toString produces JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateRecognitionResultViewCommand {
    @NotNull
    public Long id;
    public String name;
    public Long serverId;
    public Byte isRemind;
    /**
     * addDoorIds and deleteRelIds are independent lists; neither is checked against the other
     * here, so the same id may appear in both and either may be null or empty.
     */
    public List<Long> addDoorIds;
    public List<Long> deleteRelIds;
    
    public List<Long> getAddDoorIds() {
        return addDoorIds;
    }
    public List<Long> getDeleteRelIds() {
        return deleteRelIds;
    }
    public Long getId() {
        return id;
    }
    public Byte getIsRemind() {
        return isRemind;
    }
    public String getName() {
        return name;
    }
    public Long getServerId() {
        return serverId;
    }
    public void setAddDoorIds(List<Long> addDoorIds) {
        this.addDoorIds = addDoorIds;
    }
    public void setDeleteRelIds(List<Long> deleteRelIds) {
        this.deleteRelIds = deleteRelIds;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsRemind(Byte isRemind) {
        this.isRemind = isRemind;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
