/*
 * Fetches the archive dismissal categories. The constructor passes only the context to the base
 * class, so the request carries no command object.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;

public class ListArchivesDismissCategoriesRequest extends RestRequestBase {

    public ListArchivesDismissCategoriesRequest(Context context) {
        super(context);
        setApi("/archives/listArchivesDismissCategories");
        setResponseClazz(ListArchivesDismissCategoriesRestResponse.class);
    }

}
