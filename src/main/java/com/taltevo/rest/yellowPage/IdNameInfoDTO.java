package com.taltevo.rest.yellowPage;

/**
 * Data of an id name info.
 */
public class IdNameInfoDTO {
}
