/*
 * Handles a tab of unknown type: it reports itself invisible and names a placeholder fragment
 * class.
 */
package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.base.TodoFragment;

/**
 * 本版本不认识的Tab类型：不显示。
 */
public class UnSupportCombo extends BaseCombo {

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getFragmentClassName() {
        return TodoFragment.class.getName();
    }
}
