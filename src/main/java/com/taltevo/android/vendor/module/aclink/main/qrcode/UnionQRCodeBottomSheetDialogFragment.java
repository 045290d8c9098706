/*
 * Shows a bottom sheet built from the aclink_dialog_one_in_all layout, whose only wired control,
 * the iv_cancel view, closes the sheet. The view is inflated in onCreateView and the close
 * listener is attached afterwards in onViewCreated, once the fragment holds that view.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class UnionQRCodeBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attaching is left to the dialog
        // fragment, hence false.
        View view = inflater.inflate(R.layout.aclink_dialog_one_in_all, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view that onCreateView just produced, so iv_cancel must exist in
        // that layout or this line throws.
        getView().findViewById(R.id.iv_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
