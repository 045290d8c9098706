/*
 * Parking fragment whose submit button calls applyCard from ParkFragment. Creation and view
 * inflation are left entirely to the parent class.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;

public class ApplyCardFragment extends ParkFragment {


    /**
     * Stores args as the fragment arguments, which the framework keeps across re-creation.
     */
    public static ApplyCardFragment newInstance(Bundle args) {
        ApplyCardFragment fragment = new ApplyCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached after super.onViewCreated, so the parent's view setup runs
        // first.
        mSubmit.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Only the tv_submit id is handled, and clicks from any other view do nothing.
            switch (v.getId()) {
                case R.id.tv_submit:
                    applyCard();
                    break;
            }
        }
    };

}
