/*
 * Collects the settings for an enterprise-owned access device: an office address chosen on
 * AclinkChooseActivity, and a switch that sets the access type. The owner id and type travel
 * through the arguments that newInstance sets, and onCreate reads them back. The address row
 * launches the chooser with request code 21, and onActivityResult shows the "name" extra that
 * comes back. Each change of the switch posts a ChooseAlidTypeEvent on the default EventBus: the
 * ENTERPRISE code when it is checked, 0 when it is not.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.greenrobot.eventbus.EventBus;

public class RelativeEnterpriseFragment extends BaseFragment {

    public long ownerId;
    public byte ownerType;

    public TextView mTvOfficeAddress;
    public LinearLayout mOfficeAddressContainer;
    public LinearLayout mPublicAcContainer;
    public SwitchMaterial mSwitchType;

    public RelativeEnterpriseFragment() {}

    public static RelativeEnterpriseFragment newInstance(long ownerId, byte ownerType) {
        RelativeEnterpriseFragment fragment = new RelativeEnterpriseFragment();
        Bundle args = new Bundle();
        args.putLong("ownerId", ownerId);
        // These keys must match the ones onCreate reads.
        args.putByte("ownerType", ownerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 21 with an OK result updates the label. Code 21 is the one used when the
        // address row launches the chooser.
        if (resultCode == Activity.RESULT_OK && requestCode == 21) {
            mTvOfficeAddress.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the arguments from newInstance are present.
        ownerId = bundle.getLong("ownerId");
        ownerType = bundle.getByte("ownerType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_relative_enterprise, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOfficeAddressContainer = view.findViewById(R.id.office_address_container);
        mTvOfficeAddress = view.findViewById(R.id.tv_office_address);
        mPublicAcContainer = view.findViewById(R.id.public_ac_container);
        mSwitchType = view.findViewById(R.id.switch_type);
        mOfficeAddressContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The intent comes from the chooser's factory, which gets the owner type, owner id
                // and the literal 1. The selection returns through onActivityResult.
                Intent intent = AclinkChooseActivity.actionActivityForRequest(getContext(), ownerType, ownerId, 1);
                startActivityForResult(intent, 21);
            }
        });
        // Attaching the listener posts nothing. Only later changes to the checked state post, one
        // event per change.
        mSwitchType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                EventBus.getDefault().post(new ChooseAlidTypeEvent(AclinkAlidType.ENTERPRISE.getCode()));
            } else {
                EventBus.getDefault().post(new ChooseAlidTypeEvent((byte) 0));
            }
        });
    }
}
