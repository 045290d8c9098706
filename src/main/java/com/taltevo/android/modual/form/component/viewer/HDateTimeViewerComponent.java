/*
 * Displays a date or date-range field as a title and a value text in a horizontal row. The field's
 * extra JSON supplies the mode, and the field value JSON supplies one text or a pair of texts.
 * Both fall back to empty objects when missing or unparsable. The displayed value is also stored
 * as the value view's tag, and the empty check reads that tag, so a field showing the placeholder
 * counts as empty.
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

public class HDateTimeViewerComponent extends BaseComponent {

    public TextView mTvTitle;
    public TextView mTvValue;

    public HDateTimeViewerComponent(Context context, FormLayoutController container, GeneralFormFieldDTO formFieldDTO) {
        super(context, container, formFieldDTO);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, null, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvValue = view.findViewById(R.id.tv_value);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        GeneralFormDateDTO generalFormDateDTO;
        try {
            // A null or failing extra falls back to a default object without logging, so the mode
            // lookup below never runs on a null object.
            generalFormDateDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormDateDTO.class);
            if (generalFormDateDTO == null) {
                generalFormDateDTO = new GeneralFormDateDTO();
            }
        } catch (Exception e) {
            generalFormDateDTO = new GeneralFormDateDTO();
        }

        PostGeneralFormDateValue formDateValue;
        try {
            formDateValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormDateValue.class);
            if (formDateValue == null) {
                formDateValue = new PostGeneralFormDateValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            formDateValue = new PostGeneralFormDateValue();
        }

        // Range mode applies only when the mode string equals the range type's content; any other
        // mode, or a null one, shows a single text.
        boolean datetimeRangeMode = generalFormDateDTO.getMode() != null && generalFormDateDTO.getMode().equals(GeneralFormFieldModeType.RANGE.getContent());
        if (datetimeRangeMode) {
            // Needs at least two texts and uses only the first two. For texts A and B the value
            // reads A, a line break, then "~ B", and single-line mode is turned off so both lines
            // show.
            if (formDateValue.getTexts() != null && formDateValue.getTexts().length >= 2) {
                StringBuilder sb = new StringBuilder(formDateValue.getTexts()[0]);
                sb.append("\n~ ").append(formDateValue.getTexts()[1]);
                mTvValue.setText(sb.toString());
                mTvValue.setSingleLine(false);
                mTvValue.setTag(sb.toString());
            } else {
                // The placeholder is set without a tag, which is what makes isContentEmpty report
                // empty.
                mTvValue.setText(R.string.form_empty);
            }
        } else {
            if (!Utils.isNullString(formDateValue.getText())) {
                mTvValue.setText(formDateValue.getText());
                mTvValue.setTag(formDateValue.getText());
            } else {
                mTvValue.setText(R.string.form_empty);
            }
        }
        return view;
    }

    @Override
    public int getTitleViewWidth() {
        // Requires createView first because mTvTitle is assigned there; measure(0, 0) gives the
        // title's natural width.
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
            // With a non-empty tag this returns false directly instead of deferring to the base
            // class.
            return true;
        }
        return false;
    }
}
