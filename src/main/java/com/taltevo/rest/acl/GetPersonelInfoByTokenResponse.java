package com.taltevo.rest.acl;

/**
 * Result of the get personel info by token request.
 */
public class GetPersonelInfoByTokenResponse {
}
