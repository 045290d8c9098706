/*
 * Wraps a ListArchivesEmployeesResponse as the typed payload of a REST reply built on
 * RestResponseBase, set and read through plain accessors.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class ListArchivesEmployeesRestResponse extends RestResponseBase {
    private ListArchivesEmployeesResponse response;

    public ListArchivesEmployeesResponse getResponse() {
        return response;
    }

    public void setResponse(ListArchivesEmployeesResponse response) {
        this.response = response;
    }
}
