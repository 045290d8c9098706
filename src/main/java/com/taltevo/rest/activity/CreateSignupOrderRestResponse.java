package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create signup order request.
 */
public class CreateSignupOrderRestResponse extends RestResponseBase {
}
