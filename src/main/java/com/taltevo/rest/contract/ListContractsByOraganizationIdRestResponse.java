package com.taltevo.rest.contract;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list contracts by oraganization id request.
 */
public class ListContractsByOraganizationIdRestResponse extends RestResponseBase {
}
