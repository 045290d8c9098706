package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get forum setting request.
 */
public class GetForumSettingRestResponse extends RestResponseBase {
}
