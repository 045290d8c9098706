/*
 * Returns SharingPersonDTO entries in a list under the name persons. The accessors pass the stored
 * reference, and toString renders the reply through StringHelper.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list sharing persons call.
 */
public class ListSharingPersonsResponse {
    public List<SharingPersonDTO> persons;

    public List<SharingPersonDTO> getPersons() {
        return persons;
    }

    public void setPersons(List<SharingPersonDTO> persons) {
        this.persons = persons;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
