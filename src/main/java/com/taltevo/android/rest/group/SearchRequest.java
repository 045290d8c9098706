/*
 * Sends a SearchGroupCommand to /group/search, parses the reply as SearchRestResponse, and exposes
 * the page anchor the command was sent with through getRequestPageAnchor.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.SearchGroupCommand;
import com.taltevo.rest.group.SearchRestResponse;

public class SearchRequest extends RestRequestBase {
    /**
     * Despite its name, this holds the anchor sent in this request, not one taken from the reply.
     */
    private Long nextPageAnchor;

    public SearchRequest(Context context, SearchGroupCommand searchGroupCommand) {
        super(context, searchGroupCommand);
        setApi("/group/search");
        setResponseClazz(SearchRestResponse.class);

        // A null command leaves the anchor null.
        if(searchGroupCommand != null) {
            nextPageAnchor = searchGroupCommand.getPageAnchor();
        }
    }

    public Long getRequestPageAnchor() {
        return nextPageAnchor;
    }

}
