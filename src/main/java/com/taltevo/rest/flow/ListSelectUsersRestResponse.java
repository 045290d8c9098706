package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list select users request.
 */
public class ListSelectUsersRestResponse extends RestResponseBase {
}
