/*
 * Detects vendor Android builds by reading system properties through reflection on
 * android.os.SystemProperties.get, and detects isFlyme by looking for a method on Build. isEMUI
 * and isMIUI call isPropertiesExist, which returns true as soon as any given key has a non-blank
 * value. getApiLevel calls isEMUI to decide whether to read the level property. Reflection
 * failures are printed and turned into false or 0.
 */
package com.taltevo.android.utils;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OSUtils {

    public static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    public static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    public static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";


    /**
     * 是否检测到存在EMUI相关系统属性
     *
     * @return
     */
    public static boolean isEMUI() {
        return isPropertiesExist(KEY_EMUI_VERSION_CODE);
    }

    /**
     * 是否是flyme系统
     *
     * @return
     */
    public static boolean isFlyme() {
        try {
            // getMethod throws NoSuchMethodException when the method is absent, so reaching the
            // return means it was found.
            final Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * 是否检测到存在MIUI相关系统属性
     *
     * @return
     */
    public static boolean isMIUI() {
        // Either the code property or the name property is enough.
        return isPropertiesExist(new String[]{KEY_MIUI_VERSION_CODE, KEY_MIUI_VERSION_NAME});
    }

    /**
     * 获取emui规范的API等级
     *
     * @return
     */
    public static int getApiLevel() {
        int api = 0;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            if (isEMUI()) {
                // SystemProperties.get is static, so the receiver argument is ignored.
                String property = (String) get.invoke(c, KEY_EMUI_API_LEVEL);
                if (!Utils.isNullString(property)) {
                    // A non-numeric value throws NumberFormatException, which is caught below and
                    // leaves 0.
                    api = Integer.parseInt(property);
                }
            } else if (isMIUI()) {
                // 没有api等级信息
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 means the build is not detected by isEMUI, is detected by isMIUI, or has no readable
        // level.
        return api;
    }

    /**
     * 检测系统属性是否存在
     *
     * @return
     */
    public static boolean isPropertiesExist(String... keys) {
        try {
            final Class<?> c = Class.forName("android.os.SystemProperties");
            final Method get = c.getDeclaredMethod("get", String.class);
            // An empty key list skips the loop and returns false; values made only of spaces count
            // as absent.
            for (String key : keys) {
                final String property = (String) get.invoke(c, key);
                if (property != null && !property.trim().equals("")) {
                    return true;
                }
            }
            return false;
        } catch (NoSuchMethodException nse) {
            nse.printStackTrace();
        } catch (IllegalAccessException ile) {
            ile.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }

        return false;
    }

}
