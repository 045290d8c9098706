/*
 * Holds an id and a name for one custom input, set through setters; CreateDoorVisitorCommand
 * carries a list of these.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CreateCustomFieldCommand {

    public Long id;
    public String name;

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
