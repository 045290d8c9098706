package com.taltevo.rest.app;

/**
 * Data of a app namespace mapping.
 */
public class AppNamespaceMappingDTO {
}
