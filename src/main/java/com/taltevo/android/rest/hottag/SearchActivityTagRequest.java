/*
 * Wraps a tag search command in a REST request to the topic hot-tag query path. The constructor
 * copies the command's keyword and page anchor into fields once, so they can be read back through
 * the getters, even if the command changes later.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagRestResponse;

public class SearchActivityTagRequest extends RestRequestBase {

    public String keyWord;

    public Long currentPageAnchor;

    public SearchActivityTagRequest(Context context, SearchTagCommand cmd) {
        super(context, cmd);
        setApi("/hotTag/queryTopicHotTags");
        setResponseClazz(SearchTagRestResponse.class);
        keyWord = cmd.getKeyword();
        currentPageAnchor = cmd.getPageAnchor();

    }

    public Long getCurrentPageAnchor() {
        return currentPageAnchor;
    }

    public String getKeyWord() {
        return keyWord;
    }


}
