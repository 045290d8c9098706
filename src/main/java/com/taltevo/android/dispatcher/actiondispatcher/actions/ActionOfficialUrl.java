/*
 * Opens an official link route, asking for AUTH access first when the link's host differs from a
 * cached business-entry URL. action() compares the authority of the URL in the data with the
 * authority of the URL stored under key_biz_entry_cache. If they differ and verify fails, it
 * returns without opening. Otherwise, and also when the data fails to parse, it opens the route
 * built by Action2Router.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OfficialActionData;
import com.taltevo.utils.Action2Router;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public class ActionOfficialUrl extends ActionBase {

    public ActionOfficialUrl(Activity context, byte actionType, String actionName,
                             String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }



    @Override
    void action() {

        try {
            OfficialActionData data = GsonHelper.fromJson(this.actionData, OfficialActionData.class);
            if (data != null && data.getUrl() != null) {
                Uri openUri = Uri.parse(data.getUrl());
                String openUrl;
                if (openUri == null) {
                    openUrl = "";
                } else {
                    openUrl = openUri.getAuthority();
                }
                String bizUrl = LocalPreferences.getString(context, "key_biz_entry_cache", "");
                Uri bizUri = Uri.parse(bizUrl);
                String authority;
                if (bizUri == null) {
                    authority = "";
                } else {
                    authority = bizUri.getAuthority();
                }
                // A null authority on either side skips the check. Equal hosts also skip it, so
                // only a link to a different host needs AUTH.
                if (openUrl != null && authority != null && !openUrl.equals(authority)) {
                    if (!AccessController.verify(context, new Access[]{Access.AUTH})) {
                        return;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
