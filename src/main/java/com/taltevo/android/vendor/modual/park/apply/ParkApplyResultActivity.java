/*
 * Shows the result screen after a park application. actionActivity puts a name into the launching
 * intent, and onCreate inflates the layout and binds the tips text and back button. It then wires
 * the button to close the screen and formats the tips text with the name read back from that
 * intent.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 申请结果
 */
public class ParkApplyResultActivity extends BaseFragmentActivity {

    /**
     * Intent key that actionActivity writes and loadData reads, so both must use this same
     * constant for the name to arrive.
     */
    private static final String EXTRA_NAME = "waitingPeople";

    private TextView mTvSuccessTips;
    private TextView mBtnBack;

    /**
     * One listener routed by view id; only btn_back does anything, and any other id falls through.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    public static void actionActivity(Context context, String name) {
        Intent intent = new Intent(context, ParkApplyResultActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_apply_result);

        // Order matters: initListener and loadData use the fields initView assigns, so running
        // them first would dereference null views.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTvSuccessTips = (TextView)findViewById(R.id.tv_success_tips);
        mBtnBack = (TextView)findViewById(R.id.btn_back);
    }

    private void initListener() {
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        String name = intent.getStringExtra(EXTRA_NAME);
        // If the extra is absent, getStringExtra returns null and the hint is formatted with null
        // as its argument.
        mTvSuccessTips.setText(getString(R.string.success_apply_hint, name));
    }
}
