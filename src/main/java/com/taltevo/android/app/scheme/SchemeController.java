/*
 * Single entry point that turns a link or an Intent's data URI into a handled action. It asks
 * Scheme for a strategy class, builds an instance by reflection with the Activity and the raw
 * string, and returns that strategy's result.
 */
package com.taltevo.android.app.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Constructor;

public class SchemeController {

    // 统一入口
    public static boolean handle(Activity context, String scheme){
        boolean handled = false;
        Class<? extends SchemeStrategyBase> schemeClazz = Scheme.fromScheme(scheme);
        // Defensive guard; fromScheme as shown always returns a class.
        if (schemeClazz == null) {
            return handled;
        }

        SchemeStrategyBase schemeStrategy = null;
        try {
            // Every strategy class needs a public (Activity, String) constructor. If it is missing
            // or throws, the exception is printed, no strategy is built, and the method returns
            // false.
            Class<?>[] parameterTypes = {Activity.class, String.class};
            Constructor<? extends SchemeStrategyBase> constructor = schemeClazz.getConstructor(parameterTypes);
            Object[] initargs = {context, scheme};
            schemeStrategy = constructor.newInstance(initargs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (schemeStrategy != null) {
            handled = schemeStrategy.handle();
        }

        return handled;
    }

    /**
     * Returns false when the Intent or its data URI is null; otherwise the URI's full string goes
     * to handle.
     */
    public static boolean handleIntent(Activity context, Intent intent){
        if(intent != null){
            Uri uri = intent.getData();
            if(uri != null){
                return handle(context, uri.toString());
            }
        }
        return false;
    }
}
