/*
 * A tab combo whose page is ApplicationTabFragment, opened with the tab's server config and name
 * and with the local-config flag set to false.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;

/**
 * 应用Tab：由{@link ApplicationTabFragment}按配置里的路由打开应用的页。
 */
public class ApplicationCombo extends BaseCombo {

    @Override
    public String getFragmentClassName() {
        return ApplicationTabFragment.class.getName();
    }

    @Override
    public Bundle getArguments() {
        // Builds on the base bundle, so the display name, param and index flag stay; the config
        // and name are added again under the fragment's own keys.
        Bundle bundle = super.getArguments();
        bundle.putString(ApplicationTabFragment.KEY_APPLICATION_CONFIG, mData);
        bundle.putString(ApplicationTabFragment.KEY_ACTIONBAR_TITLE, mName);
        bundle.putBoolean(ApplicationTabFragment.KEY_LOCAL_CONFIG, false);
        return bundle;
    }
}
