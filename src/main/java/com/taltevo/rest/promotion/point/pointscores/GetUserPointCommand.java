/*
 * Request parameters for a user point balance lookup, scoped by namespace, target type and user
 * id; every field is a nullable wrapper with plain accessors.
 */
package com.taltevo.rest.promotion.point.pointscores;

import com.taltevo.util.StringHelper;

public class GetUserPointCommand {
    public Integer namespaceId;
    public String targetType;
    public Long uid;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getTargetType() {
        return targetType;
    }

    public Long getUid() {
        return uid;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Returns StringHelper's JSON form of this command instead of the default class-and-hash
     * string.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
