package com.taltevo.rest.archives;

/**
 * Result of the list archives employees request.
 */
public class ListArchivesEmployeesResponse {
}
