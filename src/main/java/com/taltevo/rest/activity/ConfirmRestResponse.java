package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the confirm request.
 */
public class ConfirmRestResponse extends RestResponseBase {
}
