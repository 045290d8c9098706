package com.taltevo.rest.acl;

/**
 * Data of a web menu.
 */
public class WebMenuDTO {
}
