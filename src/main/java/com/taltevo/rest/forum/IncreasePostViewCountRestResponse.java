package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the increase post view count request.
 */
public class IncreasePostViewCountRestResponse extends RestResponseBase {
}
