package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list button processor selections request.
 */
public class ListButtonProcessorSelectionsRestResponse extends RestResponseBase {
}
