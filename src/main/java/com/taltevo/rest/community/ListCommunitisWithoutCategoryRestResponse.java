/*
 * Returns the communities that need no category as a list of CommunityWithoutCategoryDTO inside a
 * RestResponseBase; the empty constructor leaves response null until setResponse assigns it.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>1.不需要分类的小区列表 {@link CommunityWithoutCategoryDTO}</p>
 * <ul>
 * <li>response: 不需要分类的小区列表 </li>
 * </ul>
 */
public class ListCommunitisWithoutCategoryRestResponse extends RestResponseBase {
	public List<CommunityWithoutCategoryDTO> response;

	public ListCommunitisWithoutCategoryRestResponse() {
	}

	public List<CommunityWithoutCategoryDTO> getResponse() {
		return response;
	}

	public void setResponse(List<CommunityWithoutCategoryDTO> response) {
		this.response = response;
	}
}
