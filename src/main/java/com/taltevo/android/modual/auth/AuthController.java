/*
 * Resolves a community type code to an auth strategy and runs it, reporting whether auth was
 * entered.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;

public class AuthController {
    public static boolean auth(Activity activity, String namespaceCommunityType) {
        return auth(activity, namespaceCommunityType, false);
    }


    /**
     * Returns false for an unknown code, a missing class or a failed construction; a null code,
     * for instance, makes fromCode return null, so no strategy is started.
     */
    public static boolean auth(Activity activity, String namespaceCommunityType, boolean isRegist) {
        boolean isGoIntoAuth = false;

        Auth auth = Auth.fromCode(namespaceCommunityType);

        if (auth == null) {
            isGoIntoAuth = false;
        } else {
            Class<? extends AuthStrategyBase> authImpl;
            if (isRegist) {
                authImpl = auth.getRegistAuthImpl();
            } else {
                authImpl = auth.getAuthImpl();
            }

            if (authImpl == null) {
                isGoIntoAuth = false;
            } else {
                AuthStrategyBase authStrategyBase = null;
                try {
                    // Reflection needs a public (Activity, String) constructor; the data argument
                    // is always an empty string, and any exception, including one thrown inside
                    // the constructor, is printed and leaves the strategy null.
                    authStrategyBase = authImpl.getConstructor(Activity.class, String.class).newInstance(activity, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (authStrategyBase == null) {
                    isGoIntoAuth = false;
                } else {
                    isGoIntoAuth = authStrategyBase.auth();
                }
            }
        }


        return isGoIntoAuth;
    }

}
