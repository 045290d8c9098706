/*
 * Lets the user enter a vehicle plate and returns it to the calling activity. The plate is built
 * from a province prefix label, a city code label and the typed remainder. A JSON list of existing
 * vehicles passed in by the caller is used to reject duplicates. The confirm button is enabled
 * only while the input field is focused and not empty. A valid plate is handed back through
 * `setResult` before the screen finishes.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddVehicleActivity extends BaseFragmentActivity implements TextWatcher{
    private TextView mTvCarAreaPrefix;
    private TextView mTvCarAreaCode;
    private EditText mEtCarNo;
    private SubmitTextView mBtnConfirm;
    private InputMethodManager mImm;
    /**
     * Mirrors the last focus state reported by `FocusChangeListenerImpl`; it is written there but
     * never read elsewhere in this class.
     */
    private boolean isHasFocus;
    /**
     * Vehicles the caller already has, replaced in `onCreate` by the parsed intent JSON and
     * scanned on confirm for duplicates.
     */
    private List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();

    /**
     * `ctx` is cast to `Activity`, so it must be one; the result comes back to it with request
     * code 1.
     */
    public static void actionActivity(Context ctx, String json){
        Intent intent = new Intent(ctx, AddVehicleActivity.class);
        intent.putExtra("json", json);
        ((Activity)ctx).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);

        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        mDTOs = GsonHelper.fromJson(json, new TypeToken<List<ParkingCarVerificationDTO>>() {}.getType());

        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        mTvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) findViewById(R.id.et_car_no);

        // Restores the province and city labels from preferences, falling back to the literals
        // shown when nothing is stored.
        mTvCarAreaPrefix.setText(Preferences.getString(this, "plate_number_province", "粤"));
        mTvCarAreaCode.setText(Preferences.getString(this, "plate_number_city", "B"));
        mEtCarNo.setText("");

        /**
         * 设置EditText中大写字母
         */
        InputFilter[] fieldFilter = new InputFilter[1];
        // Typed letters are converted to uppercase as they are entered, so the returned plate
        // always carries uppercase letters.
        fieldFilter[0] = new InputFilter.AllCaps();
        mEtCarNo.setFilters(fieldFilter);

        mEtCarNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // `IME_NULL` is the action reported for a plain Enter key; the keyboard is hidden
                // and the event consumed only when the input manager was obtained, otherwise
                // default handling runs.
                if (actionId == EditorInfo.IME_NULL) {
                    if (mImm != null) {
                        mImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return true;
                    }
                }
                return false;
            }
        });
        mEtCarNo.setOnFocusChangeListener(new FocusChangeListenerImpl());
        mEtCarNo.addTextChangedListener(this);

        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Trimmed here, so text made only of spaces counts as empty and shows the toast,
                // even though the untrimmed length had enabled the button.
                String carNo = mEtCarNo.getText().toString().trim();

                if(!Utils.isNullString(carNo)){
                    // Example: prefix label "P", code label "B" and typed "12345" give "PB12345".
                    String plateNumber = mTvCarAreaPrefix.getText().toString().trim()+mTvCarAreaCode.getText().toString().trim()+carNo;

                    for(ParkingCarVerificationDTO dto: mDTOs){
                        // The match ignores case, and the first match shows the dialog and
                        // returns, leaving the activity open for another attempt.
                        if(dto.getPlateNumber().equalsIgnoreCase(plateNumber)){
                            new AlertDialog.Builder(AddVehicleActivity.this).setTitle(R.string.dialog_title_hint)
                                    .setMessage("该车牌已存在，请重新输入").setPositiveButton("确定", null).create().show();
                            return;
                        }
                    }

                    // The caller reads the new plate from the "plateNumber" extra when the result
                    // is `RESULT_OK`.
                    Intent intent = new Intent();
                    intent.putExtra("plateNumber", plateNumber);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastManager.showToastShort(AddVehicleActivity.this, R.string.car_no_input_tips);
                }
            }
        });

        // Both labels share one listener that tells them apart by view id.
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
    }
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_car_area_prefix:
                    // Passes the tapped label together with the option array for it: province
                    // prefixes here and letters for the city code below.
                    ParkUtil.showDialog(AddVehicleActivity.this, mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(AddVehicleActivity.this, mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the untrimmed length, so even a single space counts as input.
        boolean enableState = mEtCarNo.getText().toString().length()>=1;

        // The button is enabled only while the field is enabled and focused and holds at least one
        // character; any other case disables it.
        if(mEtCarNo.isEnabled() && mEtCarNo.isFocused()){
            mBtnConfirm.setEnabled(enableState);
        }else {
            mBtnConfirm.setEnabled(false);
        }
    }

    private class FocusChangeListenerImpl implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Applies the same enable rule as `afterTextChanged`, so the button state follows
            // focus changes and not only typing.
            isHasFocus = hasFocus;
            if (isHasFocus && mEtCarNo.isEnabled()) {
                boolean enableState = mEtCarNo.getText().toString().length()>=1;
                mBtnConfirm.setEnabled(enableState);
            }else {
                mBtnConfirm.setEnabled(false);
            }
        }
    }
}
