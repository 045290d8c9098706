/*
 * Opens one fixed URL in a Custom Tab from a FragmentActivity and pre-loads that URL once the
 * browser service connects. The constructor attaches a helper fragment and registers a callback
 * that calls mayLaunchUrl on connect. open() later hands the stored intent, the same URL and a
 * fallback to the fragment. The fallback sends an ACTION_VIEW intent and, if no app can handle it,
 * opens the router error screen.
 */
package com.taltevo.android.core.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.router.RouterErrorActivity;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

public class CustomTabs {

    private CustomTabsFragment mCustomTabsHelperFragment;
    private CustomTabsIntent mCustomTabsIntent;
    private Activity mActivity;
    private String mPreWarm;

    public CustomTabs(FragmentActivity activity, String preWarm){
        // The default intent hides the URL bar while the page scrolls and shows the page title.
        this(activity, new CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .setShowTitle(true)
                .build(), preWarm);
    }

    public CustomTabs(FragmentActivity activity, CustomTabsIntent customTabsIntent, String preWarm){
        mCustomTabsHelperFragment = CustomTabsFragment.attachTo(activity);
        mCustomTabsIntent = customTabsIntent;
        mActivity = activity;
        mPreWarm = preWarm;
        mCustomTabsHelperFragment.setConnectionCallback(new CustomTabsActivityHelper.ConnectionCallback(){
            @Override
            public void onCustomTabsConnected() {
                // preWarm is the same string stored in mPreWarm, so the URL loaded ahead of time
                // is the one open() launches.
                mCustomTabsHelperFragment.mayLaunchUrl(Uri.parse(preWarm), null, null);
            }

            // A disconnect needs no handling; only the pre-load depends on the connection.
            @Override
            public void onCustomTabsDisconnected() {

            }
        });
    }

    /**
     * Used when the page is opened outside a Custom Tab. A null uri is ignored. When no activity
     * handles the view intent, the error is logged and RouterErrorActivity is shown with "error".
     */
    private final CustomTabsActivityHelper.CustomTabsFallback mCustomTabsFallback =
            new CustomTabsActivityHelper.CustomTabsFallback() {
                @Override
                public void openUri(Activity activity, Uri uri) {
                    if (uri == null) {
                        return;
                    }
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        RouterErrorActivity.actionActivity(activity, "error");
                    }
                }
            };

    /**
     * open may run before the connection callback fires; mayLaunchUrl is only a loading hint, so a
     * missed pre-load does not stop the launch.
     */
    public void open(){
        CustomTabsFragment.open(mActivity, mCustomTabsIntent, Uri.parse(mPreWarm), mCustomTabsFallback);
    }
}
