package com.taltevo.rest.acl;

/**
 * Data of a authority operate type.
 */
public class AuthorityOperateTypeDto {
}
