package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create moment request.
 */
public class CreateMomentRestResponse extends RestResponseBase {
}
