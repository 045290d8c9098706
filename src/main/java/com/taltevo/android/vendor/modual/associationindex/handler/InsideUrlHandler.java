package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.Fragment;

import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InsideUrlHandler extends BaseAssociationHandler {

    public InsideUrlHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment = null;
        String insideUrl = mUri.getQueryParameter("url");
        if(Utils.isNullString(insideUrl)){
            return fragment;
        }
        String appId = mUri.getQueryParameter("appId");
        if(!Utils.isNullString(appId)){
            // Puts an ampersand only between pairs. For example, an empty starting query plus
            // appId=7 gives appId=7.
            mExtraQuery += mExtraQuery.length() == 0 ? "" : "&";
            mExtraQuery += "appId" + "=" + appId;
        }

        String locationType = mUri.getQueryParameter("locationType");
        if(!Utils.isNullString(locationType)){
            mExtraQuery += mExtraQuery.length() == 0 ? "" : "&";
            mExtraQuery += "locationType" + "=" + locationType;
        }

        String sceneType = mUri.getQueryParameter("sceneType");
        if(!Utils.isNullString(sceneType)){
            mExtraQuery += mExtraQuery.length() == 0 ? "" : "&";
            mExtraQuery += "sceneType" + "=" + sceneType;
        }

        if(!Utils.isNullString(mExtraQuery)){
            if(insideUrl.contains("?")){
                insideUrl = insideUrl.replaceFirst("\\?", "?" + mExtraQuery + "&");
            }else if(insideUrl.contains("&")){
                insideUrl = insideUrl.replaceFirst("&", "&" + mExtraQuery + "&");
            }else if(insideUrl.contains("#")){
                insideUrl = insideUrl.replaceFirst("#", (insideUrl.contains("?") ? "&" : "?") + mExtraQuery + "#");
            }else {
                insideUrl = insideUrl + "?" + mExtraQuery;
            }
        }
        String browserUrl = "zl://browser/i?key_is_top_padding=false&url=";
        try {
            // Encoding stops the page URL's own ? and & from being read as parameters of the
            // browser route. If UTF-8 is reported unsupported, the raw URL is appended instead.
            fragment = Router.resolveFragment(Uri.parse(browserUrl + URLEncoder.encode(insideUrl, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            fragment = Router.resolveFragment(Uri.parse(browserUrl + insideUrl));
        }
        return fragment;
    }
}
