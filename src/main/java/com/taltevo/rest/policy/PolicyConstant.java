/*
 * Holds a shared string key naming the policy locale category scope.
 */
package com.taltevo.rest.policy;

public class PolicyConstant {

    public static String CategoryLocaleScope = "policy.locale.category";


}
