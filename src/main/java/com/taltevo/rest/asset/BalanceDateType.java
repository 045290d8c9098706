/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.taltevo.rest.asset;

public enum BalanceDateType {
}
