/*
 * Form screen where the user files an appeal to move an account from an old phone number to a new
 * one, with name, email and a reason. Text watchers re-enable the confirm button and refresh the
 * remark counter on every edit, and the region pickers send their choice back as JSON through
 * onActivityResult. Confirm checks both phones and the email, then builds a
 * CreateResetIdentifierAppealCommand from the fields and sends it, with this activity as the
 * RestCallback that gets progress, success and errors. On success it returns RESULT_OK to the
 * caller and closes. Leaving while any field holds text asks for confirmation first.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.user.CreateResetIdentifierAppealRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CreateResetIdentifierAppealCommand;

public class CreateResetIdentifierAppealActivity extends BaseFragmentActivity implements RestCallback {

    private View mLayoutOldRegionCode;
    private View mLayoutNewRegionCode;
    private TextView mTvOldRegionCode;
    private TextView mTvNewRegionCode;
    private EditText mEtOldPhone;
    private EditText mEtNewPhone;
    private EditText mEtName;
    private EditText mEtEmail;
    private EditText mEtRemark;
    private TextView mTvRemarkTextLimit;
    private Button mBtnConfirm;

    /**
     * The two request codes tell onActivityResult which region, old or new, the picker result
     * belongs to.
     */
    private final int REQUEST_CODE_REGION = 1;
    private final int REQUEST_CODE_NEW_REGION = 2;

    // 旧手机号
    private RegionCodeDTO mOldRegionCode;
    /**
     * These strings are snapshots that only change when getInput runs; they do not follow the
     * EditTexts live.
     */
    private String mOldPhone;
    // 新手机号
    private RegionCodeDTO mNewRegionCode;
    private String mNewPhone;
    // 用户姓名
    private String mName;
    // 用户邮箱
    private String mEmail;
    // 申请理由
    private String mRemark;

    /**
     * The caller receives RESULT_OK under requestCode only after an appeal has been created; any
     * other exit leaves the default result.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateResetIdentifierAppealActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_reset_identifier_appeal);
        initViews();
        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE_REGION:
                // A cancelled picker or missing data leaves the earlier region choice and its
                // label unchanged.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String regionJson = data.getStringExtra("region_json");
                    // The picker returns the region as JSON under region_json, which is parsed
                    // into a RegionCodeDTO and its code shown in the label.
                    mOldRegionCode = GsonHelper.fromJson(regionJson, RegionCodeDTO.class);
                    mTvOldRegionCode.setText(mOldRegionCode.getRegionCode());
                }
                break;
            case REQUEST_CODE_NEW_REGION:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String regionJson = data.getStringExtra("region_json");
                    mNewRegionCode = GsonHelper.fromJson(regionJson, RegionCodeDTO.class);
                    mTvNewRegionCode.setText(mNewRegionCode.getRegionCode());
                }
                break;
            // Request codes other than the two pickers go to the base class.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The home arrow goes through onBackPressed, so it gets the same check for unsaved
            // input.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Closes at once only when all five fields, the remark included, are empty; otherwise a
        // dialog asks first, and its cancel button only dismisses it.
        if (isInputEmpty()){
            finish();
        }else {
            new AlertDialog.
                    Builder(this).
                    setMessage(R.string.change_phone_appeal_leave).
                    setNegativeButton(R.string.button_cancel, null).
                    setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).
                    create().
                    show();
        }
    }

    private void initViews() {
        setTitle(R.string.change_phone_page_title_appeal);
        setSupportHomeButtonFinish(false);
        mLayoutOldRegionCode = findViewById(R.id.layout_old_regioncode);
        mLayoutOldRegionCode.setVisibility(View.GONE);
        mLayoutNewRegionCode = findViewById(R.id.layout_new_regioncode);
        mLayoutNewRegionCode.setVisibility(View.GONE);
        mTvOldRegionCode = findViewById(R.id.tv_old_regioncode);
        mTvNewRegionCode = findViewById(R.id.tv_new_regioncode);
        mEtOldPhone = findViewById(R.id.et_old_phone);
        mEtNewPhone = findViewById(R.id.et_new_phone);
        mEtName = findViewById(R.id.et_name);
        mEtEmail = findViewById(R.id.et_email);
        mEtRemark = findViewById(R.id.et_remark);
        mTvRemarkTextLimit = findViewById(R.id.tv_remark_text_limit);
        mBtnConfirm = findViewById(R.id.btn_confirm);
    }


    private void initListeners() {
        // The four required fields share one watcher that sets the confirm button's state; the
        // remark has its own watcher that only updates the counter.
        mEtOldPhone.addTextChangedListener(mTextWatcher);
        mEtNewPhone.addTextChangedListener(mTextWatcher);
        mEtName.addTextChangedListener(mTextWatcher);
        mEtEmail.addTextChangedListener(mTextWatcher);
        mEtRemark.addTextChangedListener(mRemarkTextWatcher);
        mTvOldRegionCode.setOnClickListener(mMildClickListener);
        mTvNewRegionCode.setOnClickListener(mMildClickListener);
        mBtnConfirm.setOnClickListener(mMildClickListener);
    }


    private void getInput() {
        mOldPhone = mEtOldPhone.getText().toString();
        mNewPhone = mEtNewPhone.getText().toString();
        mName = mEtName.getText().toString();
        mEmail = mEtEmail.getText().toString();
        mRemark = mEtRemark.getText().toString();
    }

    /**
     * Refreshes the snapshots first. The result is true only when every field is empty; for
     * example, a remark alone makes it false.
     */
    private boolean isInputEmpty(){
        getInput();
        return Utils.isNullString(mOldPhone)
                && Utils.isNullString(mNewPhone)
                && Utils.isNullString(mName)
                && Utils.isNullString(mEmail)
                && Utils.isNullString(mRemark);
    }

    /**
     * The do/while(false) lets each failed check break out with result still false, so checking
     * stops at the first failure. The phone checks take the EditTexts themselves and any message
     * is left to LoginUtils; only the email check shows its own toast. mEmail is current here
     * because every email edit runs the watcher, which calls getInput.
     */
    private boolean checkInput() {
        boolean result = false;
        do {
            if (!LoginUtils.checkPhone(mEtOldPhone)) {
                break;
            }
            if (!LoginUtils.checkPhone(mEtNewPhone)) {
                break;
            }
            if (!ValidatorUtil.isEmail(mEmail)) {
                ToastManager.showToastShort(this, R.string.info_editor_email_error);
                break;
            }
            result = true;
        } while (false);
        return result;
    }


    /**
     * Re-reads the fields so the command holds exactly what is on screen. The outcome comes back
     * through onRestComplete or onRestError.
     */
    private void createAppeal() {
        getInput();
        CreateResetIdentifierAppealCommand command = new CreateResetIdentifierAppealCommand();
        command.setOldIdentifier(mOldPhone);
        // mOldRegionCode and mNewRegionCode stay null unless a picker has returned, and they are
        // passed to LoginUtils.getRegionCode as they are.
        command.setOldRegionCode(LoginUtils.getRegionCode(mOldRegionCode));
        command.setNewIdentifier(mNewPhone);
        command.setNewRegionCode(LoginUtils.getRegionCode(mNewRegionCode));
        command.setName(mName);
        command.setEmail(mEmail);
        command.setRemarks(mRemark);
        CreateResetIdentifierAppealRequest request = new CreateResetIdentifierAppealRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled only when old phone, new phone, name and email are all
            // non-empty; the remark is optional. For example, with the email blank the last step
            // makes enable false.
            getInput();
            boolean enable = true;
            enable &= !Utils.isNullString(mOldPhone);
            enable &= !Utils.isNullString(mNewPhone);
            enable &= !Utils.isNullString(mName);
            enable &= !Utils.isNullString(mEmail);
            mBtnConfirm.setEnabled(enable);
        }
    };


    private TextWatcher mRemarkTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current remark length against a fixed 100; for example, 42 characters fill
            // the format with 42 and 100. Nothing here cuts the text at 100.
            mTvRemarkTextLimit.setText(getString(R.string.formater_text_limit,
                    String.valueOf(s.toString().length()),
                    "100"));
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The region labels open the picker with their own request code; confirm sends the
            // appeal only when checkInput passes.
            switch (v.getId()){
                case R.id.tv_old_regioncode:
                    ChoiceCountryAndRegionActivity.actionActivityForResult(CreateResetIdentifierAppealActivity.this,
                            REQUEST_CODE_REGION);
                    break;
                case R.id.tv_new_regioncode:
                    ChoiceCountryAndRegionActivity.actionActivityForResult(CreateResetIdentifierAppealActivity.this, REQUEST_CODE_NEW_REGION);
                    break;
                case R.id.btn_confirm:
                    if (checkInput()){
                        createAppeal();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Reports success, hands RESULT_OK to the caller and closes the screen.
        ToastManager.show(this, R.string.change_phone_appeal_create_success);
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Returns false and does nothing else, so the screen stays open with the input kept.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // The progress indicator shows while the request runs and hides once it is done or quit;
        // other states are ignored.
        switch (restState){
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }

    }
}
