/*
 * Carries a ListArchivesDismissEmployeesResponse as the typed payload of a REST reply, added
 * through the setter to the RestResponseBase fields.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class ListArchivesDismissEmployeesRestResponse extends RestResponseBase {
    private ListArchivesDismissEmployeesResponse response;

    public ListArchivesDismissEmployeesResponse getResponse() {
        return response;
    }

    public void setResponse(ListArchivesDismissEmployeesResponse response) {
        this.response = response;
    }
}
