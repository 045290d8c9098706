/*
 * Shows a read-only number form field. createView parses the field's JSON value and its extra
 * JSON, each falling back to a default object. It then formats either a range "a至b", when the
 * extra's input mode matches the RANGE code, or a single number with an optional unit placed
 * before or after it. The formatted string is also stored as the value view's tag. isContentEmpty
 * reads that tag, so it depends on createView having run.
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
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldModeType;
import com.taltevo.rest.generalformv2.GeneralFormNumberDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormNumberValue;

public class HNumberViewerComponent extends BaseComponent {

    //控件
    public TextView mTvTitle;
    public TextView mTvValue;

    /**
     * 构造
     */
    public HNumberViewerComponent(Context context, FormLayoutController ctrller, GeneralFormFieldDTO field) {
        super(context, ctrller, field);
    }

    /**
     * 创建界面
     */
    @Override
    public View createView() {
        //1、初始化界面
        View root = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, null, false);

        mTvTitle = root.findViewById(R.id.tv_title);
        mTvValue = root.findViewById(R.id.tv_value);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        PostGeneralFormNumberValue value = null;
        try {
            // On failure, the finally block below still leaves a non-null, default value.
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),PostGeneralFormNumberValue.class);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (value == null) {
                value = new PostGeneralFormNumberValue();
            }
        }

        GeneralFormNumberDTO extra = null;
        try {
            // Extra parse errors are ignored. The default object has no input mode and no unit
            // display, so the number shows alone.
            extra = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(),GeneralFormNumberDTO.class);

        } catch (Exception e) {
        } finally {
            if (extra == null) {
                extra = new GeneralFormNumberDTO();
            }
        }

        // A null input mode counts as a single value.
        boolean isRange = extra.getInputMode() != null && extra.getInputMode().byteValue() == GeneralFormFieldModeType.RANGE.getCode();

        StringBuilder builder = new StringBuilder();
        if(isRange) {
            String[] texts = value.getTexts();
            // Both ends are required. For example, texts ["1","5"] give "1至5". If either end is
            // blank, nothing is appended and the placeholder is shown.
            if(texts != null && texts.length >= 2
                    && !Utils.isNullString(texts[0]) && !Utils.isNullString(texts[1])) {
                builder.append(texts[0]);
                builder.append("至");
                builder.append(texts[1]);

            }

        } else {
            // A unit is added only when the display flag equals TRUE and the unit is non-null.
            if(!Utils.isNullString(value.getText())) {
                builder.append(value.getText());

                //处理单位
                if(extra.getUnitDisplay() != null && extra.getUnitDisplay().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()
                        && extra.getUnit() != null) {

                    // 1：单位在数值后面
                    if(extra.getUnitPosition() == null || extra.getUnitPosition().byteValue() == 1) {
                        // A null position or position 1 puts the unit after the number, for
                        // example "12" followed by the unit.
                        builder.append(extra.getUnit());
                    } else {
                        // Any other position rebuilds the string so the unit comes first, followed
                        // by the number.
                        builder = new StringBuilder();
                        builder.append(extra.getUnit());
                        builder.append(value.getText());
                    }
                }
            }
        }

        // An empty result shows the placeholder and sets no tag, so isContentEmpty returns true.
        if(builder.length() == 0) {
            mTvValue.setText(R.string.form_empty);
        } else {
            mTvValue.setText(builder.toString());
            mTvValue.setTag(builder.toString());
        }

        return root;
    }

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public boolean isContentEmpty() {
        // The field counts as empty exactly when createView set no tag, or set a blank one.
        return  mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString());
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // The title is set to the width passed in, so titles across rows can line up.
        mTvTitle.setWidth(width);
    }
}
