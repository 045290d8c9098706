package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get flow case detail by id request.
 */
public class GetFlowCaseDetailByIdRestResponse extends RestResponseBase {
}
