/*
 * Collects a lease promotion from form fields, posts it as a create command, and closes on
 * success. The launch flags decide whether the rent and area fields are shown, and the category id
 * rides along unchanged into the command. Only the building name is required. The activity itself
 * is the request's callback and shows progress while the request runs.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.CreateLeasePromotionRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.CreateLeasePromotionCommand;

/**
 * 发布招租信息：楼栋、地址、租金、面积、联系电话和描述
 */
public class PublishLeaseInfoActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Extras are stored by actionActivity and read back through getSerializableExtra, so the flag
     * values must stay Bytes and the category a Long.
     */
    private static final String KEY_RENT_AMOUNT_FLAG = "key_rent_amount_flag";
    private static final String KEY_AREA_SEARCH_FLAG = "key_area_search_flag";
    private static final String KEY_CATEGORY_ID = "key_category_id";

    private EditText mEtBuildingName;
    private EditText mEtAddress;
    private EditText mEtRentAmount;
    private EditText mEtRentAreas;
    private EditText mEtContactPhone;
    private EditText mEtDescription;

    public static void actionActivity(Context context, Byte rentAmountFlag, Byte areaSearchFlag, Long categoryId) {
        Intent intent = new Intent(context, PublishLeaseInfoActivity.class);
        intent.putExtra(KEY_RENT_AMOUNT_FLAG, rentAmountFlag);
        intent.putExtra(KEY_AREA_SEARCH_FLAG, areaSearchFlag);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_lease_info);
        mEtBuildingName = (EditText) findViewById(R.id.et_building_name);
        mEtAddress = (EditText) findViewById(R.id.et_address);
        mEtRentAmount = (EditText) findViewById(R.id.et_rent_amount);
        mEtRentAreas = (EditText) findViewById(R.id.et_rent_areas);
        mEtContactPhone = (EditText) findViewById(R.id.et_contact_phone);
        mEtDescription = (EditText) findViewById(R.id.et_description);
        // A hidden field still exists, so its text is still read and sent in the command.
        mEtRentAmount.setVisibility(isTrue(KEY_RENT_AMOUNT_FLAG) ? View.VISIBLE : View.GONE);
        mEtRentAreas.setVisibility(isTrue(KEY_AREA_SEARCH_FLAG) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_publish).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                publish();
            }
        });
    }

    private boolean isTrue(String key) {
        Byte flag = (Byte) getIntent().getSerializableExtra(key);
        // Only an explicit TRUE code shows the field; a missing extra gives null and hides it.
        return flag != null && flag == TrueOrFalseFlag.TRUE.getCode();
    }

    private void publish() {
        String buildingName = mEtBuildingName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces also stops the submit with a prompt.
        if (buildingName.isEmpty()) {
            ToastManager.showToastShort(this, "请输入楼栋名称");
            return;
        }
        CreateLeasePromotionCommand cmd = new CreateLeasePromotionCommand();
        // A missing category extra sends a null category id.
        cmd.setCategoryId((Long) getIntent().getSerializableExtra(KEY_CATEGORY_ID));
        cmd.setBuildingName(buildingName);
        cmd.setAddress(mEtAddress.getText().toString().trim());
        // Rent and area are sent as the typed strings, trimmed; no number parsing happens here.
        cmd.setRentAmount(mEtRentAmount.getText().toString().trim());
        cmd.setRentAreas(mEtRentAreas.getText().toString().trim());
        cmd.setContactPhone(mEtContactPhone.getText().toString().trim());
        cmd.setDescription(mEtDescription.getText().toString().trim());
        CreateLeasePromotionRequest request = new CreateLeasePromotionRequest(this, cmd);
        request.setRestCallback(this);
        // executeRequest runs the request through the activity, and the reply arrives at the
        // callbacks below.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completion counts as success and closes the form.
        ToastManager.showToastShort(this, "发布成功");
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Returns false, not claiming the error as handled here, and the form stays open.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator and every other state hides it, so it clears after
        // both success and failure.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            default:
                hideProgress();
                break;
        }
    }
}
