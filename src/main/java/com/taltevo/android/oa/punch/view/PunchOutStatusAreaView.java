/*
 * Shows the progress of device location and the resolved address, and builds a punch-clock request
 * from the last coordinates. initStatus starts three loops on a Handler: a 500 ms Timer that
 * animates dots while the mirrored status is 0, a 2 s check that turns status 1 into 0, and the
 * first locate. Each locate creates a fresh MapHelper whose result arrives in locateResult. That
 * method sets a status byte and usually schedules the next attempt 6 s later. setStatus keeps
 * mLocateStatus in step with the base class status. Lifecycle callbacks pause, requeue or end the
 * locate loop, and onDestroy sets isFinish, which stops rescheduling.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

import java.util.Timer;
import java.util.TimerTask;

import javax.validation.constraints.NotNull;

public class PunchOutStatusAreaView extends PunchStatusAreaView implements LocateResultListener {
    private static final String TAG = PunchOutStatusAreaView.class.getSimpleName();

    /**
     * Bound to the looper of the thread that runs initStatus. All three runnables, and the Timer's
     * posts, run there.
     */
    private Handler mHandler;

    private MapHelper mMapHelper;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Double mLatitude;
    private Double mLongitude;
    private AlertDialog mAlertDialog;
    /**
     * Set only in onDestroy; once true, neither the 2 s check nor the 6 s locate reschedules
     * itself.
     */
    private boolean isFinish = false;
    /**
     * True while a delayed locate is queued, or after onStop removed one, so onResume knows to
     * queue it again.
     */
    private boolean mLocateScheduled = false;
    /**
     * Mirror of the base status read by the Timer thread and the click handler. The retry click
     * writes it directly, so it can differ from getStatus() until the next setStatus.
     */
    private byte mLocateStatus = getStatus();

    private LocationMsg mLocationMsg;
    /*
     * UI
     * */
    private LinearLayout mllLocateLoading;
    private LinearLayout mllLocateSuccess;
    private TextView mTvAddressName;
    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocationPostion;
    private TextView mTvHint;

    public PunchOutStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long targetTime) {
        super(activity, response, targetTime);
    }

    @Override
    protected synchronized void setStatus(byte status) {
        // Synchronized so the mirror changes together with the base status; every change made
        // through here refreshes mLocateStatus.
        super.setStatus(status);
        mLocateStatus = getStatus();
    }

    @Override
    protected View loadView() {
        // Inflates only on the first call and reuses mView afterwards. No parent is given, so the
        // layout root gets no parent layout params.
        if (mView == null) {
            mView = LayoutInflater.from(mActivity).inflate(
                    R.layout.view_punch_out_status_area, null);
        }
        return mView;
    }

    @Override
    protected void initStatus() {
        // The Handler must exist before the Timer starts, because the first tick runs at once and
        // posts through it.
        mHandler = new Handler();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so it only checks the mirror and
                // leaves the text change to the Handler thread.
                if (mLocateStatus == 0) {
                    mHandler.post(mLocatingRunnable);
                }
            }
        };
        // First tick at 0 ms, then one every 500 ms until onDestroy cancels the Timer.
        mTimer.schedule(mTimerTask, 0, 500);
        mHandler.post(mLocateRunnable);
        // The first locate runs at once; later ones come through startRunnable with a 6 s delay.
        mHandler.post(mGetLocateAddressRunable);
    }

    private Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            // Within 2 s of a retry click, this turns the retry marker 1 into status 0, so the
            // dots run while the delayed locate is pending.
            if (mLocateStatus == 1) {
                setStatus((byte) 0);
            }
            if (!isFinish) {
                mHandler.postDelayed(mLocateRunnable,2000);
            }
        }
    };

    // Animates the trailing dots while the position is being determined
    private Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            // The text length cycles 0, 1, 2, 3, then back to 0. With three dots already shown no
            // case matches and append stays empty, so the text is cleared and the cycle restarts.
            int postionLength = mTvLocationPostion.getText().length();
            String append = "";
            switch (postionLength) {
                case 0:
                    append = ".";
                    break;
                case 1:
                    append = "..";
                    break;
                case 2:
                    append = "...";
                    break;
            }
            // The base status is read again because the TimerTask checked only the mirror, and it
            // may have changed before this ran.
            int status = getStatus();
            if (status == 0) {
                mTvLocationPostion.setText(append);
            }
        }
    };

    /**
     * Queues the next locate 6 s later unless the view is finished; the flag stays true until that
     * run starts.
     */
    private void startRunnable() {
        if (!isFinish) {
            mLocateScheduled = true;
            mHandler.postDelayed(mGetLocateAddressRunable, 6000);
        }
    }

    private Runnable mGetLocateAddressRunable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared first, so onResume will not queue a second run once this one has
            // begun.
            mLocateScheduled = false;
            if (!isFinish) {
                // The previous helper is stopped before a new one is made for this attempt; the
                // new helper reports back to locateResult.
                if (mMapHelper != null) {
                    mMapHelper.onStop();
                }
                mMapHelper = new MapHelper(mActivity);
                mMapHelper.locate(PunchOutStatusAreaView.this);
            }
        }
    };

    @Override
    protected boolean dispathStatus(byte status) {
        // Returns true when the status equals the current one (except 4), or when it is 0 while
        // the mirror is not 1; every other value returns false. Example: current 3 and status 0
        // with mirror 3 gives true, but with mirror 1 gives false.
        byte currentStatus = getStatus();
        boolean isDispath = true;
        if (currentStatus != status || status == 4) {
            switch (status) {
                case 1:
                    isDispath = false;
                    break;
                case 4:
                    isDispath = false;
                    break;
                case 0:
                    if (mLocateStatus == 1) {
                        isDispath = false;
                    }
                    break;
                case 2:
                    isDispath = false;
                    break;
                case 3:
                    isDispath = false;
                    break;
                case 5:
                    isDispath = false;
                    break;
                default:
                    isDispath = false;
                    break;
            }
        }
        return isDispath;
    }

    @Override
    protected void currentInPositioning() {
        // The loading row shows the dots. The hint is hidden and disabled, so it cannot be tapped
        // while locating.
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon
                .setBackgroundResource(R.drawable.punchclock_outside_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocationPostion.setVisibility(View.VISIBLE);
        mTvHint.setVisibility(View.GONE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }


    @Override
    protected void currentOutOfRange() {

    }

    @Override
    protected void currentNotOpened() {
        // The hint becomes visible, enabled and highlighted. What a tap does depends on the status
        // checked in initListener.
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon.setImageResource(R.drawable.punchclock_outside_warning_icon);
        mTvTitle.setText("定位服务未开启，");
        mTvHint.setText("去设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvLocationPostion.setVisibility(View.GONE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void currentFailed() {
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        // Same layout as the other warning states: the dots text is hidden so the title and hint
        // stand alone.
        mIvIcon.setImageResource(R.drawable.punchclock_outside_warning_icon);
        mTvTitle.setText("定位失败，");
        mTvHint.setText("重试");
        mTvHint.setVisibility(View.VISIBLE);
        mTvLocationPostion.setVisibility(View.GONE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void currentSuccess() {
        // Swaps to the address row. Icon, title and hint keep whatever the previous state set,
        // hidden under the INVISIBLE loading row.
        mllLocateLoading.setVisibility(View.INVISIBLE);
        mllLocateSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    protected void currentUnset() {

    }

    @Override
    protected void currentNotHasPermission() {
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon.setImageResource(R.drawable.punchclock_outside_warning_icon);
        mTvTitle.setText("应用未允许使用定位，");
        mTvHint.setText("去设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvLocationPostion.setVisibility(View.GONE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void initViews() {
        mllLocateLoading = (LinearLayout) mView
                .findViewById(R.id.ll_locate_loading);
        mllLocateSuccess = (LinearLayout) mView
                .findViewById(R.id.ll_locate_success);
        mTvAddressName = (TextView) mView.findViewById(R.id.tv_address_name);
        mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
        mTvLocationPostion = (TextView) mView
                .findViewById(R.id.tv_location_position);
    }

    @Override
    protected void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                // Retry path: the mirror is set to 1 without setStatus, so mLocateRunnable turns
                // it into status 0 and the dots run until the new locate, 6 s later, reports back.
                if (mLocateStatus == 3) {
                    // retry after a failed location
                    mLocateStatus = 1;
                    startRunnable();
                } else if (getStatus() == 2) {

                    // Status 2 is the one notOpenAlert sets. The tap opens location settings,
                    // falls back to the general settings screen when no activity handles that, and
                    // ignores a second failure.
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                } else if (getStatus() == 6) {

                    // Status 6 is the one set when location permission is missing; PermissionUtils
                    // shows its dialog with the location request code.
                    PermissionUtils.showPermissionDialog(mActivity, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);

                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapHelper != null) {
            mMapHelper.onResume();
        }
        // A locate that onStop took off the queue is scheduled again; removing it first keeps
        // a single one queued.
        if (mLocateScheduled && mHandler != null) {
            mHandler.removeCallbacks(mGetLocateAddressRunable);
            startRunnable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapHelper != null) {
            mMapHelper.onPause();
        }
    }

    @Override
    public void onStop() {
        // The pending locate is removed, but mLocateScheduled stays true so onResume can queue it
        // again.
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mGetLocateAddressRunable);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        // Cancelling the Timer ends the dots loop. isFinish then stops mLocateRunnable and
        // startRunnable from queuing more work, though a runnable already queued may still run
        // once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        isFinish = true;
        super.onDestroy();
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // Each result stops this helper; the next attempt builds a new one.
        mMapHelper.onStop();
        mLocationMsg = locationMsg;
        mLatitude = locationMsg.getLatitude();
        mLongitude = locationMsg.getLongitude();
        // For 61, 66 and 161, status 4 is set only when both coordinates are non-null. Otherwise
        // permission is checked first, then the GPS provider, to pick status 6, the settings alert
        // or status 3.
        switch (locationMsg.getLocateType()) {
            case 61:
            case 66:
            case 161:
                if (mLatitude != null && mLongitude != null) {
                    setStatus((byte) 4);
                } else {
                    if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                        setStatus((byte) 6);
                    } else {
                        if (!isProviderEnabled()) {
                            notOpenAlert();
                        } else {
                            setStatus((byte) 3);
                        }
                    }
                }
                break;
            // For 62 and 63 there is no coordinate check. Missing permission or a disabled
            // provider still falls through to the next scheduled locate; only the last branch
            // returns early.
            case 62:
            case 63:
                if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                    setStatus((byte) 6);
                } else {
                    if (!isProviderEnabled()) {
                        notOpenAlert();
                    } else {
                        // no automatic relocation; the user retries from the hint
                        setStatus((byte) 3);
                        return;
                    }
                }
                break;
            // 167 always shows the alert path, which also sets status 2.
            case 167:
                notOpenAlert();
                break;
            default:
                break;
        }
        // Every path but the early return, including unknown types, queues another locate in 6 s,
        // so a good fix keeps refreshing the coordinates.
        startRunnable();
    }

    public LocationMsg getLocationMsg() {
        return mLocationMsg;
    }

    public MapHelper getMapHelper() {
        return mMapHelper;
    }

    /**
     * Haversine distance in metres using the equatorial radius. For two points one degree of
     * latitude apart on the same meridian, a = π/180 and b = 0, so s ≈ 0.017453 × 6378137 ≈
     * 111319.
     */
    private double calculateDistance(double longitude1, double latitude1,
                                     double longitude2, double latitude2) {
        double Lat1 = angle2Radian(latitude1);// 纬度
        double Lat2 = angle2Radian(latitude2);
        double a = Lat1 - Lat2;
        double b = angle2Radian(longitude1) - angle2Radian(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Lat1) * Math.cos(Lat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137;// 地球赤道半径
        s = Math.round(s * 10000) / 10000;
        return s;
    }

    private double angle2Radian(double angle) {
        return ((angle * Math.PI) / 180);
    }

    private boolean isProviderEnabled() {

        LocationManager lm = ((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE));

        // Only the GPS provider counts, so network location on with GPS off is treated as not
        // enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    protected void notOpenAlert() {

        if (mActivity != null) {
            // The dialog is built once and reused. Its settings button launches settings the same
            // two-step way as the hint, then dismisses itself.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(mActivity)
                        .setTitle("无法获取你的位置信息")
                        .setMessage("请打开定位服务，并允许"
                                + mActivity.getResources().getString(R.string.flavor_app_name)
                                + "使用定位服务")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent intent = new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        try {
                                            mActivity.startActivity(intent);
                                        } catch (ActivityNotFoundException ex) {
                                            intent.setAction(Settings.ACTION_SETTINGS);
                                            try {
                                                mActivity.startActivity(intent);
                                            } catch (Exception e) {
                                            }
                                        }
                                        mAlertDialog.dismiss();
                                    }
                                }).create();
            }
            // The dialog is shown only when the status is not already 2, so it reappears only
            // after the status has moved away from 2. The status is set to 2 afterwards either
            // way.
            if (getStatus() != 2) {
                mAlertDialog.show();
            }

            setStatus((byte) 2);
        }
    }

    public void setAddress(@NotNull String address) {
        mTvAddressName.setText(address);
    }

    @Override
    public RestRequestBase getRequest() {
        // Coordinates come from the last locateResult and are null until the first one arrives;
        // the request is built with the application context, not the activity.
        PunchClockCommand command = new PunchClockCommand();
        command.setEnterpriseId(EntityHelper.getEntityContextId());
        command.setIdentification(LocalPreferences
                .getDeviceID(mActivity));
        command.setLatitude(mLatitude);
        command.setLongitude(mLongitude);
        command.setWifiMac(null);

        PunchClockRequest request = new PunchClockRequest(
                TaltevoApp.getContext(), command);
        return request;
    }
}
