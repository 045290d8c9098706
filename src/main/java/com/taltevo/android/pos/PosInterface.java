/*
 * Method annotation kept at runtime for reflection; params defaults to one empty string, not an
 * empty array.
 */
package com.taltevo.android.pos;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PosInterface {

    /**
     * 网页js 的方法名
     */
    String value() default "";

    /**
     * 网页js参数列表
     */
    String[] params() default {""};

}
