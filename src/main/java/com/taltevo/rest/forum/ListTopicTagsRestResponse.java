/*
 * Wraps a ListTopicTagsResponse as the response payload of a RestResponseBase subclass; the field
 * starts null.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class ListTopicTagsRestResponse extends RestResponseBase {
	public ListTopicTagsResponse response;

	public ListTopicTagsResponse getResponse() {
		return response;
	}

	public void setResponse(ListTopicTagsResponse response) {
		this.response = response;
	}

}
