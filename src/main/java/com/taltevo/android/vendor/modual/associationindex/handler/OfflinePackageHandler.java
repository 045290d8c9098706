/*
 * Builds a browser fragment for an offline package page and starts the offline apps upgrade
 * service for the link's realm. The page URL comes from url, or from entryUrl when url is empty.
 * Every other query pair except clientHandlerType and displayName is added to the extra query and
 * spliced into that URL, in the same way as for in-app links. A missing page URL or an encoding
 * failure gives a RouterErrorFragment, and a null link gives null.
 */
package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.Fragment;

import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.services.OfflineAppsUpgradeService;
import com.taltevo.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

public class OfflinePackageHandler extends BaseAssociationHandler {

    public OfflinePackageHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment = null;
        if(mUri == null){
            return fragment;
        }

        String offlinePackageUrl = mUri.getQueryParameter("url");
        if(Utils.isNullString(offlinePackageUrl)){
            offlinePackageUrl = mUri.getQueryParameter("entryUrl");
        }

        if(!Utils.isNullString(offlinePackageUrl)){
            Set<String> names = mUri.getQueryParameterNames();
            if(names != null){
                for (String name : names) {
                    if(!name.equals("url") && !name.equals("entryUrl") && !name.equals("clientHandlerType") && !name.equals("displayName")){
                        mExtraQuery += Utils.isNullString(mExtraQuery) ? "" : "&";
                        mExtraQuery += name  + "=" + mUri.getQueryParameter(name);
                    }
                }
            }
            if(!Utils.isNullString(mExtraQuery)){
                if(offlinePackageUrl.contains("?")){
                    offlinePackageUrl = offlinePackageUrl.replaceFirst("\\?", "?" + mExtraQuery + "&");
                }else if(offlinePackageUrl.contains("&")){
                    offlinePackageUrl = offlinePackageUrl.replaceFirst("&", "&" + mExtraQuery + "&");
                }else if(offlinePackageUrl.contains("#")){
                    offlinePackageUrl = offlinePackageUrl.replaceFirst("#", (offlinePackageUrl.contains("?") ? "&" : "?") + mExtraQuery + "#");
                }else {
                    offlinePackageUrl = offlinePackageUrl + "?" + mExtraQuery;
                }
            }
        }

        // The service starts before the URL check, so it runs even when no page fragment can be
        // built. realm is null when the link has none.
        String realm = mUri.getQueryParameter("realm");
        OfflineAppsUpgradeService.startService(mContext, realm);
        // Reached when the link has neither url nor entryUrl.
        if(offlinePackageUrl == null){
            return new RouterErrorFragment();
        }

        try {
            String browserUrl = "zl://browser/i?key_is_top_padding=false&url=";
            // Encodes the page URL so that its own query pairs stay inside the browser route's url
            // parameter.
            fragment = Router.resolveFragment(Uri.parse(browserUrl + URLEncoder.encode(offlinePackageUrl, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fragment = new RouterErrorFragment();
        }
        return fragment;
    }
}
