package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create signup order v2 request.
 */
public class CreateSignupOrderV2RestResponse extends RestResponseBase {
}
