/*
 * Field annotation kept at runtime, holding a string identifier that ComboWrapper reads from
 * ComboType constants by reflection.
 */
package com.taltevo.android.statistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EventIdentifier {

    String value();
}
