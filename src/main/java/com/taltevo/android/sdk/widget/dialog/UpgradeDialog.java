/*
 * Builds a non-cancellable dialog in code with a status text, a horizontal progress bar out of
 * 100, and a cancel/confirm button row. The caller updates the text and progress while an upgrade
 * runs and switches to the buttons with setBtnHidden. Either button dismisses the dialog before
 * calling its listener method.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog of a device upgrade: a status line, a progress bar and, for a question such as a retry,
 * a confirm and a cancel button.
 */
public class UpgradeDialog extends Dialog {

    /**
     * Gets exactly one of these calls per button tap, after the dialog has closed.
     */
    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    private final TextView mTvContent;
    private final ProgressBar mProgressBar;
    private final LinearLayout mLayoutButtons;

    public UpgradeDialog(Context context, String content, final OnConfirmClickedListener listener) {
        super(context);
        // Back and outside touches don't close the dialog, so it only goes away through a button
        // or the caller.
        setCancelable(false);
        // A 16 dp padding, which at density 2 is 32 px on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        mTvContent = new TextView(context);
        mTvContent.setText(content);
        root.addView(mTvContent);

        // The horizontal style gives a determinate bar that setProgress fills, instead of a
        // spinner.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, a progress of 40 fills 40 % of the bar.
        mProgressBar.setMax(100);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Until setBtnHidden is called, the buttons and the progress bar are both visible.
        mLayoutButtons = new LinearLayout(context);
        Button btnCancel = new Button(context);
        btnCancel.setText(android.R.string.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });
        Button btnConfirm = new Button(context);
        btnConfirm.setText(android.R.string.ok);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirmClicked();
                }
            }
        });
        // Zero width with a weight of 1 each splits the row into two equal halves.
        mLayoutButtons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mLayoutButtons.addView(btnConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mLayoutButtons);
        setContentView(root);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setProgress(int progress) {
        // ProgressBar keeps the value within 0..100.
        mProgressBar.setProgress(progress);
    }

    /**
     * The callers pass true with a question ("升级失败，是否重试"), so true shows the buttons and
     * the progress bar gives way to them; false shows the progress alone.
     */
    public void setBtnHidden(boolean showButtons) {
        mLayoutButtons.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(showButtons ? View.GONE : View.VISIBLE);
    }
}
