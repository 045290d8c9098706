package com.taltevo.android.group;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * A club broadcast ("group/broadcast"): the screen with the route's displayName as its title.
 */
public class BroadcastDetailActivity extends BaseFragmentActivity {
}
