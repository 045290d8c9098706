package com.taltevo.android.browser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a Feature as callable from the page's JS, run on the thread that value names.
 * FeatureInfo reads it at run time to build the page's side of the bridge.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsInterface {
    /**
     * Without an argument, the method runs on the UI thread.
     */
    RunOnType value() default RunOnType.UI_THREAD;
}
