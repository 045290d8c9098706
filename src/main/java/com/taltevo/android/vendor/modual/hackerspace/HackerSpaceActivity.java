package com.taltevo.android.vendor.modual.hackerspace;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The maker zone ("park-service/maker-zone"): the screen with the route's displayName as its title.
 */
public class HackerSpaceActivity extends BaseFragmentActivity {
}
