package com.taltevo.rest.namespace.admin;

/**
 * Data of a namespace info.
 */
public class NamespaceInfoDTO {
}
