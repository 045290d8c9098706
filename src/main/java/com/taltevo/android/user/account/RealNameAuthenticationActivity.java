/*
 * Screen where the user enters a real name and ID number, confirms in a bottom dialog, and sends a
 * create-identifier request; on success the cached user is updated and the caller gets RESULT_OK
 * with isRealName true. When opened with isRealName true it instead shows the existing identity
 * read-only, with the number masked. mUserInfo is loaded from the user cache in initDate, edited
 * by the confirm handler and written back in onRestComplete. The page type only changes what
 * leaving the page does: INFO and MAIN log the user out, PROFILE just closes.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.GetCreateIdentifierRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.CreateIdentifierCommand;
import com.taltevo.rest.user.user.IdentifierType;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 认证页面
 *
 * */

public class RealNameAuthenticationActivity extends BaseFragmentActivity implements  RestCallback {


    //创建证件的请求ID
    public final static int REST_CREATE_IDENTIFIER_CATEGORY = 1;
    public LinearLayout mInfoRealname;
    public EditText mEtRealname;
    public LinearLayout mInfoCredentialType;
    public LinearLayout mInfoIdNumber;
    public EditText mEtIdNumber;
    public TextView mTvRealnameTip;
    public LinearLayout mLltBtnApply;
    public SubmitMaterialButton mBtnSubmit;
    public View mDivider;
    public BottomDialog bottomDialog;
    /**
     * Labels for the confirm dialog; entry i gets item id i + 1, so the single entry here has id
     * 1, the id the dialog listener checks.
     */
    public String[] mStyles = new String[]{"确认"};
    public UserInfo mUserInfo;
    /**
     * True switches the page to read-only display; set from the intent in onCreate, default false.
     */
    public Boolean isRealName=false;
    public final static String KEY_IS_REALNAME = "isRealName";
    public int mRequestCode;

    /**
     * Page types passed as KEY_TYPE_PAGE; onBackPressed branches on them.
     */
    public final static int KEY_TYPE_PAGE_CODE_INFO = 0;
    public final static int KEY_TYPE_PAGE_CODE_MAIN = 1;
    public final static int KEY_TYPE_PAGE_CODE_PROFILE = 2;

    public final static String KEY_TYPE_PAGE = "pageType";
    public int mPageType;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            String idCard = mEtIdNumber.getText().toString();
            String realname = mEtRealname.getText().toString();

