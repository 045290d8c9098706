/*
 * Ties a Custom Tabs service connection to a host activity through a fragment with no view.
 * attachTo finds or adds the fragment under a fixed tag, so repeated calls reuse the same
 * instance. onStart binds the service and onStop unbinds it, so mayLaunchUrl and the connection
 * callback act on a connection that exists only while the activity is started. open is static and
 * works without the fragment.
 */
package com.taltevo.android.core.customtabs;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

import java.util.List;

/**
 * 无界面的 Fragment：随所在 Activity 的生命周期绑定与解绑 Custom Tabs 服务。
 */
public class CustomTabsFragment extends Fragment {
    private static final String TAG = "CustomTabsFragment";

    private final CustomTabsActivityHelper mCustomTabsActivityHelper = new CustomTabsActivityHelper();

    public static CustomTabsFragment attachTo(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking up by TAG first reuses a fragment that was added earlier, instead of adding a
        // second one.
        CustomTabsFragment fragment = (CustomTabsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new CustomTabsFragment();
            // commitNow adds the fragment at once, so it is in the manager before attachTo returns
            // and the next lookup by TAG finds it.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static void open(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                            CustomTabsActivityHelper.CustomTabsFallback fallback) {
        CustomTabsActivityHelper.openCustomTab(activity, customTabsIntent, uri, fallback);
    }

    public void setConnectionCallback(CustomTabsActivityHelper.ConnectionCallback connectionCallback) {
        mCustomTabsActivityHelper.setConnectionCallback(connectionCallback);
    }

    /**
     * The helper is bound only between this fragment's onStart and onStop, and its answer is
     * returned unchanged.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        return mCustomTabsActivityHelper.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireActivity can be called here because onStart runs only while the fragment is
        // attached.
        mCustomTabsActivityHelper.bindCustomTabsService(requireActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mCustomTabsActivityHelper.unbindCustomTabsService(requireActivity());
    }
}
