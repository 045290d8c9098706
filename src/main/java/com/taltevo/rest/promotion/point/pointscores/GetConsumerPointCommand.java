/*
 * Request parameters for a consumer point lookup: a namespace, a target type string and a user id.
 * GetUserPointCommand has the same three fields, but this class does not override toString with a
 * JSON form.
 */
package com.taltevo.rest.promotion.point.pointscores;

public class GetConsumerPointCommand {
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
}
