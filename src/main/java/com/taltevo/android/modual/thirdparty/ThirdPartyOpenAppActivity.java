/*
 * Starts the installed app named by the packageName extra and closes at once. When no launch
 * intent exists, it shows ThirdPartyAppDownloadFragment as the whole content instead, passing on
 * the download URL extra.
 */
package com.taltevo.android.modual.thirdparty;

import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;

/**
 * Opens a third-party app ("third-party/openApp", with packageName and downloadUrl): the installed app is started,
 * else its download is offered (ThirdPartyAppDownloadFragment) under the route's displayName.
 */
public class ThirdPartyOpenAppActivity extends BaseFragmentActivity {

    public static final String KEY_PACKAGE_NAME = "packageName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra(KEY_PACKAGE_NAME);
        // A missing or empty package name skips the lookup, and the package manager gives null for
        // a package that is not installed or has no launcher activity.
        Intent launch = Utils.isNullString(packageName) ? null : getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
            // This screen closes at once, so going back does not return to an empty activity.
            finish();
            return;
        }
        setTitle(mActionBarTitle);
        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            ThirdPartyAppDownloadFragment fragment = new ThirdPartyAppDownloadFragment();
            Bundle args = new Bundle();
            args.putString(ThirdPartyAppDownloadFragment.KEY_DOWNLOAD_URL,
                    getIntent().getStringExtra(ThirdPartyAppDownloadFragment.KEY_DOWNLOAD_URL));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
