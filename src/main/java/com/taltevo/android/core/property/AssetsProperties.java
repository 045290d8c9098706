/*
 * Loads a UTF-8 properties file from assets in the constructor and copies matching values into
 * fields marked with Property. Fields are found by walking from the runtime subclass up to, but
 * not including, this class, so annotated fields in intermediate subclasses are filled too. A
 * subclass field with an explicit initializer is assigned again after this constructor returns,
 * which replaces the loaded value.
 */
package com.taltevo.android.core.property;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取assets下的properties文件，按{@link Property}把配置项赋给子类的字段
 */
public class AssetsProperties {

    protected Properties mProperties = new Properties();

    public AssetsProperties(Context context, String path) {
        // A missing or unreadable file is only printed; the properties then stay empty and no
        // field is set.
        try (InputStream in = context.getAssets().open(path)) {
            mProperties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (Class<?> clazz = getClass(); clazz != AssetsProperties.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                Property property = field.getAnnotation(Property.class);
                if (property == null) {
                    continue;
                }
                // An empty annotation value makes the field name the key; for example, a field
                // "port" marked @Property reads the key "port".
                String key = TextUtils.isEmpty(property.value()) ? field.getName() : property.value();
                String value = mProperties.getProperty(key);
                // An absent key leaves the field at its current value; a present value is trimmed
                // before it is converted.
                if (value != null) {
                    set(field, value.trim());
                }
            }
        }
    }

    private void set(Field field, String value) {
        try {
            field.setAccessible(true);
            Class<?> type = field.getType();
            // Only String, int, long and boolean fields, boxed or not, are converted; fields of
            // any other type are skipped without notice.
            if (type == String.class) {
                field.set(this, value);
            } else if (type == int.class || type == Integer.class) {
                field.set(this, Integer.parseInt(value));
            } else if (type == long.class || type == Long.class) {
                field.set(this, Long.parseLong(value));
            } else if (type == boolean.class || type == Boolean.class) {
                // parseBoolean gives true only for "true" in any letter case, so any other text
                // sets false.
                field.set(this, Boolean.parseBoolean(value));
            }
        } catch (IllegalAccessException | NumberFormatException e) {
            // A value that doesn't parse as a number is printed and leaves that field unchanged.
            e.printStackTrace();
        }
    }
}
