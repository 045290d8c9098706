package com.taltevo.android.modual.thirdparty;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Opens a third-party app ("third-party/openApp"): the screen with the route's displayName as its title.
 */
public class ThirdPartyOpenAppActivity extends BaseFragmentActivity {
}
