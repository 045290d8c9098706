/*
 * Carries the same five fields as ListTopicTagsCommand as a response object: category, community
 * and forum ids, excluded category ids and a visibility scope. It declares no constructor of its
 * own, so every field starts null until set.
 */
package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class TopicTagsResponse {
	public Long categoryId;
	public Long communityId;
	/**
	 * The list is stored by reference, so later changes to the caller's list show through
	 * getExcludeCategories.
	 */
	@ItemType(Long.class)
	public List<Long> excludeCategories;
	public Long forumId;
	public Byte visibilityScope;
	
	public Long getCategoryId() {
		return categoryId;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public List<Long> getExcludeCategories() {
		return excludeCategories;
	}
	public Long getForumId() {
		return forumId;
	}
	public Byte getVisibilityScope() {
		return visibilityScope;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setExcludeCategories(List<Long> excludeCategories) {
		this.excludeCategories = excludeCategories;
	}
	public void setForumId(Long forumId) {
		this.forumId = forumId;
	}
	public void setVisibilityScope(Byte visibilityScope) {
		this.visibilityScope = visibilityScope;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
