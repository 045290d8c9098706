/*
 * Runtime annotation that tags a field with the style string ViewStyleMapping looks up.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ViewStyle {
	String value();
}
