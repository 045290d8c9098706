/*
 * Runtime-retained type annotation, so NamedHandlerDispatcher can read a message class's name by
 * reflection.
 */
package com.taltevo.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息（PDU）的名字：帧的 name 与之相同时按这个类解读。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Name {
    String value();
}
