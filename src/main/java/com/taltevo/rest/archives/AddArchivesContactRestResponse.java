package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the add archives contact request.
 */
public class AddArchivesContactRestResponse extends RestResponseBase {
}
