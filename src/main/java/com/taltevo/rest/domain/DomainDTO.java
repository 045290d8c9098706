package com.taltevo.rest.domain;

/**
 * Data of a domain.
 */
public class DomainDTO {
}
