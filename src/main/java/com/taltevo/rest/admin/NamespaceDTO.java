package com.taltevo.rest.admin;

/**
 * Data of a namespace.
 */
public class NamespaceDTO {
}
