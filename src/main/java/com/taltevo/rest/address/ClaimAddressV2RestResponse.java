package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the claim address v2 request.
 */
public class ClaimAddressV2RestResponse extends RestResponseBase {
}
