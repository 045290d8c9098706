/*
 * Sends a tag search to /hotTag/searchTag and reads the reply as SearchTagRestResponse. It also
 * keeps the keyword and page anchor of the command that was sent, readable through getKeyWord and
 * getCurrentPageAnchor.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagRestResponse;

public class SearchTagRequest extends RestRequestBase {
    private String keyWord;
    private Long currentPageAnchor;

    public SearchTagRequest(Context context, SearchTagCommand command) {
        super(context, command);

        setApi("/hotTag/searchTag");
        setResponseClazz(SearchTagRestResponse.class);

        // Both values are copied once at construction, so later reassignment on the command does
        // not change what this request reports.
        keyWord = command.getKeyword();
        currentPageAnchor = command.getPageAnchor();
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Long getCurrentPageAnchor() {
        return currentPageAnchor;
    }
}
