/*
 * Screen that shows a title and a block of text, both passed as extras in the intent that starts
 * it.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

public class TextPreviewActivity extends BaseFragmentActivity {

    /**
     * Builds the intent and starts the activity; the extra keys content and title must match the
     * ones onCreate reads.
     */
    public static void actionActivity(Context context, String title, String content) {
        Intent intent = new Intent(context, TextPreviewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_preview);

        // getStringExtra returns null for a key that is missing, and that null is handed on to
        // setTitle and setText.
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");
        setTitle(title);

        TextView tvContent = findViewById(R.id.tv_text_preview);
        tvContent.setText(content);
    }
}
