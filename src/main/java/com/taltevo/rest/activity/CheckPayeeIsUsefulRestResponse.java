package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the check payee is useful request.
 */
public class CheckPayeeIsUsefulRestResponse extends RestResponseBase {
}
