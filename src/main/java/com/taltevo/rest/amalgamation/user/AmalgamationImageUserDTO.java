/*
 * Links a user in one namespace to a counterpart user in another, holding the source pair
 * (namespace id, user id) and the image pair plus the image user's name. Every field is a nullable
 * boxed value or a String, and the class does not check that either side is filled.
 */
package com.taltevo.rest.amalgamation.user;

public class AmalgamationImageUserDTO {

    /**
     * Source side: the user being mapped from.
     */
    public Integer sourceNamespaceId;
    public Long sourceUserId;

    /**
     * Image side: the mapped-to user; only this side carries a name.
     */
    public Integer imageNamespaceId;
    public Long imageUserId;
    public String imageUserName;

    public Integer getImageNamespaceId() {
        return imageNamespaceId;
    }

    public Long getImageUserId() {
        return imageUserId;
    }

    public String getImageUserName() {
        return imageUserName;
    }

    public Integer getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setImageNamespaceId(Integer imageNamespaceId) {
        this.imageNamespaceId = imageNamespaceId;
    }

    public void setImageUserId(Long imageUserId) {
        this.imageUserId = imageUserId;
    }

    public void setImageUserName(String imageUserName) {
        this.imageUserName = imageUserName;
    }

    public void setSourceNamespaceId(Integer sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    public void setSourceUserId(Long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }
}
