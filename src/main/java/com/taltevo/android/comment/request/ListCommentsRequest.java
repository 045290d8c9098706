/*
 * Builds the list-comments REST request for /comment/listComments and parses replies as
 * ListCommentsRestResponse.
 */
package com.taltevo.android.comment.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsRestResponse;

public class ListCommentsRequest extends RestRequestBase {

    private Long currentPageAnchor;

    public ListCommentsRequest(Context context, ListCommentsCommand request) {

        super(context, request);

        setApi("/comment/listComments");
        setResponseClazz(ListCommentsRestResponse.class);
        // The anchor is copied at construction, so the getter reports the anchor this request was
        // built with, even if the command changes later.
        this.currentPageAnchor = request.getPageAnchor();
    }

    public Long getCurrentPageAnchor() {

        return currentPageAnchor;
    }

}
