/*
 * Runs access checks. For each requested Access it builds the mapped strategy class by reflection,
 * passing the caller's Context and the optional redundancy string, and then calls verify on it.
 * The array form checks entries in order and stops at the first failure. A reflection error is
 * printed and treated as a strategy that could not be built.
 */
package com.taltevo.android.access;

import android.content.Context;

public class AccessController {
    public static boolean verify(Context context, Access access) {
        return verify(context, access, null);
    }

    /**
     * If the strategy cannot be built, for example because the constructor is missing or throws,
     * the result is false rather than an exception. A null access throws NullPointerException at
     * getClazz.
     */
    public static boolean verify(Context context, Access access, String redundancy) {
        AccessStrategyBase accessStrategy = null;
        Class clazz = access.getClazz();
        if (null != clazz) {
            try {
                accessStrategy = (AccessStrategyBase) clazz.getConstructor(Context.class, String.class).newInstance(context, redundancy);
            } catch (Exception e) {
                e.printStackTrace();
                accessStrategy = null;
            }
        }

        return null != accessStrategy ? accessStrategy.verify() : false;
    }

    public static boolean verify(Context context, Access[] access) {
        return verify(context, access, null);
    }

    /**
     * Every entry before the last must pass, and the last entry's verify result is returned as it
     * is. For example, with {AUTH, SERVICE}, if AUTH fails, false is returned and SERVICE is never
     * built. An entry whose strategy cannot be built is skipped. If that entry is the last one,
     * the loop ends and false is returned. A null or empty array also gives false.
     */
    public static boolean verify(Context context, Access[] access, String redundancy) {
        if (access != null) {
            for(int i = 0; i < access.length; ++i) {
                AccessStrategyBase accessStrategy = null;
                Class clazz = access[i].getClazz();
                if (null != clazz) {
                    try {
                        accessStrategy = (AccessStrategyBase)clazz.getConstructor(Context.class, String.class).newInstance(context, redundancy);
                    } catch (Exception e) {
                        e.printStackTrace();
                        accessStrategy = null;
                    }

                    if (null != accessStrategy) {
                        if (i >= access.length - 1) {
                            return accessStrategy.verify();
                        }

                        if (!accessStrategy.verify()) {
                            return false;
                        }
                    }
                }
            }
        }

        return false;
    }
}
