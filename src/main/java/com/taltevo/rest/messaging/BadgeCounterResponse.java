/*
 * Single-field wrapper around a BadgeCounterResultDTO that serves as the payload of
 * UserGetBadgeCounterRestResponse; toString prints it as JSON via StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>dto: 通用返回结果，参考{@link com.taltevo.rest.messaging.BadgeCounterResultDTO}</li>
 * </ul>
 */
public class BadgeCounterResponse {

	public BadgeCounterResultDTO dto;

	public BadgeCounterResultDTO getDto() {
		return dto;
	}

	public void setDto(BadgeCounterResultDTO dto) {
		this.dto = dto;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
