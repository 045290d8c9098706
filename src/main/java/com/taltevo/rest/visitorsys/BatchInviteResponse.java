package com.taltevo.rest.visitorsys;

/**
 * Result of the batch invite request.
 */
public class BatchInviteResponse {
}
