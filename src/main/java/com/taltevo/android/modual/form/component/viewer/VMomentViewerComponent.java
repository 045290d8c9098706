/*
 * Shows a read-only text field whose value is JSON holding a single text. createView parses it,
 * shows the text or the empty-form placeholder, and stores the text as the value view's tag.
 * isContentEmpty reads that tag, not the displayed text, because the placeholder is also shown in
 * the same view.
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

public class VMomentViewerComponent extends BaseComponent {

    public TextView mTvTitle;
    public TextView mTvValue;

    public VMomentViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View layout = mLayoutInflator.inflate(R.layout.form_component_viewer_multiline_vertical, null, false);
        mTvTitle = layout.findViewById(R.id.tv_title);
        mTvValue = layout.findViewById(R.id.tv_value);
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        PostGeneralFormTextValue temp = new PostGeneralFormTextValue();
        // A parse failure leaves temp as the empty instance created above, and a null result is
        // replaced, so getText below always has an object to read.
        try {
            temp = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            if (temp == null) {
                temp = new PostGeneralFormTextValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (temp == null) {
                temp = new PostGeneralFormTextValue();
            }
        }
        if (Utils.isNullString(temp.getText())) {
            mTvValue.setText(R.string.form_empty);
        } else {
            mTvValue.setText(temp.getText());
            // The tag is set only for real text; the placeholder branch leaves it null so the
            // field still reads as empty.
            mTvValue.setTag(temp.getText());
        }
        return layout;
    }

    @Override
    public boolean isContentEmpty() {
        // The tag check comes first, so a field with no text is empty whatever the base class
        // reports.
        if (mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString())) {
            return true;
        }
        return super.isContentEmpty();
    }
}
