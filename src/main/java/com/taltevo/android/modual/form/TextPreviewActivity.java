/*
 * Shows a title and a block of text passed in Intent extras; actionActivity writes the "content"
 * and "title" keys that onCreate reads back.
 */
package com.taltevo.android.modual.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

public class TextPreviewActivity extends BaseFragmentActivity {

    /**
     * @param text need to show
     */
    public static void actionActivity(Context context, String title, String text){
        Intent intent = new Intent(context, TextPreviewActivity.class);
        intent.putExtra("content", text);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_text_preview_form);

        Intent intent = getIntent();
        String text = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");

        setTitle(title);

        TextView textPreview = (TextView) findViewById(R.id.tv_text_preview);
        // Set as plain text, so unlike FormUtils.formatTitle any markup is shown literally.
        textPreview.setText(text);
    }
}
