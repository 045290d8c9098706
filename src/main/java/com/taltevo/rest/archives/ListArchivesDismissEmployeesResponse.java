package com.taltevo.rest.archives;

/**
 * Result of the list archives dismiss employees request.
 */
public class ListArchivesDismissEmployeesResponse {
}
