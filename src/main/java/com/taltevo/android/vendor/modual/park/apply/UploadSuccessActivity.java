/*
 * Shows the final confirmation screen of the upload flow, reading everything from the launching
 * Intent. That Intent carries a parking lot JSON, a visibility value for the step line and the
 * list of uploaded license codes. When the step line is shown, its entries are the display names
 * of the known codes followed by a closing "完成" step. The confirm button only closes the screen.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.widget.StepsLineView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingLotDTO;

import java.util.ArrayList;
import java.util.List;

public class UploadSuccessActivity extends BaseFragmentActivity {

    private TextView mBtnConfirm;
    private StepsLineView mStepsLineView;
    private List<String> mTimeline = new ArrayList<>();
    private Intent data;
    private String mJson;
    private ParkingLotDTO mParkingLotDTO;

    /**
     * The extras are expected to carry "json", optionally "progress_visible", and, when the step
     * line is visible, "licenses".
     */
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, UploadSuccessActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_success);

        // Views must be looked up before initListener, which attaches to mBtnConfirm.
        initView();
        initListener();
        data = getIntent();
        mJson = data.getStringExtra("json");
        mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);

        // The value goes straight into setVisibility, so it must be a View visibility constant;
        // the default 0 equals View.VISIBLE, so the step line shows when the extra is absent.
        int visible = data.getIntExtra("progress_visible", 0);
        mStepsLineView.setVisibility(visible);
        if (visible == 0) {
            ArrayList<String> licenses = data.getStringArrayListExtra("licenses");

            // Codes that fromCode does not recognise add no timeline entry.
            for (String code : licenses) {
                UploadLicenseType type = UploadLicenseType.fromCode(code);
                if (type != null) {
                    mTimeline.add(type.getName());
                }
            }
            mTimeline.add("完成");
            // The current step is licenses.size() + 1, which is the 1-based position of "完成" when
            // every code is known; for example, three codes give four entries and step 4.
            mStepsLineView.setup(mTimeline, licenses.size() + 1);
        }
    }

    private void initView() {
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }

    private void initListener() {
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }

}
