/*
 * Shows a read-only date field vertically, either as a single date or as a range. createView reads
 * the display mode from the field's extra JSON and the value from its value JSON. It writes the
 * formatted text into mTvValue and stores the same text as the view's tag. The placeholder is
 * written only as text, never as the tag, so isContentEmpty checks the tag to tell a real value
 * from the placeholder.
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
import com.taltevo.rest.generalformv2.GeneralFormDateDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldModeType;
import com.taltevo.rest.generalformv2.PostGeneralFormDateValue;

public class VDateTimeViewerComponent extends BaseComponent {
    public TextView mTvTitle;
    public TextView mTvValue;

    public VDateTimeViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        View root = mLayoutInflator.inflate(R.layout.form_component_viewer_multiline_vertical, null, false);
        mTvTitle = (TextView)root.findViewById(R.id.tv_title);
        mTvValue = (TextView)root.findViewById(R.id.tv_value);
        // Hides the divider provided by the base component for this row.
        mDivider.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        GeneralFormDateDTO fieldValueDTO;
        try {
            fieldValueDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormDateDTO.class);
            if (fieldValueDTO == null) {
                fieldValueDTO = new GeneralFormDateDTO();
            }
        } catch (Exception e) {
            fieldValueDTO = new GeneralFormDateDTO();
        }

        PostGeneralFormDateValue fieldValue;
        try {
            fieldValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormDateValue.class);
            if (fieldValue == null) {
                fieldValue = new PostGeneralFormDateValue();
            }
        } catch (Exception e) {
            fieldValue = new PostGeneralFormDateValue();
            e.printStackTrace();
        }

        // The value is treated as a range only when the mode string equals the RANGE content; a
        // null mode or any other mode means a single date.
        boolean isDateRange = fieldValueDTO.getMode() != null && fieldValueDTO.getMode().equals(GeneralFormFieldModeType.RANGE.getContent());
        if (isDateRange) {// 日期区间
            // With fewer than two texts nothing is written and the placeholder appears below; any
            // texts after the second are ignored. For example, texts A and B show as "A ~ B".
            if (fieldValue.getTexts() != null && fieldValue.getTexts().length >= 2) {
                StringBuilder sb = new StringBuilder(fieldValue.getTexts()[0]);
                sb.append(" ~ ").append(fieldValue.getTexts()[1]);
                mTvValue.setText(sb.toString());
                mTvValue.setTag(sb.toString());
            }
        } else {// 单个日期
            if (!Utils.isNullString(fieldValue.getText())) {
                mTvValue.setText(fieldValue.getText());
                mTvValue.setTag(fieldValue.getText());
            }
        }

        // Runs after both branches, so every case that wrote no text, including a short range,
        // ends with the placeholder.
        if(Utils.isNullString(mTvValue.getText().toString())){
            mTvValue.setText(R.string.form_empty);
        }

        return root;
    }

    @Override
    public boolean isContentEmpty() {
        // The tag stays null whenever no real value was written, which keeps the placeholder text
        // from counting as content.
        if (mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString())) {
            return true;
        } else {
            return false;
        }
    }
}
