/*
 * Shows a read-only single-line text form field. createView parses the field's JSON value. When
 * the text is non-empty, setTelRules checks the field's extra rules, and a rule keyed "tel" turns
 * the text into a theme-colored, underlined link that asks for confirmation before placing a call.
 * updateTitleViewWidth sets the title width and, on the next pre-draw, checks whether the value
 * would wrap. When it would, the value keeps one line and shows an arrow that opens a full-text
 * preview. isContentEmpty reads the parsed value, so createView must run first.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextRulesDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 单行文本展示
 */
public class HSingleLineViewerComponent extends BaseComponent {


    //控件
    public TextView mTvTitle;
    public TextView mTvValue;
    public ImageView mIvArrow;

    //data
    public PostGeneralFormTextValue mValue = null;

    /**
     * 构造
     */
    public HSingleLineViewerComponent(Context context, FormLayoutController ctrller, GeneralFormFieldDTO field) {
        super(context, ctrller, field);
    }

    /**
     * 设置手机号码规则
     */
    private void setTelRules() {
        // createView calls this only for non-empty text, but the check also covers any other
        // caller.
        final String value = mValue.getText();
        if (Utils.isNullString(value)) {
            return;
        }

        GeneralFormSingleLineTextDTO extra = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormSingleLineTextDTO.class);
        if (extra != null) {
            List<GeneralFormSingleLineTextRulesDTO> textRulesDTOS = extra.getRules();
            // A null or empty rule list leaves the plain text as already set.
            if (CollectionUtils.isNotEmpty(textRulesDTOS)) {
                for (GeneralFormSingleLineTextRulesDTO textRulesDTO : textRulesDTOS) {
                    if (textRulesDTO == null) {
                        continue;
                    }
                    //如果是电话号码的话,添加监听器分解拨打
                    if ("tel".equalsIgnoreCase(textRulesDTO.getKey())) {
                        // LinkMovementMethod is what delivers taps to the ClickableSpan; without
                        // it the span draws but never fires.
                        mTvValue.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableString spannableString = new SpannableString(value);
                        // The color span covers the whole number.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_theme)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan clickableSpan = new ClickableSpan() {

                            @Override
                            public void onClick(@NonNull View widget) {
                                //拨打电话
                                new AlertDialog.Builder(mContext).setMessage(value)
                                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The call runs only on the positive button. value
                                                // is the final local captured from mValue.
                                                DeviceUtils.call(mContext, value);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // The super call applies the default link styling, and the lines
                                // after it replace the color with the theme color and keep the
                                // underline.
                                super.updateDrawState(ds);
                                ds.setColor(mContext.getResources().getColor(R.color.sdk_color_theme));
                                ds.setUnderlineText(true);
                            }
                        };
                        // The clickable span covers the entire text, so a tap anywhere on the
                        // number opens the dialog.
                        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvValue.setText(spannableString);
                        // The first "tel" rule wins, and any later rules are skipped.
                        return;
                    }
                }
            }
        }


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
        mIvArrow.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());
        try {
            // On a parse failure mValue stays null, which the check below treats as empty.
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(mValue != null && !Utils.isNullString(mValue.getText())) {
            mTvValue.setText(mValue.getText());
            setTelRules();
        } else {
            mTvValue.setText(R.string.form_empty);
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
        // Emptiness comes from the parsed value, not from the view, so the placeholder string does
        // not count as content.
        return mValue == null || Utils.isNullString(mValue.getText());
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);

        mIvArrow.setVisibility(View.GONE);
        // The value is made multi-line for a moment so the next layout pass reports how many lines
        // the text really needs.
        mTvValue.setSingleLine(false);

        mTvValue.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the check run once per call, rather
                        // than on every frame.
                        mTvValue.getViewTreeObserver().removeOnPreDrawListener(this);
                        int lineCount = mTvValue.getLineCount();
                        // After the count is read, the value goes back to one line. The arrow and
                        // the preview click handlers are wired only when it had wrapped.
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
     * The preview gets the title and the value's text as a plain string; for a phone link that is
     * just the number.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            TextPreviewActivity.actionActivity(mContext, mTvTitle.getText().toString(), mTvValue.getText().toString());
        }
    };
}
