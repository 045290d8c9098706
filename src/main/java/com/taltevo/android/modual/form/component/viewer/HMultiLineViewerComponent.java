/*
 * Shows one read-only text form field as a horizontal title and value row. It parses the field's
 * JSON value into a text object and shows a placeholder string when the text is empty. createView
 * must run first, because the other methods use the views it assigns. getTitleViewWidth reports
 * the title's natural width, and updateTitleViewWidth applies a width and then checks on the next
 * draw whether the value wraps. If it wraps, the value collapses to one line and an arrow appears;
 * tapping either opens a full-text preview.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

public class HMultiLineViewerComponent extends BaseComponent {

    //控件
    public TextView mTvTitle;
    public TextView mTvValue;
    public ImageView mIvArrow;

    /**
     * 构造
     */
    public HMultiLineViewerComponent(Context context, FormLayoutController ctrller, GeneralFormFieldDTO field) {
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
        mIvArrow = root.findViewById(R.id.iv_arrow);
        // The arrow stays hidden until updateTitleViewWidth finds that the value takes more than
        // one line.
        mIvArrow.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        try {
            // A parse failure lands in the catch, and so does a null result, because
            // value.getText() then throws. In both cases the value view keeps its layout text and
            // gets no tag.
            PostGeneralFormTextValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),PostGeneralFormTextValue.class);
            if(Utils.isNullString(value.getText())) {
                mTvValue.setText(R.string.form_empty);
            } else {
                mTvValue.setText(value.getText());
                // The tag holds the raw text only when it is non-empty, so isContentEmpty can tell
                // real content from the placeholder string.
                mTvValue.setTag(value.getText());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return root;
    }

    @Override
    public int getTitleViewWidth() {
        // UNSPECIFIED lets the title measure to the full width of its unwrapped text.
        mTvTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public boolean isContentEmpty() {
        // No tag means createView found no text, so the field is empty whatever the base class
        // would say.
        if(mTvValue.getTag() == null || Utils.isNullString(mTvValue.getTag().toString())) {
            return true;
        }
        return super.isContentEmpty();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);

        mIvArrow.setVisibility(View.GONE);
        // The value is made multi-line for a moment so the coming layout pass reports its true
        // line count.
        mTvValue.setSingleLine(false);

        mTvValue.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the check run once per call, rather
                        // than resetting the view on every frame.
                        mTvValue.getViewTreeObserver().removeOnPreDrawListener(this);
                        int lineCount = mTvValue.getLineCount();
                        // After the count is read, the value goes back to one line. The arrow and
                        // the click handlers are wired only when the text needed two or more
                        // lines.
                        mTvValue.setSingleLine(true);
                        if (lineCount > 1) {
                            mIvArrow.setVisibility(View.VISIBLE);
                            mIvArrow.setOnClickListener(mildClickListener);
                            mTvValue.setOnClickListener(mildClickListener);
                        } else {
                            mIvArrow.setVisibility(View.GONE);
                            mIvArrow.setOnClickListener(null);
                            mTvValue.setOnClickListener(null);
                        }
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
    }

    /**
     * TextView.getText returns the whole string, so the preview shows the full value even when the
     * row displays a single line.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            TextPreviewActivity.actionActivity(mContext, mTvTitle.getText().toString(), mTvValue.getText().toString());
        }
    };
}
