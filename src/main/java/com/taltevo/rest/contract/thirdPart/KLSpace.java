/*
 * Data holder pairing a space name with a space UUID string, readable and writable through public
 * fields or matching getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLSpace {
    public String space_name;
    public String space_uuid;

    public KLSpace() {
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getSpace_uuid() {
        return space_uuid;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setSpace_uuid(String space_uuid) {
        this.space_uuid = space_uuid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
