/*
 * Carries one required string value and has no target restriction, so it can mark most
 * declarations.
 */
package com.taltevo.android.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS) //注解会在class中存在，但是运行时无法获得。
public @interface Module {
    String value();
}
