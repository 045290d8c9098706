/*
 * Wraps a ListDismissCategoriesResponse as the typed payload of a REST reply, alongside whatever
 * RestResponseBase already carries.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class ListArchivesDismissCategoriesRestResponse extends RestResponseBase {
    private ListDismissCategoriesResponse response;

    public ListDismissCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListDismissCategoriesResponse response) {
        this.response = response;
    }
}
