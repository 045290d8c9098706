/*
 * Finds the ComboType constant with the same name through reflection and returns the value of its
 * EventIdentifier annotation as a statistics identifier.
 */
package com.taltevo.android.statistics;

import com.taltevo.android.vendor.main.ComboType;

import java.lang.reflect.Field;

public class ComboWrapper {

    /**
     * Returns an empty string for a null type, for a constant without the annotation, or when the
     * field lookup fails.
     */
    public static String getBottomNavigationIdentifier(ComboType comboType) {
        String identifier = "";
        if (comboType != null) {
            try {
                final Field field = ComboType.class.getField(comboType.name());
                if (field != null) {
                    final EventIdentifier anno = field.getAnnotation(EventIdentifier.class);
                    if (anno != null) {
                        identifier = anno.value();
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return identifier;
    }
}
