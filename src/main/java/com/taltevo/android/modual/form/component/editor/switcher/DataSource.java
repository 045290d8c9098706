package com.taltevo.android.modual.form.component.editor.switcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a switch view mapping field with the data source key it serves; read by reflection, so
 * kept at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataSource {

    /**
     * The data source key that the mapping in the annotated field serves.
     */
    String value();
}
