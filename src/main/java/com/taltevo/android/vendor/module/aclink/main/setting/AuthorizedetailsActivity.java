/*
 * Shows one door authorization passed in as a JSON extra and lets the user cancel it. onCreate
 * inflates the layout, parseArguments decodes the DTO into fields, and initView fills the text
 * views from those fields and wires the cancel button. The button sends a delete request tagged
 * REQUEST_CANCEL_AUTHORIZE with this activity as callback. The three RestCallback methods check
 * that tag to update the button and show a toast, and on success they set RESULT_OK and finish, so
 * the launching screen learns of the change.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DeleteDoorAuthRequest;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthStatus;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;

/**
 门禁授权详情，可取消授权
 */
public final class AuthorizedetailsActivity extends BaseFragmentActivity implements RestCallback {

    public static final int REQUEST_CANCEL_AUTHORIZE = 1;
    public static final int REQUEST_AESUERKEY = 2;

    public static final Companion Companion = new Companion();

    public static final void actionActivityForResult(Context context, String data, int requestCode) {
        Companion.actionActivityForResult(context, data, requestCode);
    }

    public static final class Companion {
        /**
         * The context is cast to Activity, so a non-Activity context such as an application
         * context throws ClassCastException; the result returns to that activity with the given
         * requestCode.
         */
        public final void actionActivityForResult(Context context, String data, int requestCode) {
            Intent intent = new Intent(context, AuthorizedetailsActivity.class);
            // The "data" key must match the one parseArguments reads, and the value must be a
            // DoorAuthDTO serialized as JSON.
            intent.putExtra("data", data);
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Decoded DTO; the fields below are copies taken from it in parseArguments, and initView reads
     * mostly those copies.
     */
    public DoorAuthDTO mDoorAuthDTO;

    public long authId;
    public int status;
    public String doorName;
    public String address;
    public String organization;
    public String name;
    public String phone;
    public long createTime;
    public long starttime;
    public long endtime;
    public String description;
    public String mAuthMethod;
    public byte mAuthType;

    private void parseArguments(){
        Intent intent = getIntent();
        String json = intent.getStringExtra("data");
        // Every following line dereferences the DTO, so the extra must decode to a non-null
        // object.
        mDoorAuthDTO = (DoorAuthDTO) GsonHelper.fromJson(json, DoorAuthDTO.class);
        authId = mDoorAuthDTO.getId();
        status = mDoorAuthDTO.getStatus();
        doorName = mDoorAuthDTO.getDoorName();
        address = mDoorAuthDTO.getAddress();
        organization = mDoorAuthDTO.getOrganization();
        name = mDoorAuthDTO.getNickname();
        phone = mDoorAuthDTO.getPhone();
        // A null creation date becomes 0, which initView treats as no time and leaves
        // tv_createtime at its layout text.
        createTime = mDoorAuthDTO.getCreateTime() == null ? 0 : mDoorAuthDTO.getCreateTime().getTime();
        starttime = mDoorAuthDTO.getValidFromMs();
        endtime = mDoorAuthDTO.getValidEndMs();
        description = mDoorAuthDTO.getDescription();
        mAuthMethod = mDoorAuthDTO.getAuthMethod();
        mAuthType = mDoorAuthDTO.getAuthType();
    }

    /**
     * Must run after setContentView and parseArguments, since it looks up views and reads the
     * parsed fields. The status text has three cases: null gives empty text, the VALID code gives
     * the valid message, and any other code gives the expired message.
     */
    private void initView(){
        ((TextView)findViewById(R.id.tv_auth_status)).setText(mDoorAuthDTO.getStatus() == null ? "" : mDoorAuthDTO.getStatus() == DoorAuthStatus.VALID.getCode() ? "当前授权有效" : "当前授权已失效");

        ((TextView)findViewById(R.id.tv_doorname)).setText("授权门禁：" + (doorName == null ? "" : doorName));
        // GONE removes the location row from the layout, so the rows below move up rather than
        // leaving a blank line.
        if (!Utils.isNullString(address)) {
            ((TextView) findViewById(R.id.tv_doorlocation)).setText("该门禁位于" + address);
            ((TextView)findViewById(R.id.tv_doorlocation)).setVisibility(View.VISIBLE);
        } else {
            ((TextView)findViewById(R.id.tv_doorlocation)).setVisibility(View.GONE);
        }
        ((TextView)findViewById(R.id.tv_organization)).setText(organization == null ? "无" : organization);
        ((TextView)findViewById(R.id.tv_name)).setText(name == null ? "" : name);
        ((TextView)findViewById(R.id.tv_phone)).setText(phone == null ? "无" : phone);
        ((TextView)findViewById(R.id.tv_description)).setText(description == null ? "" : description);
        // A status of 0 hides the cancel button with INVISIBLE, which keeps its space in the
        // layout; any other value shows it.
        if (status == 0){
            findViewById(R.id.btn_cancel).setVisibility(View.INVISIBLE);
        }else {
            findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        }
        if (0 != createTime) {
            String time = DateUtils.changeDate2String3(new Date(createTime));
            ((TextView) findViewById(R.id.tv_createtime)).setText(time);
        }

        // Both ends must be nonzero; for example, a start of 0 with any end leaves tv_validtime
        // untouched.
        if (0 != starttime && 0 != endtime) {
            String starttimeStr = DateUtils.changeDate2String3(new Date(starttime));
            String endtimeStr = DateUtils.changeDate2String3(new Date(endtime));
            ((TextView) findViewById(R.id.tv_validtime)).setText(starttimeStr + "  到  " + endtimeStr);
        }
        // The label is chosen by method, matched ignoring case, and then by type. With "mobile" or
        // "admin", type 0 and type 1 each get their own label, and any other type value falls to
        // the third label. Any other method, or null, hides the whole layout_method row.
        if (mAuthMethod != null){
            if (mAuthMethod.equalsIgnoreCase("mobile")){
                if (mAuthType == 0){
                    ((TextView)findViewById(R.id.tv_method)).setText("手机App授权");
                } else if (mAuthType == 1){
                    ((TextView)findViewById(R.id.tv_method)).setText("手机App临时授权");
                } else {
                    ((TextView)findViewById(R.id.tv_method)).setText("手机访客授权");
                }
            } else if (mAuthMethod.equalsIgnoreCase("admin")){
                if (mAuthType == 0){
                    ((TextView)findViewById(R.id.tv_method)).setText("后台管理员App授权");
                } else if (mAuthType == 1){
                    ((TextView)findViewById(R.id.tv_method)).setText("后台管理员App临时授权");
                } else {
                    ((TextView)findViewById(R.id.tv_method)).setText("后台管理员访客授权");
                }
            } else {
                findViewById(R.id.layout_method).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.layout_method).setVisibility(View.GONE);
        }

        ((SubmitButton)findViewById(R.id.btn_cancel)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Uses the authId copied in parseArguments, not a value read back from the screen.
                cancelAuthorize(authId);
            }
        });
    }

