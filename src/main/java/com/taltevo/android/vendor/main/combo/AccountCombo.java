/*
 * A tab combo whose page is AccountFragment, using the base arguments and visibility.
 */
package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.vendor.main.fragment.AccountFragment;

/**
 * 我的Tab：个人中心。
 */
public class AccountCombo extends BaseCombo {

    @Override
    public String getFragmentClassName() {
        return AccountFragment.class.getName();
    }
}
