/*
 * Decodes the door from its argument in onCreate and fills two text fields in onViewCreated. A
 * fixed placeholder text is shown wherever a value is missing or empty.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Shows the company and office address of one enterprise door, decoded from a DoorAccessDTO JSON
 * string passed in the arguments.
 */
public class EnterpriseMsgFragment extends BaseFragment {

    /**
     * Stays null when Utils.isNullString rejects the argument. onViewCreated then shows the
     * placeholder in both fields.
     */
    public DoorAccessDTO mDoorAccessDTO;

    /**
     * The JSON is kept in the arguments bundle, so it comes back with the fragment when the system
     * recreates it.
     */
    public static EnterpriseMsgFragment newInstance(String json) {
        EnterpriseMsgFragment fragment = new EnterpriseMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance under the key json.
        String json = getArguments().getString("json");
        if (!Utils.isNullString(json)) {
            mDoorAccessDTO = GsonHelper.fromJson(json, DoorAccessDTO.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_enterprise_msg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The company name falls back from the owner name to the organization name when the owner
        // name is null or empty. If both are empty, the placeholder shows.
        String company = mDoorAccessDTO == null ? null : mDoorAccessDTO.getOwnerName();
        if (TextUtils.isEmpty(company) && mDoorAccessDTO != null) {
            company = mDoorAccessDTO.getOrganizationName();
        }
        ((TextView) view.findViewById(R.id.tv_company)).setText(TextUtils.isEmpty(company) ? "无" : company);
        // The address has no fallback.
        String address = mDoorAccessDTO == null ? null : mDoorAccessDTO.getAddress();
        ((TextView) view.findViewById(R.id.tv_office_address)).setText(TextUtils.isEmpty(address) ? "无" : address);
    }
}
