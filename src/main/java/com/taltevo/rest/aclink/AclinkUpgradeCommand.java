/*
 * Parameters of an upgrade request: an id and a message, written through setters only, with
 * toString giving the JSON form via StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkUpgradeCommand {

    public Long id;
    public String message;

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
