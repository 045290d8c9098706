/*
 * Declares a class in this package with no fields, methods or constructors of its own.
 */
package com.taltevo.rest.contract.thirdPart;

public class KLCharingItemSmallNameToType {
}
