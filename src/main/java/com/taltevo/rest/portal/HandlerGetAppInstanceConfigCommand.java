/*
 * A fieldless command whose toString returns StringHelper.toJsonString applied to itself.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class HandlerGetAppInstanceConfigCommand {

	@Override
	public String toString() {
		String str = StringHelper.toJsonString(this);
		return str;
	}
	
}
