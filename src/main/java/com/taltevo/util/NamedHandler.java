/*
 * Runtime-retained method annotation read by NamedHandlerDispatcher; the empty value and
 * Object.class defaults mean unset and trigger handlerName's fallbacks.
 */
package com.taltevo.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 按名字处理消息的方法：名字为 value，value 为空时取 byClass 的 {@link Name}，没有时取其类名。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NamedHandler {
    String value() default "";

    Class<?> byClass() default Object.class;
}
