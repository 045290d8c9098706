/*
 * Collects a name, ID number and phone number for real-name verification, passes them to
 * RjPhoneVerifyCodeActivity with request code 2000, and reports the outcome to its caller as an
 * "isRealName" boolean extra. One text watcher class, attached to all three fields, swaps each
 * field's left icon between plain and tinted and enables the submit button only while every field
 * is non-empty. A focus listener recolors the divider under whichever field gains or loses focus.
 * A public static reference to the live instance is held from onCreate until onDestroy. The page
 * type given at launch decides what leaving the screen does.
 */
package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.TintUtils;

//融江 - 实名认证
public class RjRealNameAuthenticationActivity extends BaseFragmentActivity {

    /**
     * 当前认证界面实例
     */
    @SuppressLint("StaticFieldLeak")
    public static RjRealNameAuthenticationActivity mActivity;

    /**
     * Intent extra read in onCreate; when it is absent the page type falls back to
     * KEY_TYPE_PAGE_CODE_INFO.
     */
    public static final String KEY_TYPE_PAGE = "pageType";
    public int mPageType;
    /**
     * Page types matter only in onBackPressed: INFO logs out and returns isRealName=false, MAIN
     * logs out without setting a result, and PROFILE simply closes.
     */
    public static final int KEY_TYPE_PAGE_CODE_INFO = 0;
    public static final int KEY_TYPE_PAGE_CODE_MAIN = 1;
    public static final int KEY_TYPE_PAGE_CODE_PROFILE = 2;

    public SubmitMaterialButton mBtnNext;//认证按钮
    public EditText mEtName;//姓名
    public View mViewNameDivider;//姓名」分割
    public EditText mEtIdcard;//身份证号
    public View mViewIdcardDivider;//身份证号」分割
    public EditText mEtPhone;//手机号
    public View mViewPhoneDivider;//手机号」分割

    /**
     * Plain icons get their bounds from their minimum size in initData, because
     * setCompoundDrawables draws only drawables that have bounds; the tinted variants come from
     * TintUtils and get no setBounds call here.
     */
    public Drawable drawableName, drawableNamePressed;//姓名
    public Drawable drawableIdentity, drawableIdentityPressed;//身份证号
    public Drawable drawablePhone, drawablePhonePressed;//手机号

