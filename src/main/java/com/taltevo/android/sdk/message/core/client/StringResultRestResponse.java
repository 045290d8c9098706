package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.StringRestResponse;

/**
 * The common envelope whose response is a plain string.
 */
public class StringResultRestResponse extends StringRestResponse {
}
