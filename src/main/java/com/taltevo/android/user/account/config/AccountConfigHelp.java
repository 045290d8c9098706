package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.lang.reflect.Constructor;

/**
 * Runs the action of a personal center entry: the class that {@link AccountConfigType} gives for
 * the entry's type, else {@link UnSupport}.
 */
public class AccountConfigHelp {

    public static void action(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        // A null entry or a type code that AccountConfigType doesn't know falls back to UnSupport.
        AccountConfigType type = data == null ? null : AccountConfigType.fromCode(data.getType());
        Class<? extends AccountBaseAction> clazz = type == null ? UnSupport.class : type.getClazz();
        try {
            // Constructing an action runs it.
            Constructor<? extends AccountBaseAction> constructor =
                    clazz.getConstructor(Activity.class, PersonalCenterSettingDTO.class, boolean.class, int.class);
            // Each action class needs a public constructor with exactly these four parameter
            // types. If it has none, or its constructor throws, the catch runs UnSupport instead.
            constructor.newInstance(activity, data, isIndexTab, indexTabPosition);
        } catch (ReflectiveOperationException e) {
            new UnSupport(activity, data, isIndexTab, indexTabPosition);
        }
    }
}
