/*
 * Declares a response type with no fields or methods of its own, so it has only the members it
 * inherits from Object.
 */
package com.taltevo.rest.asset;

public class LateFeeDetailResponse {
}
