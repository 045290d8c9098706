package com.taltevo.android.pay;

import com.taltevo.android.pay.base.BaseFragmentActivity;

/**
 * The base of the pay screens: the pay module's screen base with its progress dialog.
 */
public class ZlPayBaseFragmentActivity extends BaseFragmentActivity {
}
