/*
 * Runtime-retained field annotation that ActionMapping constants carry; getAccesses reads it by
 * reflection to decide whether AUTH is required.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AccessConfig {

    boolean touristAccessable() default false;//是否允许游客访问


    boolean needVerify() default false;

}
