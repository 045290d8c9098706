/*
 * Holds the filters of a topic-tag listing request: category, community and forum ids, a list of
 * category ids to exclude, and a visibility scope. Every field is public and has no default, so an
 * unset filter arrives as null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTopicTagsCommand {
	public Long categoryId;
	public Long communityId;
	/**
	 * The ItemType annotation names Long as the element type, matching the generic parameter. The
	 * setter keeps the caller's list reference without copying it.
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
