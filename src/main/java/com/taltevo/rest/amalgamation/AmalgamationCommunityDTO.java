/*
 * Describes one amalgamation entry: its own id, a Byte type, an app id and namespace id, and the
 * id and name of a target community and of a target namespace. ListAmalgamationCommunityResponse
 * returns a list of these. Every field is a public nullable wrapper set through plain setters, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationCommunityDTO {

    public Long id;

    /**
     * A raw Byte that this class does not check; if it is read with
     * AmalgamationCommunityType.fromCode, null or an unmatched value yields ALL, so a stored 5
     * would read as ALL.
     */
    public Byte type;

    public Long appId;

    public Integer namespaceId;

    /**
     * Names are stored beside the ids and are not derived from them, so the two can disagree if
     * only one is set.
     */
    public Long amalgamationCommunityId;

    public String amalgamationCommunityName;

    public Integer amalgamationNamespaceId;

    public String amalgamationNamespaceName;

    public Long getAmalgamationCommunityId() {
        return amalgamationCommunityId;
    }

    public String getAmalgamationCommunityName() {
        return amalgamationCommunityName;
    }

    public Integer getAmalgamationNamespaceId() {
        return amalgamationNamespaceId;
    }

    public String getAmalgamationNamespaceName() {
        return amalgamationNamespaceName;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getType() {
        return type;
    }

    public void setAmalgamationCommunityId(Long amalgamationCommunityId) {
        this.amalgamationCommunityId = amalgamationCommunityId;
    }

    public void setAmalgamationCommunityName(String amalgamationCommunityName) {
        this.amalgamationCommunityName = amalgamationCommunityName;
    }

    public void setAmalgamationNamespaceId(Integer amalgamationNamespaceId) {
        this.amalgamationNamespaceId = amalgamationNamespaceId;
    }

    public void setAmalgamationNamespaceName(String amalgamationNamespaceName) {
        this.amalgamationNamespaceName = amalgamationNamespaceName;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
