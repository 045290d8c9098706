package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the new topic request.
 */
public class NewTopicRestResponse extends RestResponseBase {
}