            // This watcher is added to both inputs, so an edit to either rechecks both: state 1
            // only when neither field is empty, otherwise 0.
            if (idCard.length() > 0 && realname.length() > 0) {
                mBtnSubmit.updateState(1);
            } else {
                mBtnSubmit.updateState(0);

            }

        }
    };


    /**
     * Puts no KEY_IS_REALNAME extra, so onCreate reads false and shows the editable form; the
     * result returns to the caller under code.
     */
    public static void request(Activity activity, int code,int pageType) {
        if(activity == null)
            return;

        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        intent.putExtra(KEY_TYPE_PAGE,pageType);
        activity.startActivityForResult(intent, code);
    }


    /**
     * Same as the overload above but passes isRealName, where true opens the read-only view.
     */
    public static void request(Activity activity,Boolean isRealName ,int code,int pageType) {
        if(activity == null)
            return;

        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        intent.putExtra(KEY_IS_REALNAME,isRealName);
        intent.putExtra(KEY_TYPE_PAGE,pageType);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realname_authentication);
        setSupportHomeButtonFinish(false);
        // Guarded so a second register call is never made for the same instance; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isRealName = getIntent().getBooleanExtra(KEY_IS_REALNAME,false);
        // A missing page type falls back to INFO, which on back press logs out and returns
        // isRealName false.
        mPageType = getIntent().getIntExtra(KEY_TYPE_PAGE,KEY_TYPE_PAGE_CODE_INFO);
        initViews();
        initDate();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed so it gets the same page-type
        // handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // INFO and MAIN pages log out and open the login screen; only INFO also returns RESULT_OK
        // with isRealName false. PROFILE closes with no result set.
        if(mPageType != KEY_TYPE_PAGE_CODE_PROFILE){
            UserInfoUtils.exitOffline(RealNameAuthenticationActivity.this);
            LogonActivity.actionActivity(this);
            if(mPageType == KEY_TYPE_PAGE_CODE_INFO){
                Intent intent = new Intent();
                intent.putExtra(KEY_IS_REALNAME, false);
                setResult(RESULT_OK,intent);
            }
            finish();
        }else{
            finish();
        }
    }

    private void initViews(){


        mInfoRealname = findViewById(R.id.info_realname);
        mEtRealname = findViewById(R.id.et_realname);
        mInfoCredentialType = findViewById(R.id.info_credential_type);
        mInfoIdNumber = findViewById(R.id.info_id_number);
        mEtIdNumber = findViewById(R.id.et_id_number);
        mTvRealnameTip = findViewById(R.id.tv_realname_tip);
        mLltBtnApply = findViewById(R.id.llt_btn_apply);
        mDivider = findViewById(R.id.divider);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(mMildClickListener);
        mEtRealname.addTextChangedListener(textWatcher);
        mEtIdNumber.addTextChangedListener(textWatcher);

    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_submit) {
                submitInfo();
            }
        }
    };

    private void initDate(){


        // Button starts at state 0 to match the empty fields; in read-only mode it is also hidden
        // below.
        mUserInfo = UserCacheSupport.get(RealNameAuthenticationActivity.this);
        mBtnSubmit.updateState(0);

        if(isRealName){

            mLltBtnApply.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);

            mTvRealnameTip.setVisibility(View.GONE);
            mEtRealname.setEnabled(false);
            mEtIdNumber.setEnabled(false);
            mEtIdNumber.setTextColor(getResources().getColor(R.color.sdk_color_gray_light));
            mEtRealname.setTextColor(getResources().getColor(R.color.sdk_color_gray_light));
            // Each ID_CARD identifier fills the fields, so a later one overwrites an earlier; the
            // token is shown masked and the extra info is shown as the name.
            List<UserIdentifierDetailInfo> detailInfos = mUserInfo.getIdentifiers();
            if(detailInfos != null){
                for(UserIdentifierDetailInfo detailInfo:detailInfos){
                    if(detailInfo.getIdentifierType() == IdentifierType.ID_CARD.getCode()){
                        mEtIdNumber.setText(getIdentifierEncryption(detailInfo.getIdentifierToken()));

                        if(!Utils.isNullString(detailInfo.getExtraInfo())){
                                mEtRealname.setText(detailInfo.getExtraInfo());

                        }
                    }
                }
            }
        }
    }

    private void submitInfo(){


        // The dialog is built once and reused; its listener reads both fields at click time, so
        // edits made after the first show are still what gets submitted.
        if(bottomDialog == null){
            ArrayList<BottomDialogItem> list = new ArrayList<>();
            for (int i = 0; i < mStyles.length; i++) {
                list.add(new BottomDialogItem(i + 1, mStyles[i]));
            }
            bottomDialog = new BottomDialog(this, list);
            bottomDialog.setOnBottomDialogClickListener(bottomDialogItem -> {
                if (bottomDialogItem.getId() == 1) {
                    String realName = mEtRealname.getText().toString();
                    String idNumber = mEtIdNumber.getText().toString();
                    List<UserIdentifierDetailInfo> detailInfos = new ArrayList<>();
                    // Keeps every non-ID_CARD identifier, drops any earlier ID_CARD ones, then
                    // appends one new ID_CARD entry with the number as token and the name as extra
                    // info. This change to mUserInfo happens before the request; only
                    // onRestComplete saves it to the cache, so after an error just the in-memory
                    // copy holds it.
                    if (mUserInfo.getIdentifiers() != null) {
                        for (UserIdentifierDetailInfo existing : mUserInfo.getIdentifiers()) {
                            if (existing.getIdentifierType() != IdentifierType.ID_CARD.getCode()) {
                                detailInfos.add(existing);
                            }
                        }
                    }
                        UserIdentifierDetailInfo idDetailInfo = new UserIdentifierDetailInfo();
                        idDetailInfo.setIdentifierToken(idNumber);
                        idDetailInfo.setExtraInfo(realName);
                        idDetailInfo.setIdentifierType(IdentifierType.ID_CARD.getCode());
                        detailInfos.add(idDetailInfo);
                    mUserInfo.setIdentifiers(detailInfos);
                    createIdentifier(realName, idNumber);

                }
            });
            bottomDialog.setMessage("请确认是您本人填写，信息验证后将不可修改");
        }
        bottomDialog.show();
    }



    private void createIdentifier(String extraInfo, String idTokenInfo){

        CreateIdentifierCommand cmd = new CreateIdentifierCommand();
        // The command carries the app namespace and user id along with the same name and number
        // placed in the local list.
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(mUserInfo.getId());
        cmd.setExtraInfo(extraInfo);
        cmd.setIdentifierToken(idTokenInfo);
        cmd.setIdentifierType(IdentifierType.ID_CARD.getCode());

        GetCreateIdentifierRequest request =  new GetCreateIdentifierRequest(this, cmd);
        request.setId(REST_CREATE_IDENTIFIER_CATEGORY);
        request.setRestCallback(this);
        executeRequest(request.call());
        // State 2 is set after dispatch; onRestError sets it back to 1.
        mBtnSubmit.updateState(2);


    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {





        // Only the create-identifier request leads to caching the edited user and finishing with
        // isRealName true; the method returns false in every case.
        if (request.getId() == REST_CREATE_IDENTIFIER_CATEGORY) {

            UserCacheSupport.update(this, mUserInfo);

            Intent intent = new Intent();
            intent.putExtra(KEY_IS_REALNAME, true);
            setResult(RESULT_OK,intent);
            finish();

        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {

        if(mBtnSubmit != null){
            // Back to state 1, the value the text watcher uses when both fields are filled.
            mBtnSubmit.updateState(1);
        }
       // Only error code 500001 shows the verification-failed dialog and returns true; any other
       // code returns false with no dialog.
       if (errorCode == 500001){
           AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(
                   "验证失败").setMessage(
                   "请检查信息是否填写正确").setPositiveButton(
                   "知道了",null).create();
           alertDialog.show();

           return true;
       }
        return false;
    }



    /**
     * Keeps the first and last characters and replaces each one between with '*': "123456" becomes
     * "1****6"; one- and two-character values come back unchanged, and null or empty input gives
     * "".
     */
    private String getIdentifierEncryption(String identifierStr){
        if(!Utils.isNullString(identifierStr)){
            StringBuffer buffer = new StringBuffer();
            for(int i = 0; i < identifierStr.length(); i++){
                if(i != 0 && i != identifierStr.length()-1){
                    buffer.append("*");
                }else{
                    buffer.append(identifierStr.charAt(i));
                }
            }
            return buffer.toString();
        }

        return "";
    }
}
