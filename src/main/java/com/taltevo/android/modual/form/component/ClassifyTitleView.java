/*
 * Section heading component that shows the field name as a title. It hides its own divider and
 * marks itself so the divider of the component before it can be hidden too.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class ClassifyTitleView extends BaseComponent {
    public TextView mTvClassifyTitle;

    public ClassifyTitleView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
        // Set in the constructor, so the flag holds before any view is built.
        mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_classify_title, null, false);

        mTvClassifyTitle = (TextView) view.findViewById(R.id.tv_classify_title);
        // The field name is the title text; a null or empty name hides the title view but keeps
        // the inflated layout.
        String classifyTitle = mFormFieldDTO.getFieldName() == null ? "" : mFormFieldDTO.getFieldName();
        mTvClassifyTitle.setVisibility(TextUtils.isEmpty(classifyTitle) ? View.GONE : View.VISIBLE);
        mTvClassifyTitle.setText(classifyTitle);
        // mDivider is available because getView creates it before calling createView.
        mDivider.setVisibility(View.GONE);

        return view;
    }
}
