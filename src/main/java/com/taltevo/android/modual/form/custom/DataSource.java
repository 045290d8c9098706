package com.taltevo.android.modual.form.custom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a mapping field with the module it serves; read by reflection, so kept at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataSource {

    /**
     * The id and type of the module that the annotated mapping field serves.
     */
    long moduleId();

    String moduleType();
}
