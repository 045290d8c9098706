/*
 * Hosts one enterprise entry form fragment, chosen by the apply type in the launching intent, and
 * sends the command that form builds. actionActivity packs the type, source and optional JSON into
 * the intent, and onCreate passes those extras to the chosen fragment as its arguments. The
 * fragment then calls request(). As the REST callback, this activity shows progress, resets the
 * submit button on error and, on success, shows a dialog or finishes.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ApplyEntryRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntryResponse;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.EntryApplyEntryRestResponse;

public class SettleApplyActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Bundle keys shared with the fragments, which read them back from their arguments. EXTRA_DATA
     * carries the JSON that BookingHouseFragment parses into building details.
     */
    public static final String KEY_APPLY_TYPE = "key_apply_type";
    public static final String KEY_SOURCE_TYPE = "key_source_type";
    public static final String KEY_SOURCE_ID = "key_source_id";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String EXTRA_DATA = "extra_data";

    /**
     * The form on screen, set when one is created or, after recreation, looked up from the content
     * container.
     */
    private SettleApplyBaseFragment fragment;
    private Bundle arguments;

    public static void actionActivity(Context context, ApplyEntryApplyType type, ApplyEntrySourceType sourceType, long sourceId,Long sourceCategoryId) {
        // Passes null extra data, so the form gets no building details.
        actionActivity(context, type, sourceType, sourceId, sourceCategoryId, null);
    }

    public static void actionActivity(Context context, ApplyEntryApplyType type, ApplyEntrySourceType sourceType, long sourceId,Long sourceCategoryId, String extraData) {
        Intent intent = new Intent(context, SettleApplyActivity.class);
        Bundle bundle = new Bundle();
        // Enums are stored by their codes. The category id is stored as a Serializable so that a
        // null Long reads back as null rather than 0.
        bundle.putByte(KEY_APPLY_TYPE, type.getCode());
        bundle.putString(KEY_SOURCE_TYPE, sourceType.getCode());
        bundle.putLong(KEY_SOURCE_ID, sourceId);
        bundle.putSerializable(KEY_CATEGORY_ID,sourceCategoryId);
        bundle.putString(EXTRA_DATA, extraData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A form is built only on first creation. After recreation the fragment manager has
        // already restored it into android.R.id.content, so it is looked up there instead of
        // adding a second copy.
        if (savedInstanceState == null) {
            parseArguments();
        } else {
            arguments = getIntent().getExtras();
            fragment = (SettleApplyBaseFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    private void parseArguments() {
        arguments = getIntent().getExtras();
        // An absent apply type falls back to APPLY's code. APPLY and MAKER_ZONE both open
        // SettleApplyInFragment, EXPANSION opens BookingHouseFragment and RENEW opens
        // SettleApplyReletFragment.
        ApplyEntryApplyType type = ApplyEntryApplyType.fromType(arguments.getByte(KEY_APPLY_TYPE, ApplyEntryApplyType.APPLY.getCode()));
        switch (type){
            case APPLY:
                settleApplyIn();
                break;
            case EXPANSION:
                settleApplyExpand();
                break;
            case RENEW:
                settleApplyRelet();
                break;
            case MAKER_ZONE:
                settleApplyIn();
                break;
        }
    }

    /**
     * 入驻的界面
     */
    private void settleApplyIn(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String className = SettleApplyInFragment.class.getName();
        // Fragment.instantiate hands the intent extras to the fragment as its arguments, which is
        // how the keys above reach it. Using replace leaves a single form in the content
        // container.
        fragment = (SettleApplyBaseFragment) Fragment.instantiate(this, className, arguments);
        transaction.replace(android.R.id.content, fragment, className);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 扩租的界面
     */
    private void settleApplyExpand(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String className = BookingHouseFragment.class.getName();
        fragment = (SettleApplyBaseFragment) Fragment.instantiate(this, className, arguments);
        transaction.replace(android.R.id.content, fragment, className);
        // commitAllowingStateLoss lets the transaction go through even if the activity's state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 续租的界面
     */
    private void settleApplyRelet(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String className = SettleApplyReletFragment.class.getName();
        fragment = (SettleApplyBaseFragment) Fragment.instantiate(this, className, arguments);
        transaction.replace(android.R.id.content, fragment, className);
        transaction.commitAllowingStateLoss();
    }



    /**
     * 网络请求
     */
    public void request(EnterpriseApplyEntryCommand cmd){
        // A null command is dropped without a request. Registering this activity as the callback
        // routes state, error and result to the methods below.
        if(null != cmd){
            ApplyEntryRequest request = new ApplyEntryRequest(this, cmd);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // A failed request sets the form's submit button back to idle, so the user can send it again.
        ((SubmitTextView) findViewById(R.id.btn_submit)).updateState(1);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator, while QUIT and DONE both hide it, so either end
        // state clears it.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        final ApplyEntryResponse resp = ((EntryApplyEntryRestResponse)response).getResponse();
        // The dialog appears only when the response carries a non-empty url. A null response or an
        // empty url finishes the activity at once.
        if(null != resp && !Utils.isNullString(resp.getUrl())){
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.enterprise_settle_alert_sucess_message)
                    .setNegativeButton(R.string.enterprise_settle_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton(R.string.enterprise_settle_go_to, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the returned url through the router before closing, so the
                            // user lands on that page.
                            String url = resp.getUrl();
                            Router.open(SettleApplyActivity.this, url);
                            finish();
                        }
                    }).create();
            // Outside taps can't dismiss it, and a cancel such as the back key also finishes.
            // Every way out of the dialog therefore closes the activity.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialogInterface) {

                    finish();
                }
            });
            dialog.show();

        }else{
            finish();
        }
        return true;
    }
}
