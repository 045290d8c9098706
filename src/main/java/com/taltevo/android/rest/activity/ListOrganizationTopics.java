/*
 * Calls /org/listOrganizationTopics with a ListTopicCommand taken from the forum API, and
 * registers ListOrganizationTopicsRestResponse from the organization API as the response class.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.organization.ListOrganizationTopicsRestResponse;

public class ListOrganizationTopics extends RestRequestBase {

	public ListOrganizationTopics(Context context, ListTopicCommand command) {
		super(context, command);
		
		 setApi("/org/listOrganizationTopics");
         setResponseClazz(ListOrganizationTopicsRestResponse.class);
	}

}
