/*
 * Marks a field with a style string; RUNTIME retention keeps it readable through reflection.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewStyle {
    String value();
}
