/*
 * Declares an empty class with no fields or methods.
 */
package com.taltevo.android.vendor.modual.onecard.util;

public class AclinkNewCmd {
}
