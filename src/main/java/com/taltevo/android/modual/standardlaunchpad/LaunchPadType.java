/*
 * Int constants naming the kind of launch pad, used as a source-only annotation on int parameters
 * and fields.
 */
package com.taltevo.android.modual.standardlaunchpad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LaunchPadType {
    int WORKBENCH = 0;
    int COMMUNITY = 1;
    int CUSTOM = 2;

}
