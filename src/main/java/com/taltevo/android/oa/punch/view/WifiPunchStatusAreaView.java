/*
 * Shows the punch-clock status area for Wi-Fi punching by matching the MAC address of the
 * connected Wi-Fi against the Wi-Fi list in the response. When that list is non-empty, initStatus
 * starts three loops. A Timer runs every 500 ms to animate the locating dots while the status is
 * 0. One handler loop resets the status to 0 every 2 seconds unless it is 4. Another handler loop
 * re-reads the MAC every 6 seconds and sets status 4 on a match and 1 otherwise. The current*
 * methods restyle the icon, title and hint for each state, and getRequest sends the last MAC read.
 * onDestroy stops all three loops.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiPunchStatusAreaView extends PunchStatusAreaView{

    private static final String TAG = "WifiPunchStatusAreaView";

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private TextView mTvHint;

    private List<PunchWiFiDTO> mWifis;

    private Handler mHandler;
    private String mMacAddress;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Copy of the superclass status, refreshed by the overridden setStatus on every change.
     */
    private byte mWifiStatus = getStatus();
    private boolean isFinish = false;

    /**
     * Runs every 2 seconds on the handler. Any status other than 4 is pushed back to 0, so a 1 set
     * by the MAC check lasts only until the next tick, while a 4 stays until a later MAC check
     * replaces it.
     */
    private Runnable mWifiRunnable = new Runnable() {
        @Override
        public void run() {
            // 4: 打卡范围内, 0: 定位中
            if(getStatus() != 4){
                setStatus((byte) 0);
            }
            if(!isFinish) {
                // Reposting stops once onDestroy sets isFinish, but a callback that is already
                // queued still runs one more time.
                mHandler.postDelayed(mWifiRunnable, 2000);
            }
        }
    };
    /**
     * Reads the connected Wi-Fi's MAC and compares it, ignoring case, with each configured entry.
     * For example, "AA:BB:CC:DD:EE:FF" matches "aa:bb:cc:dd:ee:ff".
     */
    private Runnable mGetWifiMacAddressRunable = new Runnable() {
        @Override
        public void run() {
            mMacAddress = NetHelper.getCurrentWifiMacAddress(mActivity);

            if (mWifis == null || mWifis.size() <= 0) {
                // An empty list sets status 5 and ends this loop here without rescheduling it.
                setStatus((byte) 5);
            }else{
                boolean wifiValid = false;
                // A null or empty MAC, such as when no Wi-Fi is connected, skips the loop, leaves
                // wifiValid false and leads to status 1.
                if (!TextUtils.isEmpty(mMacAddress)) {
                    for (PunchWiFiDTO wifi : mWifis) {
                        wifiValid = mMacAddress.equalsIgnoreCase(wifi.getMacAddress());
                        if(wifiValid){
                            // The break stops a match from being overwritten by a later entry that
                            // does not match.
                            break;
                        }
                    }

                }

                if(wifiValid){
                    setStatus((byte) 4);
                }else{
                    setStatus((byte) 1);
                }
                //Wifi匹配  6s
                if(!isFinish) {
                    mHandler.postDelayed(mGetWifiMacAddressRunable, 6000);
                }
            }

        }
    };
    /**
     * Cycles the dots. A text length of 0, 1 or 2 gives ".", ".." or "...", and a length of 3
     * gives the empty string, so the next tick starts over.
     */
    private Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            int length = mTvLocating.getText().length();
            String point = "";
            if (length == 0) {
                point = ".";
            } else if (length == 1) {
                point = "..";
            } else if (length == 2) {
                point = "...";
            }

            // Checked again here because the status may have left 0 between the Timer tick and
            // this runnable running.
            if (getStatus() == 0) {
                mTvLocating.setText(point);
            }
        }
    };

    public WifiPunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }


    /**
     * Synchronized so the superclass update and the copy into mWifiStatus happen under the same
     * instance lock.
     */
    @Override
    protected synchronized void setStatus(byte status) {
        super.setStatus(status);
        this.mWifiStatus = getStatus();
    }

    @Override
    protected View loadView() {
        // Inflated once and cached. With a null parent, the root's layout_ attributes from the XML
        // are not applied.
        if(mView == null) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_wifi_punch_status_area, null);
        }
        return mView;
    }

    /**
     * Polling starts only when the response has a non-empty Wi-Fi list. Otherwise status 5 is set,
     * no Timer or Handler is created, and mHandler and mTimer stay null.
     */
    @Override
    protected void initStatus() {
        //没有获取到WiFi列表,更新界面
        if(mResponse==null || mResponse.getWifis() == null || mResponse.getWifis().size()<=0){
            setStatus((byte) 5);
            return;
        }

        mWifis = mResponse.getWifis();

        // The Handler is bound to the looper of the thread that calls initStatus, so all three
        // runnables run there.
        mHandler = new Handler();
        mTimer = new Timer();
        // The task fires every 500 ms, starting at once, on the Timer's own thread, which must not
        // touch views, so the dot update is posted to mHandler.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                //更新文字点点点
                if (getStatus() == 0) {
                    mHandler.post(mLocatingRunnable);
                }
            }
        };
        //注册任务
        mTimer.schedule(mTimerTask, 0, 500);

        // Posted in this order, the reset to 0 runs before the first MAC check in the queue.
        mHandler.post(mWifiRunnable);
        mHandler.post(mGetWifiMacAddressRunable);
    }

    /**
     * Returns true when the requested status equals the current one. For a request of 0 or 4 it
     * also returns true while the current status is 4, so current 4 with request 0 gives true, and
     * current 1 with request 4 gives false. Requests of 1, 5 or any other value give false unless
     * they equal the current status.
     */
    @Override
    protected boolean dispathStatus(byte status) {

        if(getStatus() == status){
            return true;
        }

        switch (status){
            case 0:
                return getStatus() == 4;
            case 1:
                return false;
            case 4:
                return getStatus() == 4;
            case 5:
                return false;
            default:
                return false;
        }

    }

    /**
     * This is the only state that shows the dots view filled by mLocatingRunnable.
     */
    @Override
    protected void currentInPositioning() {
        //定位中
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocating.setVisibility(View.VISIBLE);
        mTvHint.setText("请连接指定WiFi");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentOutOfRange() {
        //未在打卡范围内
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请连接指定WiFi");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Looks the same as currentOutOfRange.
     */
    @Override
    protected void currentNotOpened() {
        //未在打卡范围内
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请连接指定WiFi");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotHasPermission() {

    }

    /**
     * Differs from the out-of-range look only in its hint text.
     */
    @Override
    protected void currentFailed() {
        //未在打卡范围内
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("定位失败，重新定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Hides the hint, which every other styled state leaves visible.
     */
    @Override
    protected void currentSuccess() {
        //你已在打卡范围内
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
        //未设置打卡规则
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("未设置打卡规则");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请通知管理人员设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Looks up children in mView, so loadView must have run first.
     */
    @Override
    protected void initViews() {
        mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
        mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Sends the MAC from the most recent check, which is still null if no check has run. Latitude
     * and longitude are sent as null.
     */
    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setIdentification(LocalPreferences.getDeviceID(mActivity));
        cmd.setLatitude(null);
        cmd.setLongitude(null);
        cmd.setWifiMac(mMacAddress);
        PunchClockRequest request = new PunchClockRequest(TaltevoApp.getContext(), cmd);
        return request;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels the Timer so no more dot ticks are posted, then sets isFinish so the two handler
     * loops stop rescheduling themselves.
     */
    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        isFinish = true;
        super.onDestroy();
    }


}
