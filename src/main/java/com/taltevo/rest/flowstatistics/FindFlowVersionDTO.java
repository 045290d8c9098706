package com.taltevo.rest.flowstatistics;

/**
 * Data of a find flow version.
 */
public class FindFlowVersionDTO {
}
