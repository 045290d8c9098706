/*
 * Shared base for the entry forms. Subclasses bind views, validate and build a command, and
 * commit() sends that command through the hosting SettleApplyActivity.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

public abstract class SettleApplyBaseFragment extends BaseFragment {

    protected abstract void initViews();
    protected abstract boolean checkValid();
    protected abstract EnterpriseApplyEntryCommand packageCmd();
    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        // initViews runs before super.onViewCreated, once the layout view has been created.
        initViews();
        super.onViewCreated(view, savedInstanceState);
    }

    public void commit() {
        if (checkValid() && getActivity() instanceof SettleApplyActivity) {
            EnterpriseApplyEntryCommand cmd = packageCmd();
            ((SettleApplyActivity) getActivity()).request(cmd);
        }
    }

}
