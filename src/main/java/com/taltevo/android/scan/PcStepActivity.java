/*
 * Base screen for scan-to-PC flows. It builds a close-only toolbar, an instruction icon, a
 * copyable link line and a scan button, and subclasses supply the link text, the icon resource and
 * the scan button's action. The three abstract hooks are called from initView inside onCreate,
 * before any subclass code that follows super.onCreate, so they must not depend on state the
 * subclass sets there. Closing, by the toolbar text or any finish call, plays a bottom slide-out
 * animation.
 */
package com.taltevo.android.scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

/**
 * PC端扫码步骤页
 */

public abstract class PcStepActivity extends BaseFragmentActivity {

    private Toolbar mToolbar;
    private ImageView mIcLink;
    private TextView mTvPcLink;
    private TextView mBtnScan;

    private String mLinkStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_layout);

        initView();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The default action bar title, home and up items are turned off, so the toolbar shows
        // only the added close text.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setElevation(0.0f);

        TextView btnClose = new TextView(this);
        btnClose.setTextAppearance(this, R.style.Sdk_TextAppearance_Black_Light_Large);
        btnClose.setText("关闭");
        btnClose.setGravity(Gravity.CENTER);
        btnClose.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        mToolbar.addView(btnClose);
        mIcLink = (ImageView) findViewById(R.id.ic_link);
        // Zero means no icon is set, and the layout's own image stays.
        if (getIcLinkRes() != 0)
            mIcLink.setImageResource(getIcLinkRes());

        mTvPcLink = (TextView) findViewById(R.id.tv_pc_link);
        mLinkStr = getLinkStr();
        // When Utils reports the link as null or empty, the link line keeps its layout text and
        // gets no click handling.
        if (!Utils.isNullString(mLinkStr)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.pc_upload_link, mLinkStr));
            // Tapping the link copies it to the clipboard and confirms with a dialog that shows
            // the copied text.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("Label", mLinkStr);
                    clipboard.setPrimaryClip(data);

                    AlertDialog.Builder builder = new AlertDialog.Builder(PcStepActivity.this);
                    AlertDialog dialog = builder.setTitle("链接复制成功").setMessage(mLinkStr).setPositiveButton(R.string.known, null).create();
                    dialog.show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.sdk_color_099));
                    ds.setUnderlineText(false);
                }
            };
            // The span starts at the first occurrence of the link in the formatted string and runs
            // to the end, so any text after the link is clickable too; for a 20-character string
            // with the link at index 8, characters 8 to 19 are covered.
            final int start = spannableStringBuilder.toString().indexOf(mLinkStr);
            spannableStringBuilder.setSpan(clickableSpan, start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPcLink.setText(spannableStringBuilder);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            mTvPcLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

        mBtnScan = (TextView) findViewById(R.id.btn_scan);
        mBtnScan.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                PcStepActivity.this.onBtnScanClick();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    protected abstract String getLinkStr();

    protected abstract void onBtnScanClick();

    protected abstract int getIcLinkRes();

}
