/*
 * Holds a single ThirdPartAppLinkDTO under the field name dto. toString renders the wrapper,
 * nested DTO included, as JSON through StringHelper.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class GetThirdPartAppLinkResponse {
    public ThirdPartAppLinkDTO dto;

    public ThirdPartAppLinkDTO getDto() {
        return dto;
    }

    public void setDto(ThirdPartAppLinkDTO dto) {
        this.dto = dto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