    /**
     * The caller receives the verification outcome in onActivityResult under requestCode, and
     * pageType controls what backing out does.
     */
    public static void actionActivity(Activity activity, int requestCode, int pageType) {
        Intent intent = new Intent(activity, RjRealNameAuthenticationActivity.class);
        intent.putExtra(KEY_TYPE_PAGE, pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rongjiang_realname_authentication);
        // Cleared again in onDestroy, so it is non-null only while this screen exists.
        mActivity = this;
        setSupportHomeButtonFinish(false);
        mPageType = getIntent().getIntExtra(KEY_TYPE_PAGE, KEY_TYPE_PAGE_CODE_INFO);

        // Must run before initData, which attaches listeners to the fields looked up here and
        // would otherwise hit null views.
        initView();
        initData();

        // Toolbar back goes through onBackPressed so it follows the same logout and result rules
        // as the system back key.
        getBaseActionBar().setOnToolbarClickListener(new BaseActionBar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onTitleClick(String dummyName) {
            }
        });
    }

    private void initView(){
        mEtName = (EditText) findViewById(R.id.et_realname_name);
        mViewNameDivider = (View) findViewById(R.id.view_realname_name_divider);
        mEtIdcard = (EditText) findViewById(R.id.et_realname_idcard);
        mViewIdcardDivider = (View) findViewById(R.id.view_realname_idcard_divider);
        mEtPhone = (EditText) findViewById(R.id.et_realname_phone);
        mViewPhoneDivider = (View) findViewById(R.id.view_realname_phone_divider);
        mBtnNext = (SubmitMaterialButton) findViewById(R.id.btn_realname_next);
    }

    private void initData(){
        drawableName = ContextCompat.getDrawable(this, R.drawable.icon_rongjiang_name_normal);
        drawableName.setBounds(0, 0, drawableName.getMinimumWidth(), drawableName.getMinimumHeight());
        drawableNamePressed = TintUtils.tintDrawableRes(this, R.drawable.icon_rongjiang_name_normal, R.color.sdk_color_181);

        drawableIdentity = ContextCompat.getDrawable(this, R.drawable.icon_rongjiang_identity_normal);
        drawableIdentity.setBounds(0, 0, drawableIdentity.getMinimumWidth(), drawableIdentity.getMinimumHeight());
        drawableIdentityPressed = TintUtils.tintDrawableRes(this, R.drawable.icon_rongjiang_identity_normal, R.color.sdk_color_134);

        drawablePhone = ContextCompat.getDrawable(this, R.drawable.icon_rongjiang_phone_normal);
        drawablePhone.setBounds(0, 0, drawablePhone.getMinimumWidth(), drawablePhone.getMinimumHeight());
        drawablePhonePressed = TintUtils.tintDrawableRes(this, R.drawable.icon_rongjiang_phone_normal, R.color.sdk_color_130);

        // Each field gets its own watcher, but every watcher reads all three fields, so an edit in
        // any one refreshes every icon and the button together.
        mEtName.addTextChangedListener(new mTextWatcher());
        mEtIdcard.addTextChangedListener(new mTextWatcher());
        mEtPhone.addTextChangedListener(new mTextWatcher());
        mEtName.setOnFocusChangeListener(onFocusChangeListener);
        mEtIdcard.setOnFocusChangeListener(onFocusChangeListener);
        mEtPhone.setOnFocusChangeListener(onFocusChangeListener);

        // Starts in state 0, the same state the watcher sets while any field is empty, matching
        // the empty fields at launch.
        mBtnNext.updateState(0);
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mEtName.getText().toString();
                String idcard = mEtIdcard.getText().toString();
                String phone = mEtPhone.getText().toString();
                // Only the phone number is checked before moving on; if checkPhone returns false
                // the click ends here.
                if(!LoginUtils.checkPhone(mEtPhone,RjRealNameAuthenticationActivity.this)){
                    return;
                }
                // Request code 2000 identifies the verify-code screen's result when it comes back
                // to this activity.
                RjPhoneVerifyCodeActivity.actionActivity(RjRealNameAuthenticationActivity.this, name, idcard, phone, 2000);
            }
        });
    }

    public void finishIsRealname(){
        // The isFinishing guard keeps a second call from setting the result and calling finish
        // again on a closing activity.
        if(!isFinishing()){
            //将已实名的结果返回给调用方
            Intent intent = new Intent();
            intent.putExtra("isRealName", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Private constructor means instances are created only inside this activity, one per input
     * field.
     */
    public class mTextWatcher implements TextWatcher {
        private mTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the fields directly rather than the Editable argument, since the same logic
            // must judge all three fields whichever one changed.
            String name = mEtName.getText().toString();
            String idcard = mEtIdcard.getText().toString();
            String phone = mEtPhone.getText().toString();

            // 姓名 输入框图标
            if (Utils.isEmpty(name)) {
                mEtName.setCompoundDrawables(drawableName, null, null, null);
            } else {
                mEtName.setCompoundDrawables(drawableNamePressed, null, null, null);
            }

            // 身份证号 输入框图标
            if (Utils.isEmpty(idcard)) {
                mEtIdcard.setCompoundDrawables(drawableIdentity, null, null, null);
            } else {
                mEtIdcard.setCompoundDrawables(drawableIdentityPressed, null, null, null);
            }

            // 手机号 输入框图标
            if (Utils.isEmpty(phone)) {
                mEtPhone.setCompoundDrawables(drawablePhone, null, null, null);
            } else {
                mEtPhone.setCompoundDrawables(drawablePhonePressed, null, null, null);
            }

            // 开通按钮 是否可点击
            if (Utils.isEmpty(name) || Utils.isEmpty(idcard) || Utils.isEmpty(phone)) {
                mBtnNext.updateState(0);
            } else {
                mBtnNext.updateState(1);
            }
        }
    }

    /**
     * Shared by all three fields and dispatches on the view id: focused dividers take
     * sdk_color_014 and unfocused ones sdk_color_107.
     */
    public View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view.getId() == R.id.et_realname_name) {
                mViewNameDivider.setBackgroundResource(hasFocus ? R.color.sdk_color_014 : R.color.sdk_color_107);
            } else if (view.getId() == R.id.et_realname_idcard) {
                mViewIdcardDivider.setBackgroundResource(hasFocus ? R.color.sdk_color_014 : R.color.sdk_color_107);
            } else if (view.getId() == R.id.et_realname_phone) {
                mViewPhoneDivider.setBackgroundResource(hasFocus ? R.color.sdk_color_014 : R.color.sdk_color_107);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Any page type except PROFILE logs the user out and opens the login screen before this
        // activity closes.
        if(mPageType != KEY_TYPE_PAGE_CODE_PROFILE){
            //注销
            UserInfoUtils.exitOffline(this);
            LogonActivity.actionActivity(this);
            //将未实名的结果返回给调用方
            if(mPageType == KEY_TYPE_PAGE_CODE_INFO){
                Intent intent = new Intent();
                intent.putExtra("isRealName", false);
                setResult(RESULT_OK, intent);
            }
        }
        // Reached for every page type, so back always closes this screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so no stale activity stays reachable after destruction.
        mActivity = null;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The home item is routed to onBackPressed and reports itself handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

}
