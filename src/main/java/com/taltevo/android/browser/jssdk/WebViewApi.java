/*
 * Lets a page control the hosting activity's chrome: it can hide or show the navigation bar and
 * menu, set the title, close the window, or close it after routing elsewhere. It can also install
 * menu items whose clicks are reported back to the page. configMenuList and replaceMenuWithItems
 * hand parsed MenuConfig items to a WebViewActivity host and keep one long-lived JsContext,
 * tracked in mJsContextId and tagged OPTION_MENU_CLICK. The receiver registered in the constructor
 * and removed in onRecycle turns each menu-click broadcast into a callback on that context, but
 * only while the host activity is resumed.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.navigator.MenuConfig;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebViewApi extends ApiWrapper {

    private final String TAG = WebViewApi.class.getSimpleName();

    /**
     * Marks the menu-click context; the receiver finds it by scanning optionIds for this tag, not
     * through mJsContextId.
     */
    private final String OPTION_MENU_CLICK = "menu_click";

    /**
     * Id of the current menu-click context; 0 until menus are first configured, and replaced on
     * every configuration.
     */
    private int mJsContextId;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and other actions are ignored; the action is compared without regard to
            // case.
            if(intent == null || !intent.getAction().equalsIgnoreCase("com.taltevo.android.fcvcpark.localaction.webview_menu_click")){
                return;
            }

            ELog.d(TAG, "onReceive, action = " + intent.getAction());

            // Only the page in front handles menu clicks; pages left in the back stack ignore them.
            if (getActivity() instanceof LifecycleOwner
                    && !((LifecycleOwner) getActivity()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }

            // Every stored context tagged OPTION_MENU_CLICK gets the click; older ones are expired
            // on reconfiguration, so normally only the one in mJsContextId remains.
            for(Map.Entry<Integer, String> entry : optionIds.entrySet()) {
                if (entry.getValue() != null && entry.getValue().equalsIgnoreCase(OPTION_MENU_CLICK)) {
                    JsContext jsContext = getJsContext(entry.getKey());
                    if (jsContext == null) {
                        continue;
                    }

                    // A broadcast without an index extra reports index 0.
                    int index = intent.getIntExtra("index",0);
                    JSONObject json = new JSONObject();
                    json.put("index",index);
                    // The context is not expired here, so each later click is delivered to the
                    // same page callback.
                    jsContext.callback(json, false);
                }
            }
        }
    };

    public WebViewApi(FeatureProxy fp) {
        super(fp);

        // Same action string that onReceive checks; unregistered again in onRecycle.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(mReceiver, new IntentFilter("com.taltevo.android.fcvcpark.localaction.webview_menu_click"));
    }

    @Override
    protected void onRecycle(){
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        super.onRecycle();
    }

    @Deprecated
    @JsInterface(RunOnType.UI_THREAD)
    public void hideNavbar() {
        // A WebViewActivity host hides its own navigation bar; any other host is cast to
        // AppCompatActivity and its support action bar, when present, is hidden.
        if (getActivity() != null) {
            if(getActivity() instanceof WebViewActivity){
                ((WebViewActivity) getActivity()).hideNavigationBar();
            }else {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            }
        }
    }

    @Deprecated
    @JsInterface(RunOnType.UI_THREAD)
    public void showNavbar() {
        // Mirrors hideNavbar: the WebViewActivity host shows its own bar, while other hosts show
        // the support action bar.
        if (getActivity() != null) {
            if(getActivity() instanceof WebViewActivity){
                ((WebViewActivity) getActivity()).showNavigationBar();
            }else {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
            }
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void closeWindow() {
        if (getActivity() != null) {
            // Finishes the host without answering the page.
            getActivity().finish();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void closeWindowAndRouteTo(final JsContext jsContext) {
        try {
            JSONObject json = jsContext.getArg();
            // A JSONException while reading the route is only printed, so in that case the page
            // gets no reply.
            String pathAndQuery = json.getString("route");
            Router.open(getActivity(), pathAndQuery, new RouterCallback() {
                @Override
                public void notFound(Context context, Uri uri) {
                    jsContext.fail();
                }

                @Override
                public void beforeOpen(Context context, Uri uri) {

                }

                @Override
                public void afterOpen(Context context, Uri uri) {
                    // The current window closes only after the route has opened; notFound and
                    // error leave it open and fail the call.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void error(Context context, Uri uri, Throwable e) {
                    jsContext.fail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void hideMenu() {
        if (getActivity() != null) {
            // Only a WebViewActivity host has a menu to hide; other hosts ignore the call.
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).hideMenu();
            }
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void showMenu() {
        if (getActivity() != null) {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).showMenu();
            }
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void configMenuList(JsContext jsContext) {
        if (getActivity() == null) {
            return;
        }

        JSONObject jsonObject =  jsContext.getArg();
        // Without a configs array nothing changes and the previous click context is kept.
        JSONArray jsonArray = jsonObject.optJSONArray("configs");
        if(jsonArray != null){
            List<MenuConfig> items = new ArrayList<>();
            int len = jsonArray.length();
            for(int i = 0; i < len ; i++){
                // An entry that raises JSONException is skipped with a printed stack trace; the
                // remaining entries are still parsed.
                try {
                    JSONObject configJson = jsonArray.getJSONObject(i);
                    if(configJson == null){
                        continue;
                    }

                    MenuConfig menuConfig = GsonHelper.fromJson(configJson.toString(), MenuConfig.class);
                    items.add(menuConfig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Other hosts skip the menu update but still get the click context registered below.
            if(getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).configMenus(items);
            }

            // The previous menu-click context is expired before the new one is stored, so clicks
            // reach only the callback from the latest configuration; on first use the id expired
            // is still 0.
            expiredJsContext(mJsContextId);
            mJsContextId = contextIdGenerator();
            newJsContext(mJsContextId, jsContext, OPTION_MENU_CLICK);
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void replaceMenuWithItems(JsContext jsContext) {
        if (getActivity() == null) {
            return;
        }

        JSONObject jsonObject =  jsContext.getArg();
        JSONArray jsonArray = jsonObject.optJSONArray("configs");
        if(jsonArray != null){
            List<MenuConfig> items = new ArrayList<>();
            int len = jsonArray.length();
            for(int i = 0; i < len ; i++){
                try {
                    JSONObject configJson = jsonArray.getJSONObject(i);
                    if(configJson == null){
                        continue;
                    }

                    MenuConfig menuConfig = GsonHelper.fromJson(configJson.toString(), MenuConfig.class);
                    items.add(menuConfig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Uses replaceMenus instead of configMenus; parsing and click registration are the
            // same as in configMenuList.
            if(getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).replaceMenus(items);
            }

            expiredJsContext(mJsContextId);
            mJsContextId = contextIdGenerator();
            newJsContext(mJsContextId, jsContext, OPTION_MENU_CLICK);
        }
    }

    @Deprecated
    @JsInterface(RunOnType.UI_THREAD)
    public void configTitle(JsContext jsContext) {
        try {
            if (getActivity() != null) {
                // Sets the title on the host's support action bar; nothing happens when there is
                // no such bar.
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    JSONObject json = jsContext.getArg();
                    actionBar.setTitle(json.getString("title"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
