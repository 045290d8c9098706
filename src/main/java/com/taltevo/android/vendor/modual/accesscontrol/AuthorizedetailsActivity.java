/*
 * Shows the details of one door-access authorization record and lets the user cancel it. The
 * static launchers pack every record field into Intent extras; onCreate loads the layout,
 * parseArguments copies the extras into fields, and initView binds those fields to the views. The
 * cancel button sends a DeleteDoorAuthRequest carrying the record id. The callbacks switch the
 * button state while the request runs, and on success the screen sets RESULT_OK and finishes so
 * the launching list can reload.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DeleteDoorAuthRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand;

import java.util.Date;

/**
 * 授权详情
 */
public class AuthorizedetailsActivity extends BaseFragmentActivity implements RestCallback {

    private final String TAG = AuthorizedetailsActivity.class.getSimpleName();
    /**
     * Set as the cancel request's id so the shared callbacks can tell that request apart by
     * request.getId().
     */
    private final int REQUEST_CANCEL_AUTHORIZE = 1;
    /**
     * Checked only in onRestError, where it hides the progress indicator.
     */
    private final int REQUEST_AESUERKEY = 2;

    /**
     * Extra keys shared by both launchers and parseArguments; a key changed in one place and not
     * the others makes that field fall back to its default.
     */
    private static final String ID = "id";
    private static final String STATUS = "status";
    private static final String DOOR_NAME = "door_name";
    private static final String ADDRESS = "address";
    private static final String ORGANIZATION = "organization";
    private static final String NAME = "name";
    private static final String PHONE = "phone";
    private static final String CREATTIME = "crate_time";
    private static final String STARTTIME = "start_time";
    private static final String ENDTIME = "end_time";
    private static final String DESCRIPTION = "decription";
    private static final String METHOD = "method";
    private static final String AUTHTYPE = "authtype";
    /**
     * Record id, 0 when the extra is missing; it becomes the id of the delete command sent by
     * cancelAuthorize.
     */
    private long id;
    /**
     * 0 hides the cancel button in initView; any other value shows it.
     */
    private int status;
    private String doorName;
    private String address;
    private String organization;
    private String name;
    private String phone;
    /**
     * Epoch milliseconds passed to new Date(long); 0 means the time was not supplied, and its line
     * is then left unfilled.
     */
    private long createTime;
    private long starttime;
    private long endtime;
    private String description;
    private LinearLayout mMethodLayout;
    private TextView mTvMethod;
    /**
     * mAuthMethod (compared to "mobile" or "admin") and mAuthType (0, 1 or other) together choose
     * the text of the method line.
     */
    private String mAuthMethod;
    private byte mAuthType;

    private TextView showDoorName;
    private TextView showDoorAddress;
    private TextView showOrganization;
    private TextView showName;
    private TextView showPhone;
    private TextView showCreateTime;
    private TextView showValidTime;
    private TextView showDescription;
    private SubmitButton cancelBtn;


