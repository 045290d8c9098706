/*
 * Shows one out-of-office punch record, fetched by the id that actionActivity puts in the intent.
 * onCreate wires the views, registers with EventBus, then sends the request. Both the REST reply
 * and a matching posted GoOutPunchLogDTO render through updateUI, so a record posted by
 * PunchOutPostRemarkActivity refreshes this page while it stays open. The add-remark link opens
 * that screen with the same id.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.punch.PunchConstants;
import com.taltevo.android.oa.punch.rest.GetGoOutPunchLogRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetGoOutPunchLogCommand;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchGetGoOutPunchLogRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外出打卡详情：时间、地点、照片与备注，没有备注时可补充
 */
public class PunchOutDetailActivity extends BaseFragmentActivity implements RestCallback {

    private TextView mTvTime;
    private TextView mTvAddress;
    private TextView mTvRemark;
    private TextView mTvAddRemark;
    private RoundedNetworkImageView mRivPicture;
    /**
     * Record id, 0 when the extra is missing. It is used for the request and to filter EventBus
     * posts.
     */
    private long mId;

    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, PunchOutDetailActivity.class);
        intent.putExtra(PunchConstants.PUNCH_OUT_DETAIL_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_out_detail);
        setTitle("外出打卡");
        mId = getIntent().getLongExtra(PunchConstants.PUNCH_OUT_DETAIL_ID, 0);
        mTvTime = (TextView) findViewById(R.id.tv_punch_out_detail_time);
        mTvAddress = (TextView) findViewById(R.id.tv_punch_out_detail_address);
        mTvRemark = (TextView) findViewById(R.id.tv_punch_out_detail_remark);
        mTvAddRemark = (TextView) findViewById(R.id.tv_punch_out_detail_add_remark);
        mRivPicture = (RoundedNetworkImageView) findViewById(R.id.riv_punch_out_detail_picture);
        mTvAddRemark.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                PunchOutPostRemarkActivity.actionActivity(PunchOutDetailActivity.this, mId);
            }
        });
        // EventBus rejects a second register of the same subscriber with an exception; the check
        // avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GetGoOutPunchLogCommand command = new GetGoOutPunchLogCommand();
        command.setId(mId);
        GetGoOutPunchLogRequest request = new GetGoOutPunchLogRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends delivery of posted records once the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void updateUI(GoOutPunchLogDTO dto) {
        // A missing date falls back to the current time, and a missing time to 0 millis.
        long punchDate = dto.getPunchDate() == null ? System.currentTimeMillis() : dto.getPunchDate();
        long punchTime = dto.getPunchTime() == null ? 0 : dto.getPunchTime();
        String description = dto.getDescription();
        mTvTime.setText(DateUtils.changeDateStringCN(punchDate) + " " + DateUtils.getHourAndMinTime(punchTime));
        mTvAddress.setText(dto.getLocationInfo());
        mTvRemark.setText(description);
        // Exactly one of these two views is visible: a description shows the remark text, and no
        // description shows the add-remark link instead.
        mTvRemark.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mTvAddRemark.setVisibility(TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
        // A null image URL is passed on as an empty string.
        RequestManager.applyPortrait(mRivPicture, dto.getImgUrl() == null ? "" : dto.getImgUrl());
    }

    /**
     * 补充备注后带回的打卡记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoOutPunchLogDTO(GoOutPunchLogDTO dto) {
        // Only records with this page's id refresh it; the boxed id is null-checked before
        // unboxing for the comparison. Other posted GoOutPunchLogDTOs are ignored.
        if (dto.getId() != null && dto.getId() == mId) {
            updateUI(dto);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GoOutPunchLogDTO dto = ((PunchGetGoOutPunchLogRestResponse) response).getResponse();
        // With a null body the views keep their layout defaults.
        if (dto != null) {
            updateUI(dto);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
