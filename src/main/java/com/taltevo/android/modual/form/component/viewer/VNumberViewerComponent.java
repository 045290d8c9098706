/*
 * Shows a read-only number field as text, built from the parsed value and from the display
 * settings in the field extra. In range mode both ends are joined with "至"; in single mode the
 * number may get its unit before or after it. The built text is also stored as the view tag, and
 * isContentEmpty checks that tag, so the empty-form placeholder counts as empty.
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

public class VNumberViewerComponent extends BaseComponent {

    public TextView mTvValue;
    public TextView mTvTitle;

    public VNumberViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View layout = mLayoutInflator.inflate(R.layout.form_component_viewer_multiline_vertical, null, false);
        mTvTitle = layout.findViewById(R.id.tv_title);
        mTvValue = layout.findViewById(R.id.tv_value);
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        PostGeneralFormNumberValue temp = new PostGeneralFormNumberValue();
        try {
            temp = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormNumberValue.class);
            if (temp == null) {
                temp = new PostGeneralFormNumberValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (temp == null) {
                temp = new PostGeneralFormNumberValue();
            }
        }
        // A bad or missing extra becomes an empty config, which means single mode with no unit.
        GeneralFormNumberDTO dto = null;
        try {
            dto = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormNumberDTO.class);
        } catch (Exception e) {
            dto = new GeneralFormNumberDTO();
        } finally {
            if (dto == null) {
                dto = new GeneralFormNumberDTO();
            }
        }

        // Range mode applies only when the input mode byte matches the RANGE code; a null mode
        // means single.
        boolean isRange = dto.getInputMode() != null && dto.getInputMode().byteValue() == GeneralFormFieldModeType.RANGE.getCode();
        StringBuilder builder = new StringBuilder();
        if (isRange) {
            String[] texts = temp.getTexts();
            // Both ends must be present and non-blank; texts {"1", "5"} give "1至5", while a
            // missing end leaves the builder empty and shows the placeholder.
            if (texts != null && texts.length >= 2 && !Utils.isNullString(texts[0]) && !Utils.isNullString(texts[1])) {
                builder.append(texts[0]).append("至").append(texts[1]);
            }
        } else {
            if (!Utils.isNullString(temp.getText())) {
                builder.append(temp.getText());
                // The unit is added only when unit display equals the TRUE flag and a unit is set;
                // otherwise the number shows alone.
                if (dto.getUnitDisplay() != null && dto.getUnitDisplay().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() && dto.getUnit() != null) {
                    // Unit goes after the number unless a different position is configured
                    if (null == dto.getUnitPosition() || dto.getUnitPosition().byteValue() == 1) {
                        builder.append(dto.getUnit());
                    } else {
                        builder = new StringBuilder();
                        builder.append(dto.getUnit()).append(temp.getText());
                    }
                }
            }
        }
        // An empty builder covers a missing number, a partial range or an unparsable value, and
        // leaves the tag unset.
        if (builder.length() == 0) {
            mTvValue.setText(R.string.form_empty);
        } else {
            mTvValue.setText(builder.toString());
            mTvValue.setTag(builder.toString());
        }
        return layout;
    }

    @Override
    public boolean isContentEmpty() {
        return mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString());
    }
}
