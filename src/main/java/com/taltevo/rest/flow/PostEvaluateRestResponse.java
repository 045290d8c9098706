package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the post evaluate request.
 */
public class PostEvaluateRestResponse extends RestResponseBase {
}
