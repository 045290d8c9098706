/*
 * Shows whether the device is inside any configured punch area by taking repeated location fixes
 * and comparing each fix with the response's geo points. initStatus starts a 500 ms Timer that
 * posts the dot animation, a 2 s Handler tick that turns status 1 back into 0, and the first fix
 * request. Each fix arrives in locateResult, which measures great-circle distances, sets a status
 * byte and schedules the next fix 6 s later. mLocateStatus mirrors the status for the Timer thread
 * and click handling, and isFinish, set in onDestroy, stops the Handler loops from rescheduling.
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
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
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
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocatePunchStatusAreaView extends PunchStatusAreaView implements LocateResultListener {
    private static final String TAG = LocatePunchStatusAreaView.class.getSimpleName();

    /**
     * Copied from the response only when it is non-empty; it stays null when initStatus sets
     * status 5.
     */
    private List<PunchGeoPointDTO> mGeoPoints;
    private MapHelper mMapHelper;

    /**
     * Built lazily by notOpenAlert and then reused, so at most one location-off dialog exists for
     * this view.
     */
    private AlertDialog mAlertDialog;

    /**
     * Created in initStatus on the calling thread's Looper; the Timer thread posts through it so
     * the dot text is updated there, not on the Timer thread.
     */
    private Handler mHandler;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean isFinish = false;
    /**
     * Starts as whatever the base class reports when this initializer runs, which is after the
     * super constructor returns. setStatus keeps it in step, but the retry tap writes 1 into it
     * directly.
     */
    private byte mLocateStatus = getStatus();

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private TextView mTvHint;

    /**
     * Boxed, so they stay null until the first locateResult; getRequest sends whatever is stored
     * at that moment.
     */
    private Double mLatitude;
    private Double mLongitude;

    /**
     * Repeats every 2 s until isFinish is set: a status 1 from locateResult or from the retry tap
     * is switched to status 0 (locating) within at most 2 s.
     */
    private Runnable mLocateRunnable = new Runnable() {
        public void run() {
            if (mLocateStatus == 1) {
                setStatus((byte) 0);
            }
            if (!isFinish) {
                mHandler.postDelayed(mLocateRunnable, 2 * 1000);
            }
        }
    };

    /**
     * Cycles the dots on each 500 ms post: length 0 gives ".", 1 gives "..", 2 gives "...", and 3
     * leaves the text empty, so one cycle takes 2 s. The getStatus check skips the write if the
     * status changed after the post was queued.
     */
    private Runnable mLocatingRunnable = new Runnable() {
        public void run() {
            int count = mTvLocating.getText().length();
            String text = "";
            if (count == 0) {
                text = ".";
            } else if (count == 1) {
                text = "..";
            } else if (count == 2) {
                text = "...";
            }
            if (getStatus() == 0) {
                mTvLocating.setText(text);
            }
        }
    };

    /**
     * Stops the previous MapHelper before creating a new one for each fix; once isFinish is set,
     * no new helper is made and the fix chain ends, because this runnable is re-posted only
     * through startRunnable.
     */
    private Runnable mGetLocateAddressRunable = new Runnable() {
        @Override
        public void run() {
            if (!isFinish) {
                if (mMapHelper != null) {
                    mMapHelper.onStop();
                }
                mMapHelper = new MapHelper(mActivity);
                mMapHelper.locate(LocatePunchStatusAreaView.this);
            }
        }
    };

    public LocatePunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }

    /**
     * Synchronized, and refreshes mLocateStatus right after the base class stores the value, so
     * the copy read by the Timer thread follows every change made through here.
     */
    @Override
    protected synchronized void setStatus(byte status) {
        super.setStatus(status);
        mLocateStatus = getStatus();
    }

    @Override
    protected View loadView() {
        if (mView == null) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_locate_punch_status_area, null);
        }
        return mView;
    }

    @Override
    protected void initStatus() {
        // Location checks start only with at least one geo point; otherwise status 5 is set and no
        // Handler or Timer is created.
        if (mResponse != null && mResponse.getGeoPoints() != null && mResponse.getGeoPoints().size() > 0) {
            mGeoPoints = mResponse.getGeoPoints();

            mHandler = new Handler();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mLocateStatus == 0) {
                        mHandler.post(mLocatingRunnable);
                    }
                }
            };
            // Runs immediately, then every 500 ms, but posts the dot animation only while
            // mLocateStatus is 0.
            mTimer.schedule(mTimerTask, 0, 500);
            mHandler.post(mLocateRunnable);
            // Requests the first fix at once instead of waiting the 6 s used by startRunnable.
            mHandler.post(mGetLocateAddressRunable);
        } else {
            setStatus((byte) 5);
        }
    }

    /**
     * Schedules the next fix 3 * 2000 = 6000 ms later. It is called at the end of locateResult,
     * which skips it only for status 3, and by the retry tap.
     */
    private void startRunnable() {
        if (!isFinish) {
            mHandler.postDelayed(mGetLocateAddressRunable, 3 * 2000);
        }
    }

    /**
     * Returns true when the requested status equals the current one, and for 0 unless
     * mLocateStatus is 1. Any other change, including 1 to 5, 6 and unknown values, returns false.
     * Example: current 4, asked 0 gives true; current 1, asked 0 gives false.
     */
    @Override
    protected boolean dispathStatus(byte status) {
        boolean bool = true;
        if (getStatus() == status) {
            return bool;
        }
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                bool = false;
                break;

            case 0:
                if (mLocateStatus == 1) {
                    bool = false;
                }
                break;

            default:
                bool = false;
                break;
        }
        return bool;
    }

    /**
     * Each current* method sets icon, title, dots visibility, hint text, hint visibility,
     * clickability and colour, so a new state fully overwrites the last. Only the actionable hints
     * (location off, failed, no permission) are enabled and use colour 099.
     */
    @Override
    protected void currentInPositioning() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocating.setVisibility(View.VISIBLE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentOutOfRange() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotOpened() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请打开定位服务");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void currentFailed() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("定位失败，重新定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void currentSuccess() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
        mTvTitle.setText("你已在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("");
        mTvHint.setVisibility(View.GONE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentUnset() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("未设置打卡规则");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请通知管理人员设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotHasPermission() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请允许使用定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void initViews() {
        mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
        mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
    }

    @Override
    protected void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Retry after a failed fix: mLocateStatus becomes 1, so the 2 s tick switches the
                // view to status 0, and a new fix is requested 6 s later. Status 2 opens location
                // settings, and status 6 asks for the location permission.
                if (mLocateStatus == 3) {
                    mLocateStatus = 1;
                    startRunnable();
                } else if (getStatus() == 2) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception ex) {
                        }
                    }
                } else if (getStatus() == 6) {
                    PermissionUtils.showPermissionDialog(mActivity, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public RestRequestBase getRequest() {
        // Built from the most recent fix. The coordinates are null if no fix has arrived yet, and
        // the Wi-Fi MAC is left null.
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setIdentification(LocalPreferences.getDeviceID(mActivity));
        cmd.setLatitude(mLatitude);
        cmd.setLongitude(mLongitude);
        cmd.setWifiMac(null);
        PunchClockRequest request = new PunchClockRequest(TaltevoApp.getContext(), cmd);
        return request;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapHelper != null) {
            this.mMapHelper.onResume();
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
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops location, cancels the Timer and sets isFinish. Queued Handler posts are not
        // removed, but both self-scheduling paths check isFinish and end.
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        if (this.mTimer != null) {
            mTimer.cancel();
        }
        isFinish = true;
        super.onDestroy();
    }

    @Override
    public void locateResult(LocationMsg result) {
        // Stops the helper on every result; the next fix comes from a fresh helper created by
        // mGetLocateAddressRunable.
        mMapHelper.onStop();
        mLatitude = result.getLatitude();
        mLongitude = result.getLongitude();
        switch (result.getLocateType()) {
            // Codes 61, 66 and 161 are compared with every geo point. The first point whose
            // non-null radius exceeds the distance gives status 4. Example: a fix 0.001 degrees of
            // latitude from a point with radius 200 is about 111 m away, so status 4.
            case 61:
            case 66:
            case 161:
                if (mGeoPoints != null && mGeoPoints.size() > 0) {
                    boolean isInScope = false;
                    PunchGeoPointDTO point;
                    double distance;
                    for (Iterator<PunchGeoPointDTO> it = mGeoPoints.iterator(); it.hasNext(); ) {
                        point = it.next();
                        distance = calculateDistance(mLongitude, mLatitude, point.getLongitude(), point.getLatitude());
                        if (point.getDistance() != null && distance < point.getDistance()) {
                            isInScope = true;
                            break;
                        }
                    }
                    if (isInScope) {
                        setStatus((byte) 4);
                    } else {
                        // Out of range is reported as missing permission (6) first, then GPS off
                        // (dialog and status 2), and only then as plain out of range (1).
                        if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                            setStatus((byte) 6);
                        } else if (!isProviderEnabled()) {
                            notOpenAlert();
                        } else {
                            setStatus((byte) 1);
                        }
                    }
                } else {
                    setStatus((byte) 5);
                }
                break;

            // 62 and 63 get the same permission and GPS checks; otherwise status 3 is set and the
            // method returns before startRunnable, so no fix is scheduled until the hint is
            // tapped.
            case 62:
            case 63:
                if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                    setStatus((byte) 6);
                } else if (!isProviderEnabled()) {
                    notOpenAlert();
                } else {
                    setStatus((byte) 3);
                    return;
                }
                break;

            // Goes straight to the location-off dialog without checking permission.
            case 167:
                notOpenAlert();
                break;

            // Other codes leave the status as it is but still schedule the next fix.
            default:
                break;
        }
        startRunnable();
    }


    /**
     * 返回以米为单位的距离（取整到米）
     */
    private double calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Haversine form on a sphere of radius 6378137 m; each point is passed longitude first,
        // matching the call in locateResult.
        double Lat1 = angle2Radian(latitude1); // 纬度
        double Lat2 = angle2Radian(latitude2);
        double a = Lat1 - Lat2;// 两点纬度之差
        double b = angle2Radian(longitude1) - angle2Radian(longitude2); // 经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));// 计算两点距离的公式
        s = s * 6378137.0;// 弧长乘地球半径（半径为米）
        // Example: s = 123.4567 gives Math.round(1234567.0) = 1234567L, and 1234567 / 10000 = 123,
        // returned as 123.0.
        s = Math.round(s * 10000) / 10000;// 整数除法，结果取整到米
        return s;
    }

    // 求弧度
    private double angle2Radian(double angle) {
        return (angle * Math.PI) / 180.0;
    }


    /**
     * Only the GPS provider is checked, so network location on with GPS off counts as location
     * off.
     */
    private boolean isProviderEnabled() {
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);// 判断GPS模块是否开启，如果开启则返回true，反之则返回false
    }

    /**
     * Does nothing without mActivity. The dialog opens only on the change into status 2, so fixes
     * repeated every 6 s while location stays off do not reopen it.
     */
    protected void notOpenAlert() {
        if (mActivity != null) {
            if (mAlertDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).
                        setTitle("无法获取你的位置信息").
                        setMessage("请打开定位服务，并允许" + mActivity.getResources().getString(R.string.flavor_app_name) + "使用定位服务").
                        setNegativeButton("取消", null).
                        setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                try {
                                    mActivity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    try {
                                        mActivity.startActivity(intent);
                                    } catch (Exception ex) {
                                    }
                                }
                                // Dismisses after either settings attempt, including when both
                                // attempts fail silently.
                                mAlertDialog.dismiss();
                            }
                        });
                mAlertDialog = builder.create();
            }
            if (getStatus() != 2) {
                mAlertDialog.show();
            }
            setStatus((byte) 2);
        }
    }

}
