package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.Fragment;

import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OutsideUrlHandler extends BaseAssociationHandler {

    public OutsideUrlHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment;
        String url = mUri.getQueryParameter("url");
        if (!Utils.isNullString(url)) {

            // declareFlag defaults to 0 when the link lacks it or when it is not an integer. For
            // example, declareFlag=abc leaves 0.
            int declareFlag = 0;
            String declareFlagStr = mUri.getQueryParameter("declareFlag");
            if (declareFlagStr != null) {
                try {
                    declareFlag = Integer.parseInt(declareFlagStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // Encoding keeps the page URL's own ? and & out of the browser route's parameters.
                // The parsed flag is appended as its own parameter.
                fragment = Router.resolveFragment(Uri.parse("zl://browser/i?key_is_top_padding=false&url=" + URLEncoder.encode(url, "utf-8") + "&declareFlag=" + declareFlag));
                return fragment;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }
        }

        // Reached when url is empty or encoding throws.
        return new RouterErrorFragment();
    }
}
