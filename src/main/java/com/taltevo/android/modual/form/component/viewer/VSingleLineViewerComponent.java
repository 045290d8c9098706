/*
 * Shows one single-line text form field read-only, with the field name as title and the value
 * parsed from the field's JSON value. The text first goes into an expandable view with no line
 * limit, then a one-shot pre-draw check picks the display mode. If mTvValue1 has more than ten
 * lines, a tappable preview box opens the full text in TextPreviewActivity; otherwise the
 * expandable view collapses to five lines. When the field's extra JSON carries a "tel" rule,
 * setTelRules turns the value in mTvValue1 into a link that offers to dial it, and a blank
 * mTvValue1 falls back to the empty-value string.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.TextPreviewActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expand.ExpandableTextView2;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextRulesDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VSingleLineViewerComponent extends BaseComponent {

    public TextView mTvTitle;
    public ExpandableTextView2 mExpandableTextView;
    public TextView mTvValue1;
    public TextView mTvValue2;
    public FrameLayout mLayoutTvValue2;

    /**
     * Parsed field value; null until createView parses it, and also null when parsing yields
     * nothing, which isContentEmpty treats as empty.
     */
    public PostGeneralFormTextValue mValue = null;

    public VSingleLineViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }


    @Override
    public View createView() {

        View contentView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_vertical, null, false);

        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mExpandableTextView = (ExpandableTextView2) contentView.findViewById(R.id.expandable_text);
        mExpandableTextView.setExpandText("展开");
        mExpandableTextView.setCollapseText("收起");
        mTvValue1 = (TextView) contentView.findViewById(R.id.tv_value_1);

        mTvValue2 = (TextView) contentView.findViewById(R.id.tv_value_2);
        mLayoutTvValue2 = (FrameLayout) contentView.findViewById(R.id.layout_tv_value_2);
        // The preview box starts hidden; only the pre-draw check reveals it, and only for long
        // text.
        mLayoutTvValue2.setVisibility(View.GONE);

        mDivider.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        try {


            // If fromJson returns null, the getText call below throws, and the catch skips the
            // listener and setTelRules.
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);

            // No line limit at first, so the layout measures the full text before the pre-draw
            // check; the limit drops to 5 only on the inline path.
            mExpandableTextView.setMaxCollapsedLines(Integer.MAX_VALUE);
            mExpandableTextView.setText(mValue.getText());



            mExpandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes the check run once, on the first draw after
                    // layout when line counts are known; without it every redraw would redo the
                    // switch.
                    mExpandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 超过10行时改为点击进入全文预览
                    if (mTvValue1.getLineCount() > 10) {
                        // Example: a 12-line value hides the expandable view and shows the whole
                        // text in the preview box, while an 8-line value stays in the expandable
                        // view collapsed to 5 lines.
                        mExpandableTextView.setVisibility(View.GONE);
                        mLayoutTvValue2.setVisibility(View.VISIBLE);
                        mTvValue2.setText(mValue.getText());
                        mLayoutTvValue2.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // The preview screen receives the field name and the full value
                                // text, not the truncated display.
                                TextPreviewActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), mValue.getText());
                            }
                        });
                    } else {
                        mExpandableTextView.setVisibility(View.VISIBLE);
                        mExpandableTextView.setMaxCollapsedLines(5);
                        mLayoutTvValue2.setVisibility(View.GONE);
                    }
                    // Returning true lets this frame draw with the visibility chosen above.
                    return true;
                }
            });

            // Runs inside the try, so a malformed extra JSON is caught here too; it writes to
            // mTvValue1 before the pre-draw check reads that view's line count.
            setTelRules();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 内容为空时显示空值提示
         */
        if (Utils.isNullString(mTvValue1.getText().toString())) {
            mExpandableTextView.setVisibility(View.VISIBLE);
            mExpandableTextView.setText(mContext.getString(R.string.form_empty));
            mLayoutTvValue2.setVisibility(View.GONE);
        }

        return contentView;
    }

    @Override
    public boolean isContentEmpty() {
        // Empty when parsing produced no value or Utils.isNullString reports the text as empty.
        return mValue == null || Utils.isNullString(mValue.getText());
    }


    /**
     * Turns the whole value into a tappable phone link when the field's extra JSON lists a rule
     * keyed "tel" in any letter case; each guard returns early on empty text, missing extra or no
     * rules, leaving mTvValue1 untouched.
     */
    private void setTelRules() {

        final String value = mValue.getText();
        if (Utils.isNullString(value)) {
            return;
        }

        GeneralFormSingleLineTextDTO formSingleLineTextDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormSingleLineTextDTO.class);
        if (null == formSingleLineTextDTO) {
            return;
        }
        List<GeneralFormSingleLineTextRulesDTO> rules = formSingleLineTextDTO.getRules();
        if (!CollectionUtils.isNotEmpty(rules)) {
            return;
        }

        for (GeneralFormSingleLineTextRulesDTO rulesDTO : rules) {
            if (rulesDTO == null) {
                continue;
            }
            // Only the first non-null matching rule applies; the break below ends the loop, so
            // duplicate tel rules change nothing.
            if (!"tel".equalsIgnoreCase(rulesDTO.getKey())) {
                continue;
            }

            // Needed for the ClickableSpan to receive taps; without it the text shows styled but
            // clicks do nothing.
            mTvValue1.setMovementMethod(LinkMovementMethod.getInstance());//设置movement method

            SpannableString spannableString = new SpannableString(value);

            /* 添加前景色 */
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_theme));
            // Both spans cover 0 to length, so the entire value is colored and clickable, not a
            // number found inside it; a value like "Call 123" is passed whole to DeviceUtils.call.
            spannableString.setSpan(foregroundSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan myClickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {//设置点击事件
                    // A tap confirms first: the dialog shows the value, only the positive button
                    // calls DeviceUtils.call, and cancel just dismisses.
                    new AlertDialog.Builder(mContext)
                            .setMessage(value)
                            .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DeviceUtils.call(mContext, value);
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The super call applies the default link style; color and underline are then
                    // forced so the link matches the theme-colored foreground span.
                    super.updateDrawState(ds);

                    ds.setColor(mContext.getResources().getColor(R.color.sdk_color_theme));//修改超链接文字的下划线与颜色
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(myClickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvValue1.setText(spannableString);
            break;
        }

    }



}
