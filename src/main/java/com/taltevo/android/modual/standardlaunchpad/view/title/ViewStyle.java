/*
 * Tags a TitleStyleMapping field with its style key; RUNTIME retention is needed because the
 * mapping reads it by reflection.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewStyle {
    String value();
}
