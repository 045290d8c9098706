/*
 * Turns a URL that ends in the sign suffix keyword into a signed URL by appending the given sign
 * as a query parameter.
 */
package com.taltevo.android.browser.oauth;

import com.taltevo.android.developer.ELog;

/**
 * Processing the oauth, adding the signature, OAuth Hash Tag Helper.
 */
public class OauthHelper {

    // sign the url.
    public static final String sign(String url, String sign) {
        url = url.substring(0, url.length() - Oauth.SIGN_SUFFIX.getFragment().length() - 1);

        StringBuffer signedUrl = new StringBuffer(url);

        if (!url.contains("?")) {
            signedUrl.append("?");
        }

        if (!signedUrl.toString().endsWith("&") && !signedUrl.toString().endsWith("?")) {
            signedUrl.append("&");
        }

        signedUrl.append(sign);

        ELog.d(OauthHelper.class.getSimpleName(), "sign =========\n " + signedUrl.toString());
        return signedUrl.toString();
    }
}
