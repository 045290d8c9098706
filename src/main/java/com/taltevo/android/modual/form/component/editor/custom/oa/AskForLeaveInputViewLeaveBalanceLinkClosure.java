/*
 * Turns part of the leave form's text into a tap target. A tap opens the leave balance URL held by
 * the AskForLeaveInputView in a web view, and the link is drawn in that view's blue with no
 * underline.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.taltevo.android.oa.base.utils.WebViewUtils;

/**
 * Link span that opens the leave balance page in a web view, titled "假期余额", and is drawn in the
 * view's blue with no underline.
 */
public class AskForLeaveInputViewLeaveBalanceLinkClosure extends ClickableSpan {

    /**
     * The URL and the colour are read from this view on every click and redraw, not copied, so
     * later changes to them take effect.
     */
    public final AskForLeaveInputView inputView;

    public AskForLeaveInputViewLeaveBalanceLinkClosure(AskForLeaveInputView view) {
        inputView = view;
    }

    @Override
    public void onClick(View widget) {
        WebViewUtils.openWebViewActivity(inputView.mContext, inputView.mLeavelBalanceUrl,
                "假期余额");
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(inputView.mColorBlue);
        ds.setUnderlineText(false);
    }
}
