package com.taltevo.rest.common;

/**
 * Result of the import file request.
 */
public class ImportFileResponse {
}
