/*
 * Shows one piece of text under a title. actionActivity puts both into the intent, and onCreate
 * builds a padded, selectable TextView inside a ScrollView in code.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * 查看表单字段的全文：标题为字段名，内容可滚动、可复制
 */
public class FormTextViewerActivity extends BaseFragmentActivity {

    /**
     * The title key is the same "displayName" extra that the form screens in this package use for
     * their titles.
     */
    private static final String KEY_TITLE = "displayName";
    private static final String KEY_TEXT = "text";

    public static void actionActivity(Context context, String title, String text) {
        Intent intent = new Intent(context, FormTextViewerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvText = new TextView(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        tvText.setPadding(padding, padding, padding, padding);
        // Selectable text lets the user long-press to copy the text, and the ScrollView handles
        // text longer than the screen.
        tvText.setTextIsSelectable(true);
        tvText.setText(getIntent().getStringExtra(KEY_TEXT));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(tvText);
        setContentView(scrollView);
        // The title is read from the same intent that actionActivity filled.
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }
}
