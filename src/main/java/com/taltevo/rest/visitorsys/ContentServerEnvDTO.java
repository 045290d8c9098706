package com.taltevo.rest.visitorsys;

/**
 * Data of a content server env.
 */
public class ContentServerEnvDTO {
}
