/*
 * Shows a password in a bottom sheet, one character per cell. Companion.newInstance passes the
 * password as the "password" argument, and onCreate reads it into mPassword. onViewCreated then
 * inflates one text view per character into the container row, and the cancel icon dismisses the
 * sheet. The fragment must be created through newInstance, or no argument exists and the row stays
 * empty.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ShowOriginalPasswordBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreate and read in onViewCreated, so onCreate must run first.
     */
    public String mPassword;

    public static final Companion Companion = new Companion();

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // A missing bundle yields null and a missing key yields the default "". Both end as ""
        // after the check below, which makes onViewCreated add no cells.
        this.mPassword = arguments != null ? arguments.getString("password", "") : null;
        if (this.mPassword == null) {
            this.mPassword = "";
        }
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme argument changes the sheet's
        // look.
        this.setStyle(0, com.taltevo.android.vendor.module.aclink.R.style.AppBottomSheetDialogTheme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.aclink_fragment_dialog_show_original_password, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) this.getView().findViewById(R.id.iv_cancel)).setOnClickListener(new MildClickListener() {
            public void onMildClick(View v) {
                ShowOriginalPasswordBottomDialogFragment.this.dismiss();
            }
        });
        // Guard that only trips if onCreate never set the field. In that case it throws instead of
        // continuing with null.
        CharSequence mPassword = this.mPassword;
        if (mPassword == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPassword");
            throw null;
        }
        boolean notEmpty;
        if (mPassword.length() > 0) {
            notEmpty = true;
        } else {
            notEmpty = false;
        }

        if (notEmpty) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            int pwdLength = mPassword.length();

            // one text view per password character
            for (int index = 0; index < pwdLength; ++index) {
                View textView = inflater.inflate(R.layout.aclink_layout_password_text, null);
                TextView charText = textView instanceof TextView ? (TextView) textView : null;
                // Each cell is 56dp tall.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(this.getContext(), 56.0F));

                // Margins fall only between cells. For "1234" the first three cells get an 8dp
                // right margin and the last gets 0, so the row has no trailing gap when centred.
                if (index != mPassword.length() - 1) {
                    layoutParams.rightMargin = DensityUtils.dp2px(this.getContext(), 8.0F);
                } else {
                    layoutParams.rightMargin = 0;
                }

                layoutParams.gravity = Gravity.CENTER;
                if (charText != null) {
                    charText.setText(String.valueOf(mPassword.charAt(index)));
                }

                ((LinearLayout) this.getView().findViewById(R.id.original_password_container)).addView(charText, layoutParams);
            }
        }
    }

    /**
     * Static shortcut to Companion.newInstance, so callers need not go through the Companion
     * field.
     */
    public static final ShowOriginalPasswordBottomDialogFragment newInstance(String password) {
        return ShowOriginalPasswordBottomDialogFragment.Companion
                .newInstance(password);
    }

    public static final class Companion {

        /**
         * password must be non-null. It is stored under the same "password" key that onCreate
         * reads back.
         */
        public final ShowOriginalPasswordBottomDialogFragment newInstance(String password) {
            Intrinsics.checkParameterIsNotNull(password, "password");
            Bundle arguments = BundleKt.bundleOf(TuplesKt.to("password", password));
            ShowOriginalPasswordBottomDialogFragment fragment = new ShowOriginalPasswordBottomDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
