/*
 * Request naming a namespace and a community, used to list applications for that community.
 */
package com.taltevo.rest.promotion.point.pointpool;

import javax.validation.constraints.NotNull;

public class GetAppsByCommunityIdCommand {
    @NotNull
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
