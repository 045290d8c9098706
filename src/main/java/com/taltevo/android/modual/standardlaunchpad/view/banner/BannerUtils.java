/*
 * Opens a banner's target by forwarding its router, first adding the banner name as a URL-encoded
 * displayName query parameter when both the router and the name are non-empty.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.banner.BannerDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BannerUtils {

    public static void gotoBannerDetail(Context ctx ,BannerDTO dto) {
        if (dto != null){
            String router = dto.getRouter();
            String displayName = dto.getName();
            if (!Utils.isNullString(router) && !Utils.isNullString(displayName)) {
                try {
                    // The separator depends on the router: "/a" becomes "/a?displayName=...",
                    // "/a?x=1" becomes "/a?x=1&displayName=...", and "/a?x=1&" gets no extra "&".
                    router = router + (router.contains("?") ? router.endsWith("&") ? "" : "&" : "?") + "displayName=" + URLEncoder.encode(displayName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The router is forwarded unchanged when the parameter can't be added, including when
            // encoding throws.
            ModuleDispatchingController.forward(ctx, null, router);
        }
    }
}
