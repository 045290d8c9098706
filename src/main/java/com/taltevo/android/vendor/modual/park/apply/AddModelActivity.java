/*
 * Collects a car brand and series typed by the user and strips any line breaks as they are
 * entered. On confirm, it checks that both fields are non-blank, posts them on the default
 * EventBus as a GetBrandEvent, and closes the activities registered with AppManager. This activity
 * registers itself in onCreate, so that final call closes it along with any earlier registered
 * screens.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.AppManager;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加车型   brand  series
 */
public class AddModelActivity extends BaseFragmentActivity {
    private static final String TAG = AddModelActivity.class.getSimpleName();
    private CleanableEditText mEtBrand;// 品牌
    private CleanableEditText mEtSeries;// 车系
    private TextView mBtnConfirm;// 确认

    /**
     * Starts the screen with no extras. Its only result leaves through the GetBrandEvent posted on
     * confirm.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AddModelActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model);
        // Registering here lets the finishAllActivity call after confirmation close this screen.
        AppManager.addActivity(this);
        initView();
        initListener();
    }

    private void initView() {
        mEtBrand = (CleanableEditText) findViewById(R.id.et_brand);
        mEtSeries = (CleanableEditText) findViewById(R.id.et_car_series);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        // Caps each field at 16 characters. The string argument is passed along as the message for
        // over-length input.
        ValidatorUtil.lengthFilter(this, mEtBrand, 16, "品牌字数不超过16个字符");
        ValidatorUtil.lengthFilter(this, mEtSeries, 16, "车系字数不超过16个字符");
    }

    private void initListener() {
        mEtBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every newline, e.g. pasted "ab\ncd" becomes "abcd", then moves the
                // cursor to the end. setText fires this watcher again, but the cleaned text has no
                // newline, so the second pass changes nothing and the loop stops.
                String input = s.toString();
                if (input.contains("\n")) {
                    String input2 = input.replaceAll("\n", "");
                    mEtBrand.setText(input2);
                    mEtBrand.setSelection(input2.length());
                }

            }
        });
        mEtSeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same newline removal as the brand field, applied to the series field.
                String input = s.toString();
                if (input.contains("\n")) {
                    String input2 = input.replaceAll("\n", "");
                    mEtSeries.setText(input2);
                    mEtSeries.setSelection(input2.length());
                }

            }
        });
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Both values are trimmed, so input of only spaces counts as empty. The brand is
                // checked first, so with both fields empty only the brand prompt is shown.
                String brand = mEtBrand.getText().toString().trim();
                String series = mEtSeries.getText().toString().trim();
                if (Utils.isNullString(brand)) {
                    ToastManager.show(AddModelActivity.this, "请输入品牌");
                } else {
                    if (Utils.isNullString(series)) {
                        ToastManager.show(AddModelActivity.this, "请输入车系");
                    } else {
                        // The event is posted before screens close, so subscribers receive the
                        // brand and series. The third value is fixed at 0L for every model entered
                        // here.
                        EventBus.getDefault().post(new GetBrandEvent(brand, series, 0L));
                        // Skips the close when this activity is already finishing.
                        if (!isFinishing()) {
                            AppManager.finishAllActivity();
                        }
                    }
                }
            }
        });

    }


}
