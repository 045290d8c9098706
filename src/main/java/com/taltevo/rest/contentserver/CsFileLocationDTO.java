package com.taltevo.rest.contentserver;

/**
 * Data of a cs file location.
 */
public class CsFileLocationDTO {
}
