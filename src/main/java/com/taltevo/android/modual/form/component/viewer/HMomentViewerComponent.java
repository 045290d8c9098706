/*
 * Shows a text field's value as a title and a value line, with a placeholder when the text is null
 * or empty. The field value JSON is decoded into a text value, falling back to an empty object
 * when missing or unparsable. The value view's tag holds the shown text, and it is the first thing
 * isContentEmpty checks before deferring to the base class.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

public class HMomentViewerComponent extends BaseComponent {

    public TextView mTvValue;
    public TextView mTvTitle;

    public HMomentViewerComponent(Context context, FormLayoutController container, GeneralFormFieldDTO formFieldDTO) {
        super(context, container, formFieldDTO);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, null, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvValue = view.findViewById(R.id.tv_value);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        PostGeneralFormTextValue formTextValue;
        try {
            formTextValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            if (formTextValue == null) {
                formTextValue = new PostGeneralFormTextValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            formTextValue = new PostGeneralFormTextValue();
        }

        // The placeholder branch sets no tag, so the empty check sees a null tag and reports
        // empty.
        if (Utils.isNullString(formTextValue.getText())) {
            mTvValue.setText(R.string.form_empty);
        } else {
            mTvValue.setText(formTextValue.getText());
            mTvValue.setTag(formTextValue.getText());
        }
        return view;
    }

    @Override
    public int getTitleViewWidth() {
        // mTvTitle is assigned in createView, so this method and updateTitleViewWidth require
        // createView first; measure(0, 0) yields the unconstrained width.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }

    @Override
    public boolean isContentEmpty() {
        //如果value为empty 则文案为R.string.form_empty
        if (mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString())) {
            // When the tag is non-empty, the answer comes from the base class instead.
            return true;
        }
        return super.isContentEmpty();
    }
}
