package com.taltevo.android.vendor.modual.propertyrepair;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * The cost confirmation of a repair task ("property-repair/costconfirm"): the page, hosted by FragmentLaunch.
 */
public class CostConfirmFragment extends BaseFragment {

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, CostConfirmFragment.class.getName(), bundle);
    }
}
