/*
 * A dialog without a title and with a transparent window background that shows either the list of
 * pay styles or a single message, never both. The owner fills it with setPayStyleArray, showEmpty
 * or showFailed. A tap on a row goes to the listener, and the close button dismisses the dialog
 * and also finishes the activity that opened it.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.pay.adapter.PayStyleAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pay styles of an order (a JSON array of styleLogo, styleName, onlinePayStyleNo, status),
 * a message while there are none or they failed to load; a tap on a style hands its object to
 * the listener. Closing it closes the pay screen behind it.
 */
public class PayStyleDialog extends Dialog {
    private final Activity mActivity;
    private final ListView mListView;
    private final TextView mTvMsg;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(JSONObject payStyle);
    }

    public PayStyleDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
        Window window = getWindow();
        // Must come before setContentView; the window does not accept feature requests once
        // content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_pay_style);
        // Transparent so that only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView = findViewById(R.id.listview);
        mTvMsg = findViewById(R.id.tv_msg);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item is cast to JSONObject, so the adapter must return the style
                // objects of the array. Nothing is passed on while no listener is set.
                JSONObject item = (JSONObject) parent.getItemAtPosition(position);
                if (mListener != null && item != null) {
                    mListener.onItemClick(item);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
                // finish is skipped when the activity is already finishing.
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setPayStyleArray(JSONArray array) {
        // Each call builds a new adapter that replaces the previous list, and hides the message so
        // the two never show together.
        mListView.setAdapter(new PayStyleAdapter(array));
        mListView.setVisibility(View.VISIBLE);
        mTvMsg.setVisibility(View.GONE);
    }

    public void showEmpty() {
        showMsg(R.string.pay_style_empty);
    }

    public void showFailed() {
        showMsg(R.string.pay_style_load_failed);
    }

    private void showMsg(int resId) {
        mListView.setVisibility(View.GONE);
        mTvMsg.setText(resId);
        mTvMsg.setVisibility(View.VISIBLE);
    }
}
