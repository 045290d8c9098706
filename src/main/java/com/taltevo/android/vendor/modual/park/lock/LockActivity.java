/*
 * Shows the lock state of one parked car, read from a JSON-serialized ParkingCarLockInfoDTO passed
 * in the intent, and lets the user lock or unlock it. onCreate binds views, wires the submit
 * button, then loadData parses the JSON and fills or hides each row. A tap sends the lot id, plate
 * and original lock status through the ParkHandler, whose state callbacks drive the progress view
 * and the button state. On completion the status field, which holds the state before the request,
 * picks the success dialog and how the labels flip, and the dialog's OK button closes the screen.
 */
package com.taltevo.android.vendor.modual.park.lock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarLockStatus;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LockActivity extends BaseFragmentActivity {

    private static final String TAG = LockActivity.class.getSimpleName();
    /**
     * One formatter per activity, so no instance is shared across threads; it gives minute
     * precision for the lock time and the entry time.
     */
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private TextView mTvLockStatus;
    private TextView mTvVendorName;
    private TextView mTvPlateNumber;
    private SubmitTextView mBtnSubmit;
    private TextView mTvOwnerName;
    private TextView mTvChangeStatusTime;
    private TextView mTvApproachTime;

    private LinearLayout mContentContainer;

    private RelativeLayout mPlateNumberContainer;

    private ParkingCarLockInfoDTO parkingCarLockInfoDTO;
    /**
     * Starts as LOCK and is replaced in loadData only when the DTO carries a lock status. It is
     * never changed after a request, so onRequestComplete reads it as the state before the
     * request.
     */
    private ParkingCarLockStatus status = ParkingCarLockStatus.LOCK;

    /**
     * Built on the first showDialog call and reused afterwards, so later calls show the first
     * message again.
     */
    private AlertDialog mAlertDialog;

    /**
     * The JSON must be a serialized ParkingCarLockInfoDTO, as LockFragment sends. With SINGLE_TOP,
     * an instance already at the top of the task is reused rather than stacked.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("json", json);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // initView must run before loadData, which writes into the views it binds.
        initView();
        initListener();
        loadData();
    }

    private void initView(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        mTvLockStatus = (TextView) findViewById(R.id.tv_lock_status);
        mTvVendorName = (TextView) findViewById(R.id.tv_vendor_name);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mBtnSubmit = (SubmitTextView) findViewById(R.id.btn_submit);
        mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mTvChangeStatusTime = (TextView) findViewById(R.id.tv_change_status_time);
        mTvApproachTime = (TextView) findViewById(R.id.tv_approach_time);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mPlateNumberContainer = (RelativeLayout) findViewById(R.id.plate_number_container);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // The app bar gets action bar + status bar + 200dp.
        final int height = DensityUtils.getActionBarHeight(this) + DensityUtils.getStatusBarHeight(this) + StaticUtils.dpToPixel(200);
        appBarLayout.getLayoutParams().height = height;
        // Posted so the margin is set from the container's message queue after the current setup
        // pass.
        mContentContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
                // The status bar terms cancel, so the top margin is the action bar height + 160dp;
                // with a 56dp action bar that is 216dp, which puts the card 40dp above the app
                // bar's bottom edge.
                int top_margin = height - StaticUtils.dpToPixel(40) - DensityUtils.getStatusBarHeight(LockActivity.this);
                params.setMargins(StaticUtils.dpToPixel(16), top_margin, StaticUtils.dpToPixel(16), 0);
                mContentContainer.setLayoutParams(params);
            }
        });
    }

    private void initListener() {
        mBtnSubmit.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // The parsed DTO is kept for the submit click, which sends its lot id, plate and original
        // lock status.
        parkingCarLockInfoDTO = GsonHelper.fromJson(json, ParkingCarLockInfoDTO.class);

        if(parkingCarLockInfoDTO.getLockStatus() != null) {

            status = ParkingCarLockStatus.fromCode(parkingCarLockInfoDTO.getLockStatus());
            // Only UNLOCK and LOCK change the display; any other status leaves the layout's
            // default labels.
            switch (status) {
                case UNLOCK:
                    mTvLockStatus.setText("未锁车");
                    mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_unlock, 0, 0, 0);
                    mBtnSubmit.setIdleText("锁车");
                    break;
                case LOCK:
                    mTvLockStatus.setText("已锁车");
                    mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_lock, 0, 0, 0);
                    mBtnSubmit.setIdleText("解锁");
                    break;
            }
        }

        if(!Utils.isNullString(parkingCarLockInfoDTO.getParkingLotName())) {
            mTvVendorName.setText(parkingCarLockInfoDTO.getParkingLotName());
        } else {
            // Only the name text is hidden here, while a missing plate hides its whole row.
            mTvVendorName.setVisibility(View.GONE);
        }

        if(!Utils.isNullString(parkingCarLockInfoDTO.getPlateNumber())) {
            mTvPlateNumber.setText(parkingCarLockInfoDTO.getPlateNumber());
        } else {
            mPlateNumberContainer.setVisibility(View.GONE);
        }

        // Picks the first non-empty name in this order: the DTO's owner name, the organization
        // contact name, then the cached user nickname. If all are empty, the owner field keeps its
        // layout text.
        String name = "";
        if(parkingCarLockInfoDTO.getPlateOwnerName() != null && !Utils.isNullString(parkingCarLockInfoDTO.getPlateOwnerName().trim())) {
            name = parkingCarLockInfoDTO.getPlateOwnerName().trim();
        } else if(!Utils.isNullString(OrganizationHelper.getContactName())) {
            name = OrganizationHelper.getContactName().trim();
        } else if(UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())){
            name = UserCacheSupport.get(this).getNickName().trim();
        }

        if(!Utils.isNullString(name)) {
            int length = name.trim().length();
            // A one-character name is shown as a single "*". A longer one goes to ParkUtil.replace
            // with index length - 2; for a three-character name that index is 1.
            if(length == 1) {
                mTvOwnerName.setText("*");
            } else if(length > 1) {
                name = ParkUtil.replace(name, name.length() -2, '*');
                mTvOwnerName.setText(name);
            }
        }

        // A missing timestamp hides its whole row instead of showing an empty value.
        if(parkingCarLockInfoDTO.getLockCarTime() != null) {
            mTvChangeStatusTime.setText(FORMAT.format(parkingCarLockInfoDTO.getLockCarTime()));
        } else {
            findViewById(R.id.change_status_time_container).setVisibility(View.GONE);
        }

        if(parkingCarLockInfoDTO.getEntryTime() != null) {
            mTvApproachTime.setText(FORMAT.format(parkingCarLockInfoDTO.getEntryTime()));
        } else {
            findViewById(R.id.approach_time_container).setVisibility(View.GONE);
        }
    }

    /**
     * The dialog can't be cancelled, and OK finishes the activity, so each successful toggle ends
     * on this screen closing.
     */
    private void showDialog(String message) {
        if(mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
        }

        mAlertDialog.show();
    }

    /**
     * The response body is not read. status holds the pre-request state, so UNLOCK means a lock
     * just succeeded and the labels flip to the locked form behind the dialog.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        if(status != null) {
            switch (status) {
                case UNLOCK:
                    showDialog("恭喜，锁车成功，离场前请解锁车辆");
                    mTvLockStatus.setText("已锁车");
                    mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_lock, 0, 0, 0);
                    mBtnSubmit.setIdleText("解锁");
                    break;
                case LOCK:
                    showDialog("恭喜，解锁成功！");
                    mTvLockStatus.setText("未锁车");
                    mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_unlock, 0, 0, 0);
                    mBtnSubmit.setIdleText("锁车");
                    break;
            }
        }
    }

    /**
     * Handles every request this activity sends, with no check on request id.
     */
    private ParkHandler mParkHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch ((state)) {
                case QUIT:
                    hideProgress();
                    // QUIT and DONE both hide the progress view and set button state 1, the same
                    // state the error path uses.
                    mBtnSubmit.updateState(1);
                    break;
                case DONE:
                    hideProgress();
                    mBtnSubmit.updateState(1);
                    break;
                case RUNNING:
                    showProgress("操作执行中");
                    // State 2 is set only while a request runs.
                    mBtnSubmit.updateState(2);
                    break;
            }
        }


        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            // Requests built by ParkHandler are executed through the activity's own request queue.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int restCode, String message) {
            // On any error the button goes back to state 1, and every error returns false.
            mBtnSubmit.updateState(1);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int cmdId) {

        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Sends the lock status parsed from the JSON, not the flipped label, so the server
            // gets the state the car was in when the screen opened.
            mParkHandler.lockParkingCar(parkingCarLockInfoDTO.getParkingLotId(), parkingCarLockInfoDTO.getPlateNumber(),
                    parkingCarLockInfoDTO.getLockStatus());
        }
    };
}
