/*
 * Holds an array of string values, with the same class-file retention as its single-value
 * counterpart.
 */
package com.taltevo.android.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS) //注解会在class中存在，但是运行时无法获得。
public @interface Modules {
    String[] value() ;
}
