package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list modules request.
 */
public class ListModulesRestResponse extends RestResponseBase {
}
