/*
 * Lists the fragment keywords that mark a URL for OAuth handling, each tied to the strategy class
 * that handles it. fromFragment runs the whole URL through FragmentFilter and returns the matching
 * class, which OauthController then creates through reflection.
 */
package com.taltevo.android.browser.oauth;

import com.taltevo.android.browser.oauth.impl.OauthRedirect;
import com.taltevo.android.browser.oauth.impl.OauthServiceRedirect;
import com.taltevo.android.browser.oauth.impl.OauthSignSuffix;
import com.taltevo.android.browser.oauth.impl.OauthUnsupport;
import com.taltevo.android.utils.Utils;

/*
 * Oauth hash tag style
 */
public enum Oauth {
    /**
     * FragmentFilter matches these keywords as suffixes of fragment parts, so their order decides
     * which one wins when a part ends with more than one.
     */
    UNSUPPORT(1, "--", OauthUnsupport.class),
    OAUTH2_REDIRECT(2, "oauth2_redirect", OauthRedirect.class),
    SERVICE_REDIRECT(3, "zlservice_redirect", OauthServiceRedirect.class),
    SIGN_SUFFIX(4, "sign_suffix", OauthSignSuffix.class);

    private Class<? extends OauthStrategyBase> oauthImpl;
    private int code;
    private String fragment;
    Oauth(int code, String fragment, Class<? extends OauthStrategyBase> oauthImpl) {
        this.code = code;
        this.fragment = fragment;
        this.oauthImpl = oauthImpl;
    }

    public String getFragment() {
        return fragment;
    }

    /**
     * The argument is the full URL, not just its fragment. FragmentFilter returns only a
     * constant's keyword, so the loop finds a match; an unmatched URL comes back as "--", which
     * maps to OauthUnsupport.
     */
    public static Class<? extends OauthStrategyBase> fromFragment(String fragment) {

        String parseFragment = FragmentFilter.parse(fragment);
        if (Utils.isNullString(parseFragment)) {
            return null;
        }

        for (Oauth oauth : Oauth.values()) {
            // parse the fragment, no contains.
            if (oauth.fragment.equalsIgnoreCase(parseFragment)) {
                return oauth.oauthImpl;
            }
        }
        return OauthUnsupport.class;
    }

}