    /**
     * Builds the delete command for the given id. Tagging the request REQUEST_CANCEL_AUTHORIZE
     * lets the callbacks below tell it apart, and this activity is registered as callback before
     * the request executes.
     */
    private void cancelAuthorize(long id){
        AclinkDeleteByIdCommand cmd = new AclinkDeleteByIdCommand();
        cmd.setId(id);
        DeleteDoorAuthRequest request = new DeleteDoorAuthRequest(this,cmd);
        request.setId(REQUEST_CANCEL_AUTHORIZE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_authorizedetails);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // parseArguments must precede initView, which reads mDoorAuthDTO and the copied fields.
        parseArguments();
        initView();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the cancel request is handled. On success the button returns to state 1 and a toast
        // shows, and RESULT_OK is set before finish so the caller learns the authorization was
        // removed.
        if (request.getId() == REQUEST_CANCEL_AUTHORIZE){
            ((SubmitButton)findViewById(R.id.btn_cancel)).updateState(1);
            ToastManager.showToastShort(this,"取消授权成功");
            hideProgress();
            setResult(Activity.RESULT_OK);
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // For the cancel request the button goes back to state 1 and a failure toast shows, while
        // the activity stays open so the user can try again.
        switch (request.getId()) {
            case REQUEST_CANCEL_AUTHORIZE:
                ((SubmitButton)findViewById(R.id.btn_cancel)).updateState(1);
                ToastManager.showToastShort(this,"取消授权失败");
                break;
            case REQUEST_AESUERKEY:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING puts the cancel button into state 2 and every other state puts it back to state
        // 1, so the button follows the request's progress.
        switch (restState){
            case RUNNING:
                if (request.getId() == REQUEST_CANCEL_AUTHORIZE) {
                    ((SubmitButton)findViewById(R.id.btn_cancel)).updateState(2);
                }
                break;
                default:
                    if (request.getId() == REQUEST_CANCEL_AUTHORIZE){
                        ((SubmitButton)findViewById(R.id.btn_cancel)).updateState(1);
                    }
                    break;
        }
    }
}
