package com.taltevo.android.vendor.modual.communicationhall;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The park's exchange hall ("park-service/exchange-hall"): the screen with the route's displayName as its title.
 */
public class CommunicationHallActivity extends BaseFragmentActivity {
}
