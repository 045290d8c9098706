/*
 * Confirmation screen shown after a parking application. The confirm button opens the simple flow
 * case detail for the given flow case id. The case is opened as the applier in the parking
 * recharge module, and then this screen finishes.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.parking.ParkingFlowConstant;

public class ApplyCompleteActivity extends BaseFragmentActivity{
    private SubmitTextView mBtnConfirm;
    private Long flowCaseId;

    public static void actionActivity(Context ctx, Long flowCaseId){
        Intent intent = new Intent(ctx, ApplyCompleteActivity.class);
        intent.putExtra("flowCaseId", flowCaseId);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_complete);

        Intent intent = getIntent();
        // The id was put in as a boxed `Long`, so it is read back as `Serializable`; it is null
        // when the extra is absent.
        flowCaseId = (Long) intent.getSerializableExtra("flowCaseId");

        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A missing id is replaced by 0 before the detail bundle is built.
                Bundle bundle = FlowCaseSimpleDetailActivity.getFlowCaseDetailBundle(flowCaseId == null? 0L: flowCaseId,
                        FlowUserType.APPLIER.getCode(), ParkingFlowConstant.PARKING_RECHARGE_MODULE, (byte)0, (byte)0);

                FlowCaseSimpleDetailActivity.actionActivityForResult(ApplyCompleteActivity.this, bundle);

                // Finishing right after the launch removes this screen from the back stack, so
                // Back from the detail skips it.
                finish();
            }
        });
    }
}
