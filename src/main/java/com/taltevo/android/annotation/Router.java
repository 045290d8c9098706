/*
 * Marks a class or method with one or more route paths, plus the intent extra names to read,
 * grouped by primitive type. The ads activities list "supportSkip", "action" and "timeout" this
 * way. With no Retention it keeps CLASS retention, and each parameter array defaults to one empty
 * string rather than an empty array.
 */
package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,ElementType.METHOD})
public @interface Router {
    /**
     * ROUTER path
     */
    String[] value() ;

    String[] transfer() default {""};


    String[] stringParams() default {""};
    String[] booleanParams() default {""};
    String[] intParams() default {""};
    String[] byteParams() default {""};
    String[] charParams() default {""};
    String[] doubleParams() default {""};
    String[] floatParams() default {""};
    String[] longParams() default {""};
    String[] shortParams() default {""};


}
