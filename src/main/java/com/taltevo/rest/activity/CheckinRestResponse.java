package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the checkin request.
 */
public class CheckinRestResponse extends RestResponseBase {
}
