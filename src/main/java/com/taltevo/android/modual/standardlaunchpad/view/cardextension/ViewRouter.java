/*
 * A runtime-kept field annotation that ties a router key to a content view class field. Its lists
 * name which query parameters are parsed as which primitive type.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewRouter {

    public String value();
    /**
     * Each list defaults to a one-element array holding an empty string, not to an empty array.
     */
    public String[] intParams() default {""};
    public String[] shortParams() default {""};
    public String[] floatParams() default {""};
    public String[] doubleParams() default {""};
    public String[] byteParams() default {""};
    public String[] charParams() default {""};
    public String[] stringParams() default {""};
    public String[] longParams() default {""};
    public String[] booleanParams() default {""};
    public String[] transfer() default {""};
}
