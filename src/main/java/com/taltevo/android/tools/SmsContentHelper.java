/*
 * Watches for content changes and, on each one, reads the newest unread inbox SMS. If its body
 * contains the app's name string, the first run of digits in it is written into the given EditText
 * and the listener is told. As with any ContentObserver, onChange only fires once the caller
 * registers it on a URI, and it runs through the Handler given to the constructor.
 */
package com.taltevo.android.tools;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsContentHelper extends ContentObserver {
    private Activity       mActivity;
    private EditText       mEt;
    /**
     * Keeps the last extracted code, starting from "". When a matching message has no digits, this
     * previous value is written to the EditText again.
     */
    private String         smsContent            = "";
    private static final String SMS_URI_INDEX = "content://sms//inbox";
    private OnSmsReceived  mSmsReceivedListener;

    public SmsContentHelper(Activity activity, Handler handler, EditText et, OnSmsReceived smsReceivedListener) {
        super(handler);
        this.mActivity = activity;
        this.mEt = et;
        this.mSmsReceivedListener = smsReceivedListener;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            // Filters to read=0 and sorts by date descending, so moveToFirst lands on the newest
            // unread message.
            cursor = mActivity.getContentResolver().query(Uri.parse(SMS_URI_INDEX), new String[] { "_id", "address", "body", "read", "date" }, "read=?",
                new String[] { "0" }, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                // The variable named address holds the message body, not the sender.
                String address = cursor.getString(cursor.getColumnIndex("body"));
                Context context = TaltevoApp.getContext();
                String content = context.getResources().getString(R.string.flavor_app_name);
                // Messages that do not contain the app name are ignored: no text is set and the
                // listener is not called.
                if (address.contains(content)) {
                    Matcher m = Pattern.compile("\\d+").matcher(address);
                    if (m.find()) {
                        smsContent = m.group();
                    }
                    // 短信中可能包含多组连续数字，这里只取第一组
                    mEt.setText(smsContent);
                    if (mSmsReceivedListener != null) {
                        mSmsReceivedListener.onSmsReceived();
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * 收到短信后通知上层的接口
     */
    public interface OnSmsReceived {
        public void onSmsReceived();
    }
}
