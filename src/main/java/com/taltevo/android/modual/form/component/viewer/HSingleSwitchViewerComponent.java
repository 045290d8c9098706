/*
 * Shows a read-only single-choice form field in a horizontal row. createView parses the field's
 * value JSON and its extra-config JSON. When the config is "selectUser", it shows the chosen
 * person's name and avatar, and tapping the row opens their contact card; otherwise it shows the
 * chosen option text. If nothing was chosen, a placeholder is shown and mContentEmpty is set,
 * which isContentEmpty later returns. The view fields are assigned only in createView, so
 * getTitleViewWidth and updateTitleViewWidth must run after it.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

public class HSingleSwitchViewerComponent extends BaseComponent {
    public TextView mTvTitle;
    public TextView mTvValue;

    public View mLayoutUser;
    public TextView mTvUser;
    public NetworkImageView mIvAvatar;

    /**
     * Starts false and is set to true only in createView, when the placeholder text is shown;
     * isContentEmpty returns it as is.
     */
    public boolean mContentEmpty = false;

    public HSingleSwitchViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        View root = mLayoutInflator.inflate(R.layout.form_component_viewer_singleswitch_horizontal, null, false);

        mTvTitle = (TextView) root.findViewById(R.id.tv_title);
        mTvValue = (TextView) root.findViewById(R.id.tv_value);
        mLayoutUser = root.findViewById(R.id.layout_user);
        mTvUser = (TextView) root.findViewById(R.id.tv_username);
        mIvAvatar = (NetworkImageView) root.findViewById(R.id.iv_avatar);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        // If the value JSON is missing, null or unparseable, an empty value object is used
        // instead, so the branches below can call its getters without checking the object for
        // null.
        PostGeneralFormRadioValue fieldValue;
        try {
            fieldValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            if (fieldValue == null) {
                fieldValue = new PostGeneralFormRadioValue();
            }
        } catch (Exception e) {
            fieldValue = new PostGeneralFormRadioValue();
            e.printStackTrace();
        }

        // The extra config gets the same fallback, but a parse failure here is dropped without
        // printing a stack trace.
        GeneralFormRadioDTO fieldValueDTO;
        try {
            fieldValueDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
            if (fieldValueDTO == null) {
                fieldValueDTO = new GeneralFormRadioDTO();
            }
        } catch (Exception e) {
            fieldValueDTO = new GeneralFormRadioDTO();
        }

        // Only the exact string "selectUser" switches to the person display; a null config or any
        // other string falls through to the plain text branch.
        if (fieldValueDTO.getOptionsConfig() != null && fieldValueDTO.getOptionsConfig().equals("selectUser")) {
            // Declared final so the click listener below can capture it.
            final PostGeneralFormValueUser selectedUser = fieldValue.getUser();
            if (selectedUser != null) {
                mLayoutUser.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);
                mTvUser.setText(selectedUser.getContactName());
                RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, selectedUser.getAvatar());
            } else {// selectedUser==null 表示还没选择人
                mLayoutUser.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);
                mTvValue.setText(R.string.form_empty);
                mContentEmpty = true;
            }

            // 点击整行，弹出人员名片信息
            root.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // With no person chosen, a click does nothing. Otherwise the contact card
                    // opens with the person's ids, and a null organization id is passed as 0 so it
                    // is not unboxed from null.
                    if (selectedUser != null) {
                        ContactInfoFragment.newInstance(mContext, selectedUser.getTargetId(), selectedUser.getDetailId(),
                                LocalPreferences.getAccount(mContext), false, selectedUser.getOrganizationId()==null?0:selectedUser.getOrganizationId());
                    }
                }
            });
        } else {// 单选
            mLayoutUser.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);

            // Null or empty text, as judged by Utils.isNullString, shows the placeholder and marks
            // the content empty.
            if (Utils.isNullString(fieldValue.getText())) {
                mTvValue.setText(R.string.form_empty);
                mContentEmpty = true;
            } else {
                mTvValue.setText(fieldValue.getText());
            }
        }

        return root;
    }

    @Override
    public int getTitleViewWidth() {
        // measure(0, 0) passes UNSPECIFIED specs with size 0, so the measured width is the title's
        // natural text width, not limited by any parent; the caller can compare this width across
        // rows.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        // The base class records the width first, then the title TextView is fixed to it so the
        // rows line up.
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }

    @Override
    public boolean isContentEmpty() {
        return mContentEmpty;
    }
}
