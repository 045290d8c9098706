/*
 * A form screen that collects a region, a street detail, a contact name and a mobile number, then
 * sends a create-service-address request. The region comes back from RegionActivity through
 * onActivityResult into mRegionId and mRegionName and is shown in mTvRegion, whose text is later
 * joined to the street in the request. Saving validates the fields in a fixed order and only calls
 * sync() once every check passes; a 200 reply finishes the screen with RESULT_OK. Views are found
 * in onPostCreate, so the menu and result handlers depend on initViews having run first. Leaving
 * by back or home always goes through a confirmation dialog.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.CreateServiceAddressRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CreateServiceAddressCommand;
import com.taltevo.rest.techpark.company.ContactType;

public class ServiceAddressClaimActivity extends BaseFragmentActivity {

    private CleanableEditText mEtAddress;
    private CleanableEditText mEtName;
    private CleanableEditText mEtCellPhone;
    private TextView mTvRegion;
    private LinearLayout mLayoutRegion;

    /**
     * Request code for the region picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 1;

    /**
     * Stays null until a region is picked, and saving is refused while it is null.
     */
    private Long mRegionId = null;
    private String mRegionName = "";

    /**
     * The screen ends with RESULT_OK either way: with an empty Intent after a successful save, or
     * with no Intent after a confirmed back, so callers can tell the two apart by checking data.
     */
    public static void actionForResult(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, ServiceAddressClaimActivity.class),requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_address_claim);
        // The home item is handled in onOptionsItemMildSelected instead, which routes it through
        // onBackPressed and its confirmation dialog.
        setSupportHomeButtonFinish(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Every field used by the handlers below is assigned in initViews, so nothing may touch
        // the views before this point.
        initViews();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The checks run in order: region, street, name, phone present, phone format. The first
        // failing check shows its toast and stops. Only the phone-format failure returns false;
        // every other branch reports the item as handled.
        boolean handled = false;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else if (item.getItemId() == R.id.menu_action_save) {
            if(mRegionName == null || mRegionId == null){
                ToastManager.showToastShort(this, R.string.add_addr_hint_no_city);
            }else if(TextUtils.isEmpty(mEtAddress.getText())){
                ToastManager.showToastShort(this, R.string.add_addr_hint_detail_street);
            }else if(TextUtils.isEmpty(mEtName.getText()) || Utils.isNullString(mEtName.getText().toString().trim())){
                ToastManager.showToastShort(this, R.string.add_addr_hint_name);
            }else if(TextUtils.isEmpty(mEtCellPhone.getText())){
                ToastManager.showToastShort(this, R.string.add_addr_hint_cellphone);
            }else if(!ValidatorUtil.isPhoneNumber(mEtCellPhone.getText().toString())){
                ToastManager.showToastShort(this, R.string.toast_sign_in_correct_phone);
                return false;
            }else{
                SmileyUtils.hideSoftInput(this, mEtAddress);
                // The keyboard is hidden before the request is sent; the screen closes later, in
                // the response callback.
                sync();
            }
            handled = true;
        }

        return handled ? handled : super.onOptionsItemMildSelected(item);
    }

    private void initViews() {

        mLayoutRegion = (LinearLayout) findViewById(R.id.layout_city);
        mTvRegion = (TextView) findViewById(R.id.tv_city);

        mEtAddress = (CleanableEditText) findViewById(R.id.et_address);
        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mEtCellPhone = (CleanableEditText) findViewById(R.id.et_cellphone);

        mLayoutRegion.setOnClickListener(mMildClickListener);
        // Focus starts on the region row, not on one of the edit fields.
        mLayoutRegion.requestFocus();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the region that was chosen before unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (data == null) {
                    return;
                }
                // Bundle.getLong yields 0 when region_id is missing. A missing region_name gives
                // null, which makes save refuse with the no-city hint.
                mRegionId = data.getExtras().getLong("region_id");
                mRegionName = data.getExtras().getString("region_name");
                // The street is cleared because it was typed for the previous region.
                mEtAddress.setText("");
                update();
        }
    }

    private void needCity() {
        RegionActivity.request(this, REQUEST_CODE_REGION);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_city:
                    needCity();
                    break;
            }
        }
    };

    private void update(){
        // A null name from the picker keeps the old label on screen.
        if(mRegionName != null){
            mTvRegion.setText(mRegionName);
        }
    }

    private void sync() {
        CreateServiceAddressCommand cmd = new CreateServiceAddressCommand();

        cmd.setRegionId(mRegionId);
        // The region label and street are joined with no separator. For example, "A District" and
        // "12 B Road" become "A District12 B Road".
        cmd.setAddress(mTvRegion.getText().toString() + mEtAddress.getText().toString());
        // The contact type is fixed to mobile, matching the phone-number check done before sync.
        cmd.setContactType(ContactType.MOBILE.getCode());
        cmd.setContactToken(mEtCellPhone.getText().toString());
        cmd.setContactName(mEtName.getText().toString());

        CreateServiceAddressRequest request = new CreateServiceAddressRequest(this, cmd);
        executeRequest(request.call());

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A reply missing its request or response does nothing and reports false.
                if (request == null || response == null) {
                    return false;
                }
                // An error code of 200 means success. The result Intent is empty but non-null,
                // which callers use to reload their list.
                if (200 == response.getErrorCode()) {
                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    ServiceAddressClaimActivity.this.finish();
                    overridePendingTransition(0,0);
                }else{
                    // Any other code shows the server's description and keeps the form open for
                    // correction.
                    ToastManager.showToastShort(ServiceAddressClaimActivity.this, response.getErrorDescription());
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
                // Transport errors take no action here and are reported as unhandled.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Cancel keeps editing. Confirm closes the screen without saving.
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmileyUtils.hideSoftInput(ServiceAddressClaimActivity.this, mEtAddress);
                        // RESULT_OK with no Intent: ServiceInfoListActivity treats a null data as
                        // "nothing was saved".
                        setResult(RESULT_OK);
                        ServiceAddressClaimActivity.this.finish();
                        ServiceAddressClaimActivity.this.overridePendingTransition(0,0);
                    }
                })
                .create().show();
    }
}
