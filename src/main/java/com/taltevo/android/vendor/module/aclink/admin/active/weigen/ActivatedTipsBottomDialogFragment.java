/*
 * Bottom sheet telling the user that a door access device is already activated, showing its name,
 * owner name and owner type. The creator passes the device as a JSON string under the "data"
 * argument. onCreate parses it into mDoorAccessDTO before any view exists, and onViewCreated fills
 * the views from that object. Owner type codes that map to COMMUNITY or ENTERPRISE get a label;
 * any other code, or none, leaves tv_owner_type as the layout defines it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

/**
 * 微耕门禁已激活的提示
 */
public final class ActivatedTipsBottomDialogFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreate and read in onViewCreated, so it must be parsed before the view is built.
     */
    public DoorAccessDTO mDoorAccessDTO;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String data = "";
        Bundle arguments = getArguments();
        if (null != arguments) {
            // The arguments come from newInstance; the local default is kept if the key is absent.
            data = arguments.getString("data", data);
        }
        mDoorAccessDTO = GsonHelper.fromJson(data, DoorAccessDTO.class);

        // Applied in onCreate because a dialog fragment's style has to be set before its dialog is
        // created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_dialog_activated_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView returns the view inflated in onCreateView, the same object passed in as view.
        ImageView iv_cancel = getView().findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });

        TextView tv_name = getView().findViewById(R.id.tv_name);
        String mDeviceName = mDoorAccessDTO.getName();
        // Null names show as an empty label rather than leaving the layout's text.
        tv_name.setText(mDeviceName != null ? mDeviceName : "");
        TextView tv_owner_name = getView().findViewById(R.id.tv_owner_name);
        String mOwnerName = mDoorAccessDTO.getOwnerName();
        tv_owner_name.setText(mOwnerName != null ? mOwnerName : "");

        // The label is skipped when the owner type code is null or fromCode returns null for it.
        AclinkValueOwnerType ownerType;
        if (null != mDoorAccessDTO.getOwnerType()
                && null != (ownerType = AclinkValueOwnerType.fromCode(mDoorAccessDTO.getOwnerType()))) {
            // Enum values other than these two fall through and leave the label unchanged.
            switch (ownerType) {
                case COMMUNITY:
                    TextView tv_owner_type = getView().findViewById(R.id.tv_owner_type);
                    tv_owner_type.setText("公共门禁");
                    break;
                case ENTERPRISE:
                    TextView tv_owner_type1 = getView().findViewById(R.id.tv_owner_type);
                    tv_owner_type1.setText("企业门禁");
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static shortcut to the Companion factory.
     */
    public static ActivatedTipsBottomDialogFragment newInstance(@NotNull String data) {
        return Companion.newInstance(data);
    }

    public static final class Companion {
        public Companion() {}

        public ActivatedTipsBottomDialogFragment newInstance(@NotNull String data) {
            ActivatedTipsBottomDialogFragment fragment = new ActivatedTipsBottomDialogFragment();
            // Stored under the "data" key that onCreate reads; keeping it in the arguments Bundle
            // lets it survive the fragment being recreated.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("data", data)));
            return fragment;
        }
    }
}
