/*
 * Shows a read-only multi-line text field in one of two ways, chosen after the first layout pass.
 * Short text goes into an expandable view collapsed to five lines; text that lays out in more than
 * ten lines is shown in a separate block that opens a full-screen text preview when tapped. The
 * parsed value is kept in mValue so that the preview click and isContentEmpty can read it later.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expand.ExpandableTextView2;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

public class VMultiLineViewerComponent extends BaseComponent {

    public TextView mTvValue1;
    public ExpandableTextView2 mExpandableTextView;
    public TextView mTvTitle;
    public FrameLayout mLayoutTvValue2;
    public TextView mTvValue2;

    /**
     * Stays null when parsing fails or returns null, which isContentEmpty treats as empty.
     */
    public PostGeneralFormTextValue mValue = null;

    public VMultiLineViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View layout = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_vertical, null, false);
        mTvTitle = layout.findViewById(R.id.tv_title);
        mExpandableTextView = layout.findViewById(R.id.expandable_text);
        mExpandableTextView.setExpandText("展开");
        mExpandableTextView.setCollapseText("收起");
        mTvValue1 = layout.findViewById(R.id.tv_value_1);
        mTvValue2 = layout.findViewById(R.id.tv_value_2);
        mLayoutTvValue2 = layout.findViewById(R.id.layout_tv_value_2);
        mLayoutTvValue2.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        try {
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            // The collapse limit is lifted first so the text is laid out at full length before its
            // line count is read.
            mExpandableTextView.setMaxCollapsedLines(Integer.MAX_VALUE);
            mExpandableTextView.setText(mValue.getText());
            // A null parse result makes getText throw, so the catch below skips adding this
            // listener and the placeholder check handles the display.
            mExpandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the layout choice run only once, on the
                    // first draw.
                    mExpandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Long texts open in a separate preview instead of expanding in place
                    if (mTvValue1.getLineCount() > 10) {
                        mExpandableTextView.setVisibility(View.GONE);
                        mLayoutTvValue2.setVisibility(View.VISIBLE);
                        mTvValue2.setText(mValue.getText());

                        mLayoutTvValue2.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                TextPreviewActivity.actionActivity(VMultiLineViewerComponent.this.mContext, mFormFieldDTO.getFieldName(), mValue.getText());
                            }
                        });
                    } else {
                        mExpandableTextView.setVisibility(View.VISIBLE);
                        mExpandableTextView.setMaxCollapsedLines(5);
                        mLayoutTvValue2.setVisibility(View.GONE);
                    }
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs right away, before the pre-draw choice. When mTvValue1 holds no text, the
        // placeholder goes into the expandable view and the preview block stays hidden.
        if (Utils.isNullString(mTvValue1.getText().toString())) {
            mExpandableTextView.setVisibility(View.VISIBLE);
            mExpandableTextView.setText(mContext.getString(R.string.form_empty));
            mLayoutTvValue2.setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public boolean isContentEmpty() {
        return mValue == null || Utils.isNullString(mValue.getText());
    }
}