    /**
     * Opens the details without waiting for a result. The context must be an Activity, because it
     * is cast to apply the open transition.
     */
    public static void actionActivity(Context context, long id, int status, String doorName, String address, String organization, String name, String phone, long createTime, long starttime, long endtime,
                                      String description,String authMethod, byte authType) {
        Intent intent = new Intent(context, AuthorizedetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(ORGANIZATION, organization);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(CREATTIME, createTime);
        intent.putExtra(STARTTIME, starttime);
        intent.putExtra(ENDTIME, endtime);
        intent.putExtra(DESCRIPTION, description);
        intent.putExtra(METHOD,authMethod);
        intent.putExtra(AUTHTYPE,authType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Opens the details for a result under requestType, so the caller hears about a successful
     * cancel through RESULT_OK. The context is cast to AuthorizerecordActivity, so any other
     * caller throws ClassCastException.
     */
    public static void request(Context context, int requestType, long id, int status, String doorName, String address, String organization, String name, String phone, long createTime, long starttime, long endtime,
                               String description,String authMethod, byte authType) {
        Intent intent = new Intent(context, AuthorizedetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(ORGANIZATION, organization);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(CREATTIME, createTime);
        intent.putExtra(STARTTIME, starttime);
        intent.putExtra(ENDTIME, endtime);
        intent.putExtra(DESCRIPTION, description);
        intent.putExtra(METHOD,authMethod);
        intent.putExtra(AUTHTYPE,authType);
        ((AuthorizerecordActivity) context).startActivityForResult(intent, requestType);
        ((AuthorizerecordActivity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or every findViewById there returns null.
        setContentView(R.layout.activity_accesscontrol_authorizedetails);
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        id = intent.getLongExtra(ID, 0);
        status = intent.getIntExtra(STATUS, 0);
        doorName = intent.getStringExtra(DOOR_NAME);
        address = intent.getStringExtra(ADDRESS);
        organization = intent.getStringExtra(ORGANIZATION);
        name = intent.getStringExtra(NAME);
        phone = intent.getStringExtra(PHONE);
        createTime = intent.getLongExtra(CREATTIME, 0);
        starttime = intent.getLongExtra(STARTTIME, 0);
        endtime = intent.getLongExtra(ENDTIME, 0);
        description = intent.getStringExtra(DESCRIPTION);
        mAuthMethod = intent.getStringExtra(METHOD);
        // A missing type extra reads as 0, which picks the first label of whichever method
        // matches.
        mAuthType = intent.getByteExtra(AUTHTYPE, (byte) 0);
    }

    private void initView() {
        showDoorName = (TextView) findViewById(R.id.tv_doorname);
        showDoorAddress = (TextView) findViewById(R.id.tv_doorlocation);
        showOrganization = (TextView) findViewById(R.id.tv_organization);
        showName = (TextView) findViewById(R.id.tv_name);
        showPhone = (TextView) findViewById(R.id.tv_phone);
        showCreateTime = (TextView) findViewById(R.id.tv_createtime);
        showValidTime = (TextView) findViewById(R.id.tv_validtime);
        mMethodLayout = (LinearLayout) findViewById(R.id.layout_method);
        mTvMethod = (TextView) findViewById(R.id.tv_method);
        showDescription = (TextView) findViewById(R.id.tv_description);
        cancelBtn = (SubmitButton) findViewById(R.id.btn_cancel);

        // A null door name shows a single space after the label instead of the text "null".
        showDoorName.setText("授权门禁：" + (doorName == null ? " " : doorName));
        // The address line is hidden completely (GONE) when Utils.isNullString reports the address
        // as empty.
        if(!Utils.isNullString(address)){
            showDoorAddress.setText("该门禁位于" + (address));
            showDoorAddress.setVisibility(View.VISIBLE);
        }else{
            showDoorAddress.setVisibility(View.GONE);
        }

        // A null organization or phone shows "无"; a null name or description shows a space.
        showOrganization.setText(organization == null ? "无" : organization);
        showName.setText(name == null ? " " : name);
        showPhone.setText(phone == null ? "无" : phone);
        showDescription.setText(description == null ? " " : description);
        if (status == 0) {
            // INVISIBLE rather than GONE, so the button keeps its place in the layout.
            cancelBtn.setVisibility(View.INVISIBLE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
        }

        // With createTime 0 the view keeps whatever text the layout gives it.
        if (0 != createTime) {
            String createtime_str = DateUtils.changeDate2String3(new Date(createTime));
            showCreateTime.setText(createtime_str);
        }
        // Both ends must be nonzero. For example, start 1000 and end 2000 are each formatted by
        // changeDate2String3 and joined with "到". If either end is 0, no range is shown.
        if (0 != starttime && 0 != endtime) {
            String starttime_str = DateUtils.changeDate2String3(new Date(starttime));
            String endtime_str = DateUtils.changeDate2String3(new Date(endtime));
            showValidTime.setText(starttime_str + "  到  " + endtime_str);
        }

        // The method match ignores case, so "Mobile" counts as "mobile". Types 0 and 1 have their
        // own labels, and every other byte (2, -1, ...) gets the visitor label. A null or
        // unrecognised method hides the whole method row.
        if(mAuthMethod != null){
            if(mAuthMethod.equalsIgnoreCase("mobile")){
                if(mAuthType == 0){
                    mTvMethod.setText("手机App授权");
                }else if(mAuthType == 1){
                    mTvMethod.setText("手机App临时授权");
                }else{
                    mTvMethod.setText("手机访客授权");
                }



            }else if(mAuthMethod.equalsIgnoreCase("admin")){
                if(mAuthType == 0){
                    mTvMethod.setText("后台管理员App授权");
                }else if(mAuthType == 1){
                    mTvMethod.setText("后台管理员App临时授权");
                }else{
                    mTvMethod.setText("后台管理员访客授权");
                }

            }else{
                mMethodLayout.setVisibility(View.GONE);
            }
        } else{
            mMethodLayout.setVisibility(View.GONE);
        }


        cancelBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Sends the id held in the field, which is the one read from the Intent in
                // parseArguments.
                cancelAuthorize(id);
            }
        });
    }

    /**
     * 取消授权
     */
    private void cancelAuthorize(long id) {
        // Wraps the record id in a delete command, tags the request with REQUEST_CANCEL_AUTHORIZE
        // so the callbacks below handle it, and hands the call to executeRequest in the base
        // activity.
        AclinkDeleteByIdCommand cmd = new AclinkDeleteByIdCommand();
        cmd.setId(id);
        DeleteDoorAuthRequest request = new DeleteDoorAuthRequest(this, cmd);
        request.setId(REQUEST_CANCEL_AUTHORIZE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        switch (request.getId()){
            case REQUEST_CANCEL_AUTHORIZE:
                // Returns the button to state 1 before the outcome is checked, the same state that
                // onRestError and the non-RUNNING branch below restore.
                cancelBtn.updateState(1);
                if (request != null && restResponse != null) {
                    ToastManager.showToastShort(this,"取消授权成功");
                    hideProgress();
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                return false;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()){
            case REQUEST_CANCEL_AUTHORIZE:
                cancelBtn.updateState(1);
                ToastManager.showToastShort(this, "取消授权失败");
                break;
            case REQUEST_AESUERKEY:
                hideProgress();
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the cancel request changes the button: state 2 while it is RUNNING, and state 1 on
        // every other state.
        switch (state){
            case RUNNING:
                if (request.getId() == REQUEST_CANCEL_AUTHORIZE){
                    cancelBtn.updateState(2);
                }
                break;
            default:
                if (request.getId() == REQUEST_CANCEL_AUTHORIZE){
                    cancelBtn.updateState(1);
                }

        }
    }

}
