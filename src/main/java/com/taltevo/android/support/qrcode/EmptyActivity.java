/*
 * Shows one centred line of text: actionActivity puts the message into the starting intent under
 * KEY_MESSAGE, and onCreate reads it back into a TextView that fills the whole page.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The page shown when a scanned code leads nowhere: it holds only the message it was started with.
 */
public class EmptyActivity extends BaseFragmentActivity {

    private static final String KEY_MESSAGE = "key_message";

    public static void actionActivity(Context context, String message) {
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // Without the extra, getStringExtra returns null and the page stays blank.
        textView.setText(getIntent().getStringExtra(KEY_MESSAGE));
        setContentView(textView);
    }
}
