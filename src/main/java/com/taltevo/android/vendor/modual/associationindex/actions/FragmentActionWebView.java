/*
 * Works out a URL and a declare flag from the action data according to the action type. It then
 * builds a WebViewFragment with them, either directly or through FragmentDelayer.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.common.OfficialActionData;
import com.taltevo.rest.common.ThirdPartActionData;
import com.taltevo.rest.launchpad.ActionType;

public class FragmentActionWebView extends FragmentActionBase{

    public FragmentActionWebView(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        String url = null;
        ActionType type = ActionType.fromCode(actionType);
        // These defaults stay in place for any type other than the two handled below, and when
        // parsing gives null: a null URL and the FALSE flag.
        byte flag = TrueOrFalseFlag.FALSE.getCode();

        switch (type){
            case THIRDPART_URL:
                ThirdPartActionData thirdPartActionData = GsonHelper.fromJson(actionData, ThirdPartActionData.class);
                if(thirdPartActionData != null){
                    url = thirdPartActionData.getUrl();
                    // Only third-party data carries its own flag, and a missing flag becomes
                    // FALSE.
                    flag = thirdPartActionData.getDeclareFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : thirdPartActionData.getDeclareFlag();
                }
                break;
            case OFFICIAL_URL:
                OfficialActionData officialActionData = GsonHelper.fromJson(actionData, OfficialActionData.class);
                if(officialActionData != null){
                    url = officialActionData.getUrl();
                    // Official URLs always use FALSE.
                    flag = TrueOrFalseFlag.FALSE.getCode();
                }
                break;
        }

        Fragment fragment;
        if (needDelay) {
            // The delayed bundle holds the URL, top padding off and the flag. The direct call
            // receives the same URL and flag.
            Bundle bundle = new Bundle();
            bundle.putString("key_target_url", url);
            bundle.putBoolean("key_is_top_padding", false);
            bundle.putByte("key_declare_flag", flag);
            fragment = FragmentDelayer.newInstance(WebViewFragment.class.getName(), bundle);
        } else {
            fragment = WebViewFragment.newInstance(url, null, false, false, flag);
        }

        return fragment;
    }
}
