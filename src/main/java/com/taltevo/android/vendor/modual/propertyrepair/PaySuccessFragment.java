/*
 * Shows the payment-success page of a repair bill, with its title and a finish button. Pressing
 * the button sets RESULT_OK on the host activity and then finishes it, so a screen that opened it
 * through PaySuccessActivity.actionActivityForResult gets success back under request code 10001.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The page after a repair bill is paid: the payment succeeded; "完成" closes it with RESULT_OK so
 * that the task's page reloads.
 */
public class PaySuccessFragment extends BaseFragment {

    /**
     * Opens the page with the caller's bundle, unlike PaySuccessActivity, which passes no bundle
     * and waits for a result.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, PaySuccessFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_property_repair_pay_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.property_repair_pay_success);
        view.findViewById(R.id.btn_finish).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The result is set before finish because a result set after the activity has
                // finished is not delivered.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }
}
