/*
 * Shows whether the user may punch the clock, either by being near a configured office point or by
 * being on a configured Wi-Fi network, and builds the punch request from the latest readings.
 * After initStatus, one Handler runs several loops that post themselves again. Wi-Fi MAC polling
 * repeats every 6 s, a new map fix follows most location results after 6 s, and two 2 s loops turn
 * a status of 1 back into 0, while a Timer animates the locating dots every 500 ms. The location
 * outcome is kept in mLocateStatus apart from the shown status, so a Wi-Fi match (4) wins the
 * display and the location outcome returns once the match is lost. onDestroy sets isFinish, which
 * stops each loop from posting again, and cancels the timer.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiAndLocatePunchStatusAreaView extends PunchStatusAreaView implements LocateResultListener{
	
	private static final String TAG = WifiAndLocatePunchStatusAreaView.class.getSimpleName();
	
	/**
	 * Office points from the response; each carries a radius (getDistance()) that locateResult
	 * compares against. Set only when initStatus finds both lists non-empty.
	 */
	private List<PunchGeoPointDTO> mGeoPoints;
	/**
	 * Configured Wi-Fi networks; a current MAC equal to any entry, ignoring case, counts as in
	 * range.
	 */
	private List<PunchWiFiDTO> mWifis;
	
	/**
	 * Its task hands the dot animation to mHandler every 500 ms, since Timer runs tasks on its own
	 * background thread; cancelled in onDestroy.
	 */
	private Timer mTimer;
	private TimerTask mTimerTask;
	/**
	 * Created only in initStatus, after its checks pass; every loop in this class is posted
	 * through it.
	 */
	private Handler mHandler;

	/**
	 * Replaced with a new instance for each fix after the old one is stopped; lifecycle callbacks
	 * go to whichever instance is current.
	 */
	private MapHelper mMapHelper;

	private ImageView mIvIcon;
	private TextView mTvTitle;
	private TextView mTvLocating;
	private LinearLayout mLlHint;
	private TextView mTvHintLocate;
	private TextView mTvHintOr;
	private TextView mTvHintWifi;

	/**
	 * Status derived from location alone, kept apart from the shown status so a Wi-Fi match (4)
	 * can override the display and the location outcome can be restored later. Starts from the
	 * base status at construction.
	 */
	private byte mLocateStatus = getStatus();
	/**
	 * Last MAC read by the Wi-Fi poll; sent as-is in getRequest, and may be null or empty when not
	 * on Wi-Fi.
	 */
	private String mMacAddress;
	/**
	 * True while the current MAC matches a configured network; while set, locateResult only
	 * records its outcome in mLocateStatus instead of showing it.
	 */
	private boolean isWifiSuccess = false;
	/**
	 * Set once in onDestroy; each loop checks it before posting again or locating.
	 */
	private boolean isFinish = false;
	
	/**
	 * Boxed so they stay null until the first location result; getRequest sends whatever is here.
	 */
	private Double mLatitude;
	private Double mLongitude;
	
	/**
	 * Every 2 s, when both the shown and the location status are 1, switches back to 0, so the
	 * locating view returns until the next fix decides again.
	 */
	private Runnable mLocateRunnable = new Runnable() {
		
		@Override
		public void run() {
			if (getStatus() == 1 && mLocateStatus == 1) {
				setLocateStatus((byte) 0);
			}
			if (!isFinish) {
				mHandler.postDelayed(mLocateRunnable, 2 * 1000);
			}
		}
	};
	
	/**
	 * Stops the previous MapHelper before making a new one, so only one location request runs; the
	 * fix arrives in locateResult, which usually schedules the next run.
	 */
	private Runnable mGetLocateAddressRunable = new Runnable() {
		
		@Override
		public void run() {
			if (!isFinish) {
				if (mMapHelper != null) {
					mMapHelper.onStop();
				}
				mMapHelper = new MapHelper(mActivity);
				mMapHelper.locate(WifiAndLocatePunchStatusAreaView.this);
			}
		}
	};
	
	/**
	 * Every 2 s, when both statuses are 1, calls setWifiStatus(0), which clears isWifiSuccess and
	 * shows the stored location status again.
	 */
	private Runnable mWifiRunnable = new Runnable() {
		
		@Override
		public void run() {
			if (getStatus() == 1 && mLocateStatus == 1) {
				setWifiStatus((byte) 0);
			}
			if (!isFinish) {
				mHandler.postDelayed(mWifiRunnable, 2 * 1000);
			}
		}
	};
	
	/**
	 * A match shows 4; no match, including no MAC at all, restores the location status through
	 * setWifiStatus(1). With no configured Wi-Fi it shows 5 and stops polling, because that branch
	 * does not post again.
	 */
	private Runnable mGetWifiMacAddressRunable = new Runnable() {
		
		@Override
		public void run() {
			mMacAddress = NetHelper.getCurrentWifiMacAddress(mActivity);
			
			if (mWifis != null && mWifis.size() > 0) {
				
				boolean isSameWifi = false;
				if (!TextUtils.isEmpty(mMacAddress)) {
					for (PunchWiFiDTO wifiDTO : mWifis) {
						if (mMacAddress.equalsIgnoreCase(wifiDTO.getMacAddress())) {
							isSameWifi = true;
							break;
						}
					}
				}
				
				if (isSameWifi) {
					setWifiStatus((byte) 4);
				}else {
					setWifiStatus((byte) 1);
				}
				
				if (!isFinish) {
					mHandler.postDelayed(mGetWifiMacAddressRunable, 2 * 3000);
				}
			}else {
				setWifiStatus((byte) 5);
			}
		}
	};
	
	/**
	 * Chooses the next dot text from the current length: 0 gives ".", 1 gives "..", 2 gives "...",
	 * 3 gives "", and any other length also gives "".
	 */
	private Runnable mLocatingRunnable = new Runnable() {
		
		@Override
		public void run() {
			
			int len = mTvLocating.getText().length();
			String text = "";
			if (len == 0) {
				text = ".";
			}else if (len == 1) {
				text = "..";
			}else if (len == 2) {
				text = "...";
			}else if (len == 3) {
				text = "";
			}
			// Checked again because the status may change between the TimerTask posting and this
			// run.
			if (getStatus() == 0) {
				mTvLocating.setText(text);
			}
			
		}
	};
	
	
	public WifiAndLocatePunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
		super(activity, response, organizationId);
	}
	
	/**
	 * 6秒后再进行定位
	 */
	private void startLocateRunnable() {
		if (!isFinish) {
			// Skipped after onDestroy; the locating itself happens in mGetLocateAddressRunable.
			mHandler.postDelayed(mGetLocateAddressRunable, 2 * 3000);
		}
	}
	
	/**
	 * 设置状态 务必使用该方法
	 */
	private void setLocateStatus(byte status) {
		// Stored before it is shown, because setWifiStatus reads mLocateStatus back when a Wi-Fi
		// match is lost.
		mLocateStatus = status;
		setStatus(status);
	}

	/**
	 * 设置wifi状态 最高优先级 已经有打卡成功了 就不要显示其他的
	 */
	private void setWifiStatus(byte status) {
		// A match shows 4 without touching mLocateStatus. Any other value only restores the stored
		// location status and is itself never shown; for example, setWifiStatus(1) with
		// mLocateStatus 3 shows 3.
		if (status == 4) {
			isWifiSuccess = true;
			setStatus(status);
		}else {
			isWifiSuccess = false;
			setLocateStatus(mLocateStatus);
		}
	}
	
	@Override
	protected View loadView() {
		// Inflated once and reused on later calls.
		if (mView == null) {
			mView = LayoutInflater.from(mActivity).inflate(R.layout.view_wifi_and_locate_punch_status_area, null);
		}
		return mView;
	}

	@Override
	protected void initStatus() {
		// Both office points and Wi-Fi must be configured; otherwise it shows 5 and returns before
		// the handler, timer or loops exist.
		if (mResponse == null || mResponse.getGeoPoints() == null || mResponse.getGeoPoints().size() <= 0 || 
				mResponse.getWifis() == null || mResponse.getWifis().size() <= 0) {
			setLocateStatus((byte) 5);
			return;
		}
		mGeoPoints = mResponse.getGeoPoints();
		mWifis = mResponse.getWifis();
		
		mHandler = new Handler();

		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				if (getStatus() == 0) {
					mHandler.post(mLocatingRunnable);
				}
			}
		};
		mTimer.schedule(mTimerTask, 0, 500);
		setLocateStatus((byte) 0);
		// All loops and the first fix are queued at once, behind the locating state set just
		// above.
		mHandler.post(mWifiRunnable);
		mHandler.post(mLocateRunnable);
		mHandler.post(mGetWifiMacAddressRunable);
		mHandler.post(mGetLocateAddressRunable);
		
	}

	@Override
	protected boolean dispathStatus(byte status) {

		// True only when the requested status is already shown; every other value gives false.
		if (getStatus() == status) {
			return true;
		}

		switch (status) {
		default:
			break;
		}
		return false;
	}

	@Override
	protected void currentInPositioning() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
		mTvTitle.setText("定位中");
		// Only this state shows the dot text that mLocatingRunnable animates.
		mTvLocating.setVisibility(View.VISIBLE);
		mLlHint.setVisibility(View.VISIBLE);

		mTvHintLocate.setText("请前往指定办公地点");
		// A disabled hint gets no clicks; colour 007 marks hints without an action, 099 those the
		// click listener handles.
		mTvHintLocate.setEnabled(false);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
		mTvHintOr.setText("或");
		mTvHintWifi.setText("连接指定WiFi");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentOutOfRange() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mLlHint.setVisibility(View.VISIBLE);

		mTvHintLocate.setText("请前往指定办公地点");
		mTvHintLocate.setEnabled(false);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
		mTvHintOr.setText("或");
		mTvHintWifi.setText("连接指定WiFi");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentNotOpened() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mLlHint.setVisibility(View.VISIBLE);

		mTvHintLocate.setText("请打开定位服务");
		// Enabled so a tap reaches the listener, which picks its action from the current status.
		mTvHintLocate.setEnabled(true);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
		mTvHintOr.setText("或");
		mTvHintWifi.setText("连接指定WiFi");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentFailed() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mLlHint.setVisibility(View.VISIBLE);

		mTvHintLocate.setText("定位失败，重新定位");
		mTvHintLocate.setEnabled(true);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
		mTvHintOr.setText("或");
		mTvHintWifi.setText("连接指定WiFi");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentSuccess() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
		mTvTitle.setText("你已在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		// Both hints are hidden and emptied, since nothing more is needed.
		mLlHint.setVisibility(View.GONE);

		mTvHintLocate.setText("");
		mTvHintLocate.setEnabled(false);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
		mTvHintOr.setText("");
		mTvHintWifi.setText("");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentUnset() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
		mTvTitle.setText("未设置打卡规则");
		mTvLocating.setVisibility(View.GONE);
		mLlHint.setVisibility(View.VISIBLE);

		mTvHintLocate.setText("");
		mTvHintLocate.setEnabled(false);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
		// Only the middle hint carries text here; the other two are emptied.
		mTvHintOr.setText("请通知管理人员设置");
		mTvHintWifi.setText("");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentNotHasPermission() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mLlHint.setVisibility(View.VISIBLE);

		mTvHintLocate.setText("请允许使用定位");
		mTvHintLocate.setEnabled(true);
		mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
		mTvHintOr.setText("或");
		mTvHintWifi.setText("连接指定WiFi");
		mTvHintWifi.setEnabled(false);
		mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void initViews() {
		// Requires loadView to have set mView first.
		mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
		mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
		mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
		mLlHint = (LinearLayout) mView.findViewById(R.id.linear_hint);
		mTvHintLocate = (TextView) mView.findViewById(R.id.tv_hint_locate);
		mTvHintOr = (TextView) mView.findViewById(R.id.tv_hint_or);
		mTvHintWifi = (TextView) mView.findViewById(R.id.tv_hint_wifi);
	}

	@Override
	protected void initListener() {
		mTvHintLocate.setOnClickListener(new MildClickListener() {
			
			@Override
			public void onMildClick(View v) {
				// Status 3 comes from a failed fix (type 62 or 63) that schedules no retry, so a
				// tap here shows locating and locates again after 6 s.
				if (getStatus() == 3) {
					setLocateStatus((byte) 0);
					startLocateRunnable();

				} else if (getStatus() == 2) {
					// If no activity handles location settings, falls back to the general settings
					// screen; a second failure is ignored.
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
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
					// Status 6 is set when location permission is missing.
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

		// Coordinates and MAC are the latest readings and may be null before the first fix or
		// Wi-Fi poll.
		PunchClockCommand cmd = new PunchClockCommand();
		cmd.setEnterpriseId(mOrganizationId);
		cmd.setIdentification(LocalPreferences.getDeviceID(mActivity));
		cmd.setLatitude(mLatitude);
		cmd.setLongitude(mLongitude);
		cmd.setWifiMac(mMacAddress);
		return new PunchClockRequest(TaltevoApp.getContext(), cmd);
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
		// Forwarded only once a helper exists, that is, after the first fix was requested.
		if (mMapHelper != null) {
			mMapHelper.onResume();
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
		// Stops any fix in progress; with isFinish set, callbacks already queued run once and then
		// stop.
		if (mMapHelper != null) {
			mMapHelper.onStop();
		}
		if (mTimer != null) {
			mTimer.cancel();
		}
		isFinish = true;
		super.onDestroy();
	}

	@Override
	public void locateResult(LocationMsg msg) {
		// Each helper serves one fix; the next mGetLocateAddressRunable run makes a new one.
		mMapHelper.onStop();
		
		mLatitude = msg.getLatitude();
		mLongitude = msg.getLongitude();

		// Result types not listed change no status and only schedule the next fix.
		switch (msg.getLocateType()) {
		// Types 61, 66 and 161 are treated as usable coordinates and checked against the office
		// points.
		case 61:
		case 66:
		case 161:

			if (mGeoPoints != null && mGeoPoints.size() > 0 && mWifis != null && mWifis.size() > 0) {
				
				boolean isInRange = false;
				for (PunchGeoPointDTO geoPointDTO : mGeoPoints) {
					double distance = calculateDistance(mLongitude, mLatitude, geoPointDTO.getLongitude(), geoPointDTO.getLatitude());
					// In range when strictly closer than some point's radius, and points without a
					// radius are skipped. With radius 100, a distance of 99.9 is in range and
					// 100.0 is not.
					if (geoPointDTO.getDistance() != null && distance < geoPointDTO.getDistance()) {
						isInRange = true;
						break;
					}
				}
				
				if (isInRange) {
					setLocateStatus((byte) 4);
				}else {
					

					// 没有检测地址权限
					if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
						// While Wi-Fi matches, the outcome is only stored, so the shown 4 stays
						// and setWifiStatus restores the outcome later.
						if (!isWifiSuccess) {
							setLocateStatus((byte) 6);
						}else {
							mLocateStatus = 6;
						}
						
					} else {

						// 检测到定位服务关闭
						if (!isProviderEnabled()) {
							if (!isWifiSuccess) {
								setLocateStatus((byte) 2);
							}else {
								mLocateStatus = 2;
							}
						} else {
							if (!isWifiSuccess) {
								setLocateStatus((byte) 1);
							}else {
								mLocateStatus = 1;
							}
						}
					}
				}	
				
			}else {
				// Without points or Wi-Fi both paths show 5, and mLocateStatus ends as 5.
				setWifiStatus((byte) 5);
				setLocateStatus((byte) 5);
			}

			break;

		// Treated as a failed fix; the cause is checked in order: permission, then GPS, then a
		// general failure (3).
		case 62:
		case 63:

			// 没有检测地址权限
			if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
				if (!isWifiSuccess) {
					setLocateStatus((byte) 6);
				}else {
					mLocateStatus = 6;
				}
			} else {

				// 检测到定位服务关闭
				if (!isProviderEnabled()) {
					if (!isWifiSuccess) {
						setLocateStatus((byte) 2);
					}else {
						mLocateStatus = 2;
					}
				} else {
					if (!isWifiSuccess) {
						setLocateStatus((byte) 3);
					}else {
						mLocateStatus = 3;
					}
					// Returns before startLocateRunnable, so no retry is scheduled; tapping the
					// locate hint while status is 3 starts one.
					return;
				}
			}

			break;

		// Shown as 2 without further checks.
		case 167:
			if (!isWifiSuccess) {
				setLocateStatus((byte) 2);
			}else {
				mLocateStatus = 2;
			}
			break;
		}
		
		// Next fix in 6 s for every path that leaves the switch by break.
		startLocateRunnable();
		
	}
	
	 /**
	  * Haversine distance on a sphere of radius 6378137 m. Longitude comes before latitude in both
	  * pairs. Example: same longitude with latitudes 0.001° apart gives a = 1.7453e-5 rad and
	  * about 111.3195 m.
	  */
	 protected double calculateDistance(double longitude, double latitude,  
	            double longitude2, double latitude2) {  
	        double radLat1 = angle2Radian(latitude);  
	        double radLat2 = angle2Radian(latitude2);  
	        double a = radLat1 - radLat2;  
	        double b = angle2Radian(longitude) - angle2Radian(longitude2);  
	        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)  
	                + Math.cos(radLat1) * Math.cos(radLat2)  
	                * Math.pow(Math.sin(b / 2), 2))) * 6378137;  
	        // Rounds to 0.0001 m: multiply by 10000, round, divide.
	        distance = Math.round(distance * 10000) / 10000.0;  
	        return distance;  
	    }  
	  
	    protected double angle2Radian(double angle) {  
	        // For example, 180 gives π and 90 gives π/2.
	        return angle * Math.PI / 180.0;  
	    }  
	
	private boolean isProviderEnabled() {
		LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is checked, so a device with only network location enabled counts
		// as off.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

}
