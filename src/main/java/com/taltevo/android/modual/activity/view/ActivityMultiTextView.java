package com.taltevo.android.modual.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

/**
 * A text field of an activity's sign-up form: its name above its value. A multi-select value shows
 * the chosen items' texts, one to a line.
 */
public class ActivityMultiTextView extends ActivityBaseItemView {
    public static final String TAG = "ActivityMultiTextView";
    public TextView mTvKey;
    public TextView mTvContent;

    public ActivityMultiTextView(Context context) {
        super(context);
    }

    @Override
    public void bindData(GeneralFormFieldDTO field) {
        // A null field returns early and leaves the views showing what they last held.
        if (field == null) {
            return;
        }
        // An unset field name shows a blank label.
        mTvKey.setText(Utils.isNullString(field.getFieldName()) ? "" : field.getFieldName());
        String text = null;
        String value = field.getFieldValue();
        if (!TextUtils.isEmpty(value)) {
            // Only multi-select values are parsed as a checkbox value; every other field type is
            // read as a text value.
            if (GeneralFormFieldType.fromCode(field.getFieldType()) == GeneralFormFieldType.MULTI_SELECT) {
                PostGeneralFormCheckboxValue checkboxValue = GsonHelper.fromJson(value, PostGeneralFormCheckboxValue.class);
                if (checkboxValue != null && checkboxValue.selected != null) {
                    StringBuilder builder = new StringBuilder();
                    for (PostGeneralFormCheckboxValueItem item : checkboxValue.selected) {
                        if (item != null && !TextUtils.isEmpty(item.text)) {
                            // Items without text are skipped, and a newline goes only between
                            // items, so items "A" and "B" give "A\nB".
                            builder.append(builder.length() > 0 ? "\n" : "").append(item.text);
                        }
                    }
                    text = builder.toString();
                }
            } else {
                PostGeneralFormTextValue textValue = GsonHelper.fromJson(value, PostGeneralFormTextValue.class);
                text = textValue == null ? null : textValue.getText();
            }
        }
        // An empty value, a null parse result or a selection with no texts all show the
        // placeholder "无".
        mTvContent.setText(TextUtils.isEmpty(text) ? "无" : text);
    }

    @Override
    public View getView() {
        // Views are inflated once; getView must run before bindData, since mTvKey and mTvContent
        // are set only here.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.activity_multi_text_view, null);
            mTvKey = (TextView) mView.findViewById(R.id.key);
            mTvContent = (TextView) mView.findViewById(R.id.content);
        }
        return mView;
    }
}
