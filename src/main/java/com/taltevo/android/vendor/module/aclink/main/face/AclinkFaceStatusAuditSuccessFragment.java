/*
 * Shows the face-audit success screen and closes the hosting activity when the finish button is
 * tapped. Instances come from newInstance, which delegates to the static Companion factory;
 * onCreateView inflates the layout and onViewCreated wires the button.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.button.MaterialButton;

/**
 * 审核成功提示 - 界面
 */
public final class AclinkFaceStatusAuditSuccessFragment extends BaseFragment {

    /**
     * Holds the factory method; the class-level static newInstance forwards here, so both paths
     * return a new fragment with no arguments.
     */
    public static final class Companion {
        public Companion() {
        }

        public final AclinkFaceStatusAuditSuccessFragment newInstance() {
            return new AclinkFaceStatusAuditSuccessFragment();
        }
    }

    public static final Companion Companion = new Companion();

    public static AclinkFaceStatusAuditSuccessFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_face_status6, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view inflated in onCreateView, the same one passed in, so the
        // lookup is unchanged.
        view = getView();
        MaterialButton button = view.findViewById(R.id.btn_finish);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Finishes the whole activity rather than popping this fragment.
                requireActivity().finish();
            }
        });
    }
}
