/*
 * Holds the same two fields as GetAppsByCommunityIdCommand but has no validation annotations, so a
 * validator accepts it with both fields null.
 */
package com.taltevo.rest.promotion.point.pointpool;

public class GetPointPoolByCommunityIdCommand {
    private Integer namespaceId;

    private Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
}
