/*
 * Builds a title-less dialog from dialog_pay_style that lists the order's pay methods through
 * PayTypeAdapter, or shows the pay_style_empty message when there are none. A tap reads the tapped
 * PayMethodDTO back from the list and hands it to the listener. The listener is read at tap time,
 * so it may be set after construction.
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
import com.taltevo.android.pay.adapter.PayTypeAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

/**
 * The pay methods that the order offers; a tap on one hands it to the listener. Closing it closes
 * the pay screen behind it.
 */
public class PayTypeDialog extends Dialog {
    private final Activity mActivity;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(PayMethodDTO payMethodDTO);
    }

    public PayTypeDialog(@NonNull Activity activity, List<PayMethodDTO> payMethods) {
        super(activity);
        mActivity = activity;
        Window window = getWindow();
        // This must come before setContentView, because Android rejects a window feature request
        // once content has been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_pay_style);
        // The window is made transparent so only the layout's own background shows around its
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView listView = findViewById(R.id.listview);
        TextView tvMsg = findViewById(R.id.tv_msg);
        // A null list and an empty list both show the message; the click listener below is still
        // set on the hidden list, where it cannot fire.
        if (payMethods == null || payMethods.isEmpty()) {
            listView.setVisibility(View.GONE);
            tvMsg.setText(R.string.pay_style_empty);
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            listView.setAdapter(new PayTypeAdapter(activity, payMethods));
        }
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayMethodDTO item = (PayMethodDTO) parent.getItemAtPosition(position);
                // Nothing happens without a listener or for a null row.
                if (mListener != null && item != null) {
                    mListener.onItemClick(item);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
                // Skips finishing when the activity is already on its way out.
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
