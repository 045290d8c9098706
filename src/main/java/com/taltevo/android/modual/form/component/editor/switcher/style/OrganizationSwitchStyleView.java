/*
 * Shows a form field whose value is an enterprise chosen on a separate screen, held in
 * mEnterpriseDTO. getView fills the result text from the stored radio value JSON, reading its
 * value as the id and its text as the name. A click starts AuthChooseEnterpriseActivity through
 * the owning component. onActivityResult reads the chosen enterprise from the result intent,
 * updates the text and notifies the owner. isInputEmpty depends only on the id; checkInput uses it
 * for required fields, and getFieldValue writes the name and id back as radio value JSON.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

/**
 * 机构
 */
public class OrganizationSwitchStyleView extends BaseStyleView {

    public View mView;
    public TextView mTvResult;
    /**
     * Set only in getView and onActivityResult, so before the view is built it is null and
     * isInputEmpty reports true.
     */
    public EnterpriseDTO mEnterpriseDTO;

    public OrganizationSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> options, List<String> selected, String placeHolder) {
        super(context, baseComponent, formFieldDTO, options, selected, placeHolder);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult result = new CheckResult();
        // Only a required field with no enterprise id fails. Optional or filled fields get the
        // default result.
        if (mIsRequire && isInputEmpty()) {
            result.isEmpty = true;
            result.isValid = false;
            result.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            return result;
        }
        return result;
    }

    @Override
    public String getDisplayData() {
        // Returns an empty string, not null, when there is no enterprise or no name.
        if (mEnterpriseDTO != null && !Utils.isNullString(mEnterpriseDTO.getName())) {
            return mEnterpriseDTO.getName();
        }
        return "";
    }

    @Override
    public String getFieldValue() {
        // This guard makes sure the id is non-null before it is converted. The name can still be
        // empty: id 42 with no name gives text "" and value "42".
        if (isInputEmpty()) {
            return null;
        }
        PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
        value.setText(getDisplayData());
        value.setValue(String.valueOf(mEnterpriseDTO.getId()));
        return GsonHelper.toJson(value);
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_organization, null, false);
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mTvResult = (TextView) mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }
        try {
            // 初始化数据
            PostGeneralFormRadioValue postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            // An empty enterprise is created even when there is no stored value, so isInputEmpty
            // stays true until an id is set. If the stored value is not a number, Long.valueOf
            // throws before the name and text are set, and the exception is only logged.
            mEnterpriseDTO = new EnterpriseDTO();
            if (postGeneralFormRadioValue != null) {
                mEnterpriseDTO.setId(Long.valueOf(postGeneralFormRadioValue.getValue()));
                mEnterpriseDTO.setName(postGeneralFormRadioValue.getText());
                mTvResult.setText(postGeneralFormRadioValue.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In read-only mode the compound drawables are removed, both views are disabled, and a
        // fallback string is shown when no text was loaded.
        if (mReadOnly) {
            mTvResult.setCompoundDrawables(null, null, null, null);
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Request code 0 is passed, and onActivityResult below does not check the request
                // code.
                mBaseComponent.startActivityForResult(AuthChooseEnterpriseActivity.newIntentForResult(mContext, null, null), 0);
            }
        });
        return mView;
    }

    @Override
    public boolean isInputEmpty() {
        if (mEnterpriseDTO == null || mEnterpriseDTO.getId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled here; other codes go to the base class. If the intent has no
        // extras, the previous enterprise is kept. A parse error is only logged, and
        // notifyDataChanged still runs.
        if (resultCode == Activity.RESULT_OK) {
            // 设置获取的机构信息，更新控件值
            try {
                if (data != null && data.getExtras() != null) {
                    String result = data.getStringExtra("key_enterprise_dto");
                    mEnterpriseDTO = GsonHelper.fromJson(result, EnterpriseDTO.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mEnterpriseDTO != null) {
                // The text is refreshed only when an enterprise is present.
                mTvResult.setText(getDisplayData());
            }
            notifyDataChanged();
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }
}
