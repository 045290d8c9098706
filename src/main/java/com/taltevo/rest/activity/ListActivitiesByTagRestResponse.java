package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list activities by tag request.
 */
public class ListActivitiesByTagRestResponse extends RestResponseBase {
}
