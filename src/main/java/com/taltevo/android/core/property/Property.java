/*
 * Runtime field annotation that AssetsProperties reads to tie a properties key to a field.
 */
package com.taltevo.android.core.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记由配置文件赋值的字段，value为配置项的键，为空时使用字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Property {

    String value() default "";
}
