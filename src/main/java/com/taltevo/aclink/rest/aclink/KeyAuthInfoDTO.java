/*
 * Holds one name and value pair. It can only be built through this constructor, so new
 * KeyAuthInfoDTO() with no arguments does not compile.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class KeyAuthInfoDTO {

    public String name;
    public String value;

    public KeyAuthInfoDTO(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
