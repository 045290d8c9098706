/*
 * Maps a link string to the strategy class that should handle it, by prefix. Each constant pairs a
 * prefix with a subclass of SchemeStrategyBase and an on/off switch, and fromScheme scans the
 * constants in declaration order, returning the class of the first enabled match.
 */
package com.taltevo.android.app.scheme;

import com.taltevo.android.app.scheme.impl.ActivityScheme;
import com.taltevo.android.app.scheme.impl.BrowserScheme;
import com.taltevo.android.app.scheme.impl.MessageScheme;
import com.taltevo.android.app.scheme.impl.RouterScheme;
import com.taltevo.android.app.scheme.impl.UnsupportScheme;
import com.taltevo.android.utils.Utils;

public enum Scheme {

    /**
     * Declaration order matters, because fromScheme returns the first enabled constant whose
     * prefix the link starts with.
     */
    UNSUPPORT(1, "--", UnsupportScheme.class, true),
    ZL_BROWSER(4, "zl://browser", BrowserScheme.class, true),
    ZL_ACTIVITY(6, "zl-999918://activity/", ActivityScheme.class, true),
    //zl-999918://message/open-session?uid=...
    ZL_MESSAGE(7, "zl-999918://message/", MessageScheme.class, true),

    ZL_ENTERPRISE_BULLETIN(8,"zl-999918://enterprise-bulletin/", RouterScheme.class, true);

    private String scheme;
    private Class<? extends SchemeStrategyBase> schemeImpl;
    /**
     * Only constants with this flag set can be matched; a disabled constant is skipped, as if its
     * prefix were absent.
     */
    private boolean switcher = false;

    /**
     * The numeric type is accepted but not stored, so it does not affect matching.
     */
    Scheme(int type, String scheme, Class<? extends SchemeStrategyBase> clazz, boolean switcher) {
        this.scheme = scheme;
        this.schemeImpl = clazz;
        this.switcher = switcher;

    }

    public String getScheme() {
        return scheme;
    }

    public static Class<? extends SchemeStrategyBase> fromScheme(String scheme) {
        if (!Utils.isNullString(scheme)) {
            for (Scheme item : Scheme.values()) {
                if (scheme.startsWith(item.scheme) && item.switcher) {
                    return item.schemeImpl;
                }
            }
            return UnsupportScheme.class;
        }
        return UnsupportScheme.class;
    }
}
