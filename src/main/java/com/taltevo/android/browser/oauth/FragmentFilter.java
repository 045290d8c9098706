/*
 * Extracts the OAuth keyword from the fragment of a URL that passes WhiteListUtils.isValid and
 * returns that keyword, or the UNSUPPORT keyword.
 */
package com.taltevo.android.browser.oauth;

import android.net.Uri;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.tools.WhiteListUtils;

/**
 * <p>positive: 正向hash拦截 - 包含</p>
 */
public class FragmentFilter {

    /**
     * Returns the "--" keyword for an empty URL, one that fails the whitelist check, one with no
     * fragment, or one with no matching part.
     */
    public static String parse(String url) {

        if (Utils.isNullString(url)) {
            return Oauth.UNSUPPORT.getFragment();
        }

        Uri uri = Uri.parse(url);

        do {
            if (!WhiteListUtils.isValid(url)) {
                break;
            }

            String fragments = uri.getFragment();
            if (fragments == null) {
                break;
            }

            String[] parts = fragments.split("#");
            for (String part : parts) {
                for (Oauth oauth : Oauth.values()) {
                    if (part.endsWith(oauth.getFragment())) {
                        return oauth.getFragment();
                    }
                }
            }
        } while (false);

        return Oauth.UNSUPPORT.getFragment();
    }

}
