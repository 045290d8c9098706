/*
 * Data holder for a publish record: id, info type, commit version, publish time and namespace id,
 * each a nullable reference that stays null until set. The public fields and the getter/setter
 * pairs read and write the same state, so either route may be used. toString hands the whole
 * object to StringHelper.toJsonString for a JSON rendering.
 */
package com.taltevo.rest.buttscript;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class PublishInfoDTO {
    public Long id;
    public String infoType;
    public String commitVersion;
    public Timestamp publishTime;
    public Integer namespaceId;

    public String getCommitVersion() {
        return commitVersion;
    }

    public Long getId() {
        return id;
    }

    public String getInfoType() {
        return infoType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public void setCommitVersion(String commitVersion) {
        this.commitVersion = commitVersion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
