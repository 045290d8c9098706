/*
 * Shows an organization's punch-clock (attendance) screen and sends the punch request when the
 * button is tapped. Loading issues a day-status request and a supportive-address request without
 * waiting between them; the loading page clears only once the needed responses are in, whichever
 * order they arrive in. The address list decides which status-area view is built, and that view
 * supplies the request used to punch. The day-status type picks either a hint screen or the punch
 * button, and a finished day is handed to an OnPunchCompleteListener. A Timer reloads the status
 * at the server's expiry time, and a successful punch also reloads it.
 */
package com.taltevo.android.oa.punch.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.PunchProgressView;
import com.taltevo.android.oa.punch.view.PunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Setup is lazy: lazyFetchData runs initialize, so every view field stays null until the base
 * class calls it. The class receives loading-page callbacks, status-area changes and REST results.
 */
public class PunchNormalFragment extends OABaseFragment
		implements Progress.Callback, PunchStatusAreaView.OnStatusChangeListener, RestCallback {

	private static final String TAG = PunchNormalFragment.class.getSimpleName();

	/**
	 * Bit flags OR-ed together in parseListPunchSupportAddress; 0x03 means both Wi-Fi and geo
	 * points are configured.
	 */
	private static final byte PUNCH_STATUS_AREA_CODE_WIFI = 0x01;
	private static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 0x02;

	private FrameLayout mContainer;
	private RelativeLayout mRlPunchContainer;
	private LinearLayout mLlPunchRuleContainer;
	private TextView mTvPunchRuleHint;
	private ImageView mIvPunchRuleIcon;
	private TextView mTvPunchRuleTitle;
	private TextView mTvOverTimeHint;
	private TextView mTvPunchRuleUrl;
	private FrameLayout mFlPunchStatusContainer;
	private RelativeLayout mRlPunchButtonContainer;

	private PunchProgressView mPunchProgressView;
	private PunchStatusAreaView mPunchStatusAreaView;

	private Progress mProgress;

	/**
	 * Both responses stay null until their requests succeed; the response handlers test them for
	 * null to tell which load arrived first.
	 */
	private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
	private ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;

	private FragmentActivity mActivity;

	private final SimpleDateFormat YYYYMMDD_HHMMSS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	private final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

	/**
	 * Button text restored after a failed or aborted punch; the on-duty, off-duty and overtime UI
	 * methods set it.
	 */
	private String mPunchTimeText;
	private PunchType mPunchType;

	private OnPunchCompleteListener mOnCompleteListener;

	/**
	 * Defaults to the workbench organization; parseArgument replaces it with the "organizationId"
	 * argument when one is present.
	 */
	private long mOrganizationId = WorkbenchHelper.getOrgId();

	/**
	 * Request ids set on each request so the three REST callbacks can route results.
	 */
	private static final int REQUEST_GET_PUNCH_DAY_STATUS = 1;
	private static final int REQUEST_LIST_PUNCH_SUPPORT_ADDRESS = 2;
	private static final int REQUEST_PUNCH_CLOCK = 3;

	/**
	 * One Timer per fragment, cancelled in onDestroyView; after cancel, Timer.schedule throws
	 * IllegalStateException, so day-status parsing must not run after the view is destroyed.
	 */
	private Timer mPunchTimeUpdateTimer = new Timer();
	/**
	 * Bound to the Looper of the thread that builds the fragment; timer tasks run on the Timer's
	 * own thread and post through it.
	 */
	private Handler mHandler = new Handler();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root is inflated with no parent and kept so Progress can attach to it.
		mContainer = (FrameLayout) inflater.inflate(R.layout.fragment_punch_normal, null);
		return mContainer;
	}

	/**
	 * Order matters: mActivity is needed to build PunchProgressView, the argument must be read
	 * before the requests use the organization id, and views must exist before listeners are set.
	 */
	private void initialize() {
		mActivity = getActivity();
		parseArgument();
		initViews();
		initListener();
		initData();
	}

	@Override
	protected boolean isHideFragment() {
		return true;
	}

	@Override
	protected void lazyFetchData() {
		initialize();
	}

	@Override
	public void onDestroyView() {

		// The timer is cancelled so a pending expiry reload cannot fire after the view is gone;
		// the status area is null if the address list was never parsed.
		if (mPunchTimeUpdateTimer != null) {
			mPunchTimeUpdateTimer.cancel();
		}

		if (mPunchStatusAreaView != null) {
			mPunchStatusAreaView.onDestroy();
		}
		super.onDestroyView();
	}

	private void parseArgument() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
		}
	}

	private void initViews() {
		mRlPunchContainer = (RelativeLayout) findViewById(R.id.relative_punch_container);
		mLlPunchRuleContainer = (LinearLayout) findViewById(R.id.linear_punch_rule_container);
		mIvPunchRuleIcon = (ImageView) findViewById(R.id.iv_punch_rule_icon);
		mTvPunchRuleTitle = (TextView) findViewById(R.id.tv_punch_rule_title);
		mTvPunchRuleHint = (TextView) findViewById(R.id.tv_punch_rule_hint);
		mTvOverTimeHint = (TextView) findViewById(R.id.tv_over_time_hint);
		mTvPunchRuleUrl = (TextView) findViewById(R.id.tv_punch_rule_url);
		mFlPunchStatusContainer = (FrameLayout) findViewById(R.id.frame_punch_status_container);
		mRlPunchButtonContainer = (RelativeLayout) findViewById(R.id.relative_punch_button_container);


		// The punch button is built in code and placed in the button container. Updates to its
		// state and text come from the REST callbacks below.
		mPunchProgressView = new PunchProgressView(mActivity);
		mRlPunchButtonContainer.addView(mPunchProgressView.getView());

		// progress view states: 0 normal, 1 punching, 2 punched
		mPunchProgressView.setOnPunchClickListener(new PunchProgressView.OnPunchClickListener() {
			// Returns true only when the leave-early dialog is shown instead of punching. Every
			// other branch sets state 1, shows an in-progress label and calls punchClock. Assumes
			// the day status has loaded.
			@Override
			public boolean onPunchClick() {

				Long punchTime = mGetPunchDayStatusResponse.getPunchNormalTime();
				PunchType punchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
				switch (punchType) {
					case OVERTIME_ON_DUTY: //加班签到
						mPunchProgressView.update(1);
						mPunchProgressView.setPunchTimeText("签到中...");
						punchClock();
						break;
					case OVERTIME_OFF_DUTY://加班签退
						mPunchProgressView.update(1);
						mPunchProgressView.setPunchTimeText("签退中...");
						punchClock();
						break;
					case OFF_DUTY:
					case FINISH:
						// When the server already reports early leave, the user must confirm in a
						// dialog before the off-duty punch is sent.
						Byte punchStatus = mGetPunchDayStatusResponse.getClockStatus();
						if (punchStatus != null && punchStatus.byteValue() == PunchStatus.LEAVEEARLY.getCode()) {
							showLeaveEarlyDialog(punchTime);
							return true;
						}
						mPunchProgressView.update(1);
						mPunchProgressView.setPunchTimeText("正在打卡...");
						punchClock();
						break;
					default:
						mPunchProgressView.update(1);
						mPunchProgressView.setPunchTimeText("正在打卡...");
						punchClock();
						break;
				}

				return false;
			}
		});

		// The loading/error overlay wraps the punch container; its retry callbacks come back to
		// this fragment.
		mProgress = new Progress(mActivity, this);
		mProgress.attach(mContainer, mRlPunchContainer);
	}

	private void showLeaveEarlyDialog(Long punchTime) {
		// Interval numbers are one-based and default to 1, so a missing number reads
		// intervals.get(0).
		Integer punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();
		// The shown time comes from the normal punch time, the compared time from the interval's
		// off-duty rule time (log index 1). When the two formatted strings differ, the message
		// gets the flexible-hours note.
		String outTimeText = PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), punchTime);
		String goOutTimeText = getCommuterTime(punchIntervalNo, 1);
		String message = outTimeText + " 下班";
		if (!goOutTimeText.equals(outTimeText)) {
			message += "（弹性上下班设置）";
		}
		// The negative button sends the punch exactly as a normal tap does; the positive button
		// has no listener and only closes the dialog.
		new AlertDialog.Builder(mActivity)
				.setTitle("未到弹性下班时间")
				.setMessage(message)
				.setNegativeButton("下班打卡", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mPunchProgressView.update(1);
						mPunchProgressView.setPunchTimeText("正在打卡...");
						punchClock();
					}
				})
				.setPositiveButton("取消", null)
				.create()
				.show();
	}

	private void initListener() {
		// The rule link opens the in-app browser route only when updateRuleUI has supplied a
		// non-empty URL.
		mTvPunchRuleUrl.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View view) {
				if (!TextUtils.isEmpty(mPunchRuleURL)) {
					Router.open(new Route.Builder(mActivity)
							.path("zl://browser/i")
							.withParam("displayName", "考勤规则")
							.withParam("url", mPunchRuleURL)
							.build());
				}
			}
		});
	}

	/**
	 * Also the retry path for the error and network-blocked pages: it reapplies the rule-link
	 * visibility, shows loading and sends both requests again.
	 */
	private void initData() {

		updateRuleUI(mPunchRuleURL);

		mProgress.loading();

		getPunchDayStatus();

		listPunchSupportAddress();

	}

	/**
	 * Called on first load, after a successful punch and by the expiry timer. Each handler
	 * detaches the callback when the result arrives.
	 */
	private void getPunchDayStatus() {

		GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
		cmd.setEnterpriseId(mOrganizationId);

		GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(TaltevoApp.getContext(), cmd);
		request.setId(REQUEST_GET_PUNCH_DAY_STATUS);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	private void listPunchSupportAddress() {

		ListPunchSupportiveAddressCommand cmd = new ListPunchSupportiveAddressCommand();
		cmd.setEnterpriseId(mOrganizationId);

		ListPunchSupportiveAddressRequest request = new ListPunchSupportiveAddressRequest(TaltevoApp.getContext(), cmd);
		request.setId(REQUEST_LIST_PUNCH_SUPPORT_ADDRESS);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	/**
	 * Uses the request prepared by the current status-area view, so parseListPunchSupportAddress
	 * must already have built that view. Only the punch type is set here.
	 */
	private void punchClock() {

		RestRequestBase request = mPunchStatusAreaView.getRequest();

		PunchClockCommand cmd = (PunchClockCommand) request.getCommand();

		Byte punchType = mGetPunchDayStatusResponse.getPunchType();
		// a finished day is still punched as off duty
		if (punchType != null && punchType.byteValue() == PunchType.FINISH.getCode()) {
			punchType = PunchType.OFF_DUTY.getCode();
		}
		cmd.setPunchType(punchType);

		request.setId(REQUEST_PUNCH_CLOCK);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	@Override
	public void todoAfterEmpty() {

	}

	/**
	 * Retrying reloads both the day status and the address list.
	 */
	@Override
	public void todoAfterError() {
		initData();
	}

	@Override
	public void todoAfterNetworkBlocked() {
		initData();
	}

	/**
	 * The callback is detached first so the finished request holds no reference to this fragment.
	 * The result is then routed by request id. Always reports the response as handled.
	 */
	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

		request.setRestCallback(null);

		switch (request.getId()) {
			case REQUEST_GET_PUNCH_DAY_STATUS:
				if (mPunchProgressView.getState() == 2) {
					mPunchProgressView.update(0);
				}
				mGetPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
				// A missing type is kept as null, which parseGetPunchDayStatus shows as the
				// rule-not-set screen.
				mPunchType = mGetPunchDayStatusResponse.getPunchType() != null ? PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType()) : null;
				// A null type or FINISH clears loading without waiting for the address list.
				// FINISH skips the parse methods and goes straight to the completion listener.
				if (mPunchType == null) {
					parseGetPunchDayStatus();
					mProgress.loadingSuccess();
				} else if (mPunchType.equals(PunchType.FINISH)) {
					finishUI();
					mProgress.loadingSuccess();
				} else {
					parseGetPunchDayStatus();
					// If the address list has not arrived yet, loading stays up; that handler
					// later sees the status loaded and clears it. Either arrival order ends in one
					// loadingSuccess.
					boolean isOk = mListPunchSupportiveAddressCommandResponse != null;
					if (isOk) {
						// Overtime types do not build the status area here; it is built only when
						// the user taps the overtime hint in notWorkdayUI.
						if (!mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)) {
							parseListPunchSupportAddress();
						}
						mProgress.loadingSuccess();
					}
				}
				break;
			case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
				mListPunchSupportiveAddressCommandResponse = ((PunchListPunchSupportiveAddressRestResponse) response).getResponse();
				// The response is also stored as JSON in LocalPreferences under the request's API
				// key.
				String key = request.getApiKey();
				LocalPreferences.saveString(mActivity, key, GsonHelper.toJson(mListPunchSupportiveAddressCommandResponse));
				// A null mPunchType means the day status has not arrived, so building the status
				// area waits for that handler.
				if (mPunchType != null) {
					if (!mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)) {
						parseListPunchSupportAddress();
					}
				}
				boolean isStatusLoaded = mGetPunchDayStatusResponse != null;
				if (isStatusLoaded) {
					mProgress.loadingSuccess();
				}
				break;
			case REQUEST_PUNCH_CLOCK:
				// Vibrates on any completed punch response, before its codes are checked; only
				// error code 200 is examined further.
				vibrator();
				PunchClockRestResponse restResponse = (PunchClockRestResponse) response;
				if (restResponse.getErrorCode().intValue() == 200) {
					PunchClockResponse punchClockResponse = restResponse.getResponse();
					if (punchClockResponse.getPunchCode() == ClockCode.SUCESS.getCode()) {
						try {
							// The server time in "yyyy-MM-dd HH:mm:ss" form is cut to hours and
							// minutes, so 09:05:30 is shown as 09:05.
							Date timestamp = YYYYMMDD_HHMMSS_FORMAT.parse(punchClockResponse.getPunchTime());
							String timeText = HHMM_FORMAT.format(timestamp);
							// The label follows the type actually sent, after FINISH was mapped to
							// OFF_DUTY, rather than the current mPunchType. A null or normal type
							// gives the plain success text.
							Byte requestPunchType = ((PunchClockCommand) request.getCommand()).getPunchType();
							if (requestPunchType == null) {
								mPunchProgressView.setPunchTimeText("打卡成功 " + timeText);
							} else {
								if (requestPunchType.byteValue() == PunchType.OVERTIME_ON_DUTY.getCode()) {
									mPunchProgressView.setPunchTimeText("签到成功 " + timeText);
								} else if (requestPunchType.byteValue() == PunchType.OVERTIME_OFF_DUTY.getCode()) {
									mPunchProgressView.setPunchTimeText("签退成功 " + timeText);
								} else {
									mPunchProgressView.setPunchTimeText("打卡成功 " + timeText);
								}
							}
							mPunchProgressView.update(2);
							// The status area is released and the day status reloaded so the next
							// punch interval is shown. The reload returns the button to state 0
							// before both parse methods run.
							mPunchStatusAreaView.release();
							getPunchDayStatus();
						} catch (ParseException e) {
							e.printStackTrace();
						}

					} else {
						// A non-success punch code resets the button to state 0 and restores the
						// text it showed before the punch.
						ToastManager.show(mActivity, R.string.punch_fail);
						mPunchProgressView.update(0);
						mPunchProgressView.setPunchTimeText(mPunchTimeText);
					}
				}
				break;
		}
		return true;
	}

	/**
	 * Passes the organization id and the day status as JSON to the listener under fixed keys.
	 * Without a listener it does nothing.
	 */
	private void finishUI() {

		if (mOnCompleteListener != null) {
			Bundle bundle = new Bundle();
			bundle.putLong("organizationId", mOrganizationId);
			bundle.putString("get_punch_day_status", GsonHelper.toJson(mGetPunchDayStatusResponse));
			mOnCompleteListener.onPunchComplete(bundle);
		}
	}

	/**
	 * Returns without change when the list is missing or the button still shows a success result
	 * (state 2). Example: geo points present and no Wi-Fi gives 0x02, so LocatePunchStatusAreaView
	 * is built. Both give 0x03; neither gives 0, which falls to the default and also builds the
	 * combined view.
	 */
	private void parseListPunchSupportAddress() {
		if (mListPunchSupportiveAddressCommandResponse == null || mPunchProgressView.getState() == 2) {
			return;
		}

		byte punchStatusAreaCode = 0;
		List<PunchGeoPointDTO> punchGeoPointDTOs = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
		List<PunchWiFiDTO> punchWiFiDTOs = mListPunchSupportiveAddressCommandResponse.getWifis();
		if (punchGeoPointDTOs != null && punchGeoPointDTOs.size() > 0) {
			punchStatusAreaCode |= PUNCH_STATUS_AREA_CODE_GEO_POINT;
		}
		if (punchWiFiDTOs != null && punchWiFiDTOs.size() > 0) {
			punchStatusAreaCode |= PUNCH_STATUS_AREA_CODE_WIFI;
		}

		// The previous view is released and removed first, so the container and status callbacks
		// belong to one view only.
		if (mPunchStatusAreaView != null) {
			mPunchStatusAreaView.release();
			mFlPunchStatusContainer.removeAllViews();
		}
		switch (punchStatusAreaCode) {
			case PUNCH_STATUS_AREA_CODE_WIFI:
				mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
				break;
			case PUNCH_STATUS_AREA_CODE_GEO_POINT:
				mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
				break;
			case PUNCH_STATUS_AREA_CODE_WIFI | PUNCH_STATUS_AREA_CODE_GEO_POINT:
				mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
				break;
			default:
				mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
				break;
		}
		// From here on, onStatusChange decides whether the button or the status area is visible.
		mPunchStatusAreaView.setOnStatusChangeListener(this);
		mFlPunchStatusContainer.addView(mPunchStatusAreaView.getView());
	}

	private void parseGetPunchDayStatus() {

		// The same state-2 guard keeps the success text shown after a punch until the follow-up
		// day-status reload returns the button to state 0.
		if (mGetPunchDayStatusResponse == null || mPunchProgressView.getState() == 2) {
			return;
		}

		// Hint visibility is reset before dispatch because notWorkdayUI may have swapped the
		// overtime hint in on an earlier load.
		mTvOverTimeHint.setVisibility(View.GONE);
		mTvPunchRuleHint.setVisibility(View.VISIBLE);

		if (mPunchType == null) {
			unSetingRuleUI();
		} else {
			switch (mPunchType) {
				case OFF_DUTY:
					offDutyUI();
					break;
				case FINISH:
					finishUI();
					break;
				case OVERTIME_ON_DUTY:
					notWorkdayUI();
					break;
				case OVERTIME_OFF_DUTY:
					notWorkdayUI();
					break;
				case ON_DUTY:
					onDutyUI();
					break;
				case NOT_WORKTIME:
					notWorkTimeUI();
					break;
				case NOT_WORKDAY:
					notWorkdayUI();
					break;
				case MEIPAIBAN:
					meipaibanUI();
					break;
				default:
					defaultUI();
					break;
			}
		}

		// The expiry is treated as epoch milliseconds. Every parse schedules another task on the
		// same Timer. A time already past runs the task at once, and the Handler hop brings the
		// reload back to the fragment's thread.
		Long expiryTime = mGetPunchDayStatusResponse.getExpiryTime();
		if (expiryTime != null) {
			if (isFinishing()) {
				return;
			}
			// reload the day status once the current one expires
			mPunchTimeUpdateTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							getPunchDayStatus();
						}
					});
				}
			}, new Date(expiryTime));
		}
	}

	/**
	 * Status 4 from the status area is the state in which onStatusChange shows the button. The
	 * time text is cleared, so a failed sign-out restores an empty label.
	 */
	private void overtimeOffDuty() {
		boolean isPunch = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == 4;

		updateUIByPunchStatus(isPunch);

		mPunchTimeText = "";
		mPunchProgressView.setPunchTimeText(mPunchTimeText);
		mPunchProgressView.setPunchInterval("签退");
	}

	private void overtimeOnDutyUI() {
		boolean isPunch = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == 4;

		updateUIByPunchStatus(isPunch);

		mPunchTimeText = "";
		mPunchProgressView.setPunchTimeText(mPunchTimeText);
		mPunchProgressView.setPunchInterval("签到");
	}

	/**
	 * The start time appears only when the current interval exists, has logs and an expiry time is
	 * set. Otherwise the hint reads just "开始打卡". With interval 2 and a single interval, the size
	 * check skips the get that would fail.
	 */
	private void notWorkTimeUI() {

		Integer punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();

		mFlPunchStatusContainer.setVisibility(View.GONE);
		mRlPunchButtonContainer.setVisibility(View.GONE);
		mLlPunchRuleContainer.setVisibility(View.VISIBLE);

		mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
		mTvPunchRuleTitle.setText("未到打卡时间");

		String startTime = "";
		if (mGetPunchDayStatusResponse.getIntervals() != null && mGetPunchDayStatusResponse.getIntervals().size() >= punchIntervalNo) {
			PunchIntevalLogDTO punchInterval = mGetPunchDayStatusResponse.getIntervals().get(punchIntervalNo - 1);
			if (punchInterval != null && punchInterval.getPunchLogs() != null && punchInterval.getPunchLogs().size() > 0 && mGetPunchDayStatusResponse.getExpiryTime() != null) {
				startTime = PunchUtils.getPreHHMMByTimestamp(System.currentTimeMillis(), mGetPunchDayStatusResponse.getExpiryTime());
			}
		}

		mTvPunchRuleHint.setText(startTime + "开始打卡");
	}

	/**
	 * Uses log index 1 of the current interval for the off-duty time, where onDutyUI uses index 0.
	 */
	private void offDutyUI() {
		boolean isPunch = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == 4;

		Integer punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();

		updateUIByPunchStatus(isPunch);

		mPunchTimeText = "下班时间 " + getCommuterTime(punchIntervalNo, 1);
		mPunchProgressView.setPunchTimeText(mPunchTimeText);
		mPunchProgressView.setPunchInterval("下班打卡");
	}

	private void onDutyUI() {
		boolean isPunch = mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == 4;

		Integer punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();

		updateUIByPunchStatus(isPunch);

		mPunchTimeText = "上班时间 " + getCommuterTime(punchIntervalNo, 0);
		mPunchProgressView.setPunchTimeText(mPunchTimeText);
		mPunchProgressView.setPunchInterval("上班打卡");
	}

	/**
	 * Shown for punch types that have no case of their own: the rule area is visible with its icon
	 * and texts blanked.
	 */
	private void defaultUI() {
		mFlPunchStatusContainer.setVisibility(View.GONE);
		mRlPunchButtonContainer.setVisibility(View.GONE);
		mLlPunchRuleContainer.setVisibility(View.VISIBLE);

		mIvPunchRuleIcon.setBackgroundDrawable(null);
		mTvPunchRuleTitle.setText("");
		mTvPunchRuleHint.setText("");
	}

	private void meipaibanUI() {
		mFlPunchStatusContainer.setVisibility(View.GONE);
		mRlPunchButtonContainer.setVisibility(View.GONE);
		mLlPunchRuleContainer.setVisibility(View.VISIBLE);

		mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
		mTvPunchRuleTitle.setText("未安排班次");
		mTvPunchRuleHint.setText("请通知管理人员设置");
	}

	/**
	 * Used for non-workdays and both overtime types. Overtime shows a tappable hint in place of
	 * the rule hint. The click listener is replaced on every call and reads mPunchType when
	 * tapped, not when set.
	 */
	private void notWorkdayUI() {
		mFlPunchStatusContainer.setVisibility(View.GONE);
		mRlPunchButtonContainer.setVisibility(View.GONE);
		mLlPunchRuleContainer.setVisibility(View.VISIBLE);

		mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_done_icon);

		switch (mPunchType) {
			case OVERTIME_ON_DUTY:
				mTvOverTimeHint.setVisibility(View.VISIBLE);
				mTvPunchRuleHint.setVisibility(View.GONE);
				mTvPunchRuleTitle.setText("今日休息");
				break;
			case OVERTIME_OFF_DUTY:
				mTvOverTimeHint.setVisibility(View.VISIBLE);
				mTvPunchRuleHint.setVisibility(View.GONE);
				mTvPunchRuleTitle.setText("今日休息");
				break;
			default:
				mTvOverTimeHint.setVisibility(View.GONE);
				mTvPunchRuleHint.setVisibility(View.VISIBLE);
				mTvPunchRuleHint.setText("");
				mTvPunchRuleTitle.setText("今日休息，无需打卡");
				break;
		}

		mTvOverTimeHint.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View view) {
				// Tapping the hint switches to the overtime button UI and then builds the status
				// area that the overtime branch in onRestComplete skipped.
				switch (mPunchType) {
					case OVERTIME_ON_DUTY:
						overtimeOnDutyUI();
						parseListPunchSupportAddress();
						break;
					case OVERTIME_OFF_DUTY:
						overtimeOffDuty();
						parseListPunchSupportAddress();
						break;
					default:
						break;
				}
			}
		});
	}

	private void unSetingRuleUI() {
		mFlPunchStatusContainer.setVisibility(View.GONE);
		mRlPunchButtonContainer.setVisibility(View.GONE);
		mLlPunchRuleContainer.setVisibility(View.VISIBLE);

		mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
		mTvPunchRuleTitle.setText("未设置打卡规则");
		mTvPunchRuleHint.setText("请通知管理人员设置");
	}

	/**
	 * logIndex 0 is the on-duty rule time and 1 the off-duty one. An empty string is returned when
	 * the interval or log is missing. For interval 1 and logIndex 1, at least one interval and two
	 * logs are needed.
	 */
	private String getCommuterTime(int punchIntervalNo, int logIndex) {
		String commuterTime = "";
		if (mGetPunchDayStatusResponse.getIntervals() != null && mGetPunchDayStatusResponse.getIntervals().size() >= punchIntervalNo) {
			PunchIntevalLogDTO punchInterval = mGetPunchDayStatusResponse.getIntervals().get(punchIntervalNo - 1);
			if (punchInterval != null && punchInterval.getPunchLogs() != null && punchInterval.getPunchLogs().size() > logIndex) {
				commuterTime = PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), punchInterval.getPunchLogs().get(logIndex).getRuleTime());
			}
		}
		return commuterTime;
	}

	/**
	 * true shows only the punch button; false shows only the status area. The rule area is hidden
	 * in both cases.
	 */
	private void updateUIByPunchStatus(boolean isPunch) {
		if (isPunch) {
			mFlPunchStatusContainer.setVisibility(View.GONE);
			mRlPunchButtonContainer.setVisibility(View.VISIBLE);
			mLlPunchRuleContainer.setVisibility(View.GONE);
		} else {
			mFlPunchStatusContainer.setVisibility(View.VISIBLE);
			mRlPunchButtonContainer.setVisibility(View.GONE);
			mLlPunchRuleContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onRestError(RestRequestBase request, int error, String errorDescription) {

		request.setRestCallback(null);

		switch (request.getId()) {
			case REQUEST_GET_PUNCH_DAY_STATUS:
			case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
				switch (error) {
					case 10010:
						unSetingRuleUI();
						mProgress.loadingSuccess();
						return true;
					default:
						mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "获取数据失败", "重试");
						return false;
				}
			case REQUEST_PUNCH_CLOCK:
				mPunchProgressView.update(0);
				mPunchProgressView.setPunchTimeText(mPunchTimeText);
				vibrator();
				switch (error) {
					case 10001:
						ToastManager.show(mActivity, R.string.punch_fail);
						return true;
					case 10006:
						ToastManager.show(mActivity, R.string.punch_exception_wifi_unconnected);
						return true;
					case 10007:
						ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong);
						return true;
					case 10008:
						ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong_and_out_of_range);
						return true;
					case 10010:
						ToastManager.show(mActivity, R.string.punch_exception_rule_unset);
						return true;
					case 13000:
						return true;
				}

				switch (mPunchType) {
					case OVERTIME_ON_DUTY:
						ToastManager.show(mActivity, getString(R.string.overtime_on_duty_fail));
						return true;
					case OVERTIME_OFF_DUTY:
						ToastManager.show(mActivity, getString(R.string.overtime_off_duty_fail));
						return true;
					default:
						ToastManager.show(mActivity, R.string.punch_fail_normal);
						return true;
				}
		}
		// Unknown request ids are not handled.
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
			case QUIT:
				request.setRestCallback(null);
				switch (request.getId()) {
					case REQUEST_GET_PUNCH_DAY_STATUS:
					case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
						mProgress.networkblocked();
						break;
					case REQUEST_PUNCH_CLOCK:
						mPunchProgressView.update(0);
						mPunchProgressView.setPunchTimeText(mPunchTimeText);
						break;
				}
		}
	}

	@Override
	public void onStatusChange(byte status) {

		if (mPunchType == null || mPunchType.getCode() > PunchType.OFF_DUTY.getCode() && mPunchType.getCode() < PunchType.OVERTIME_ON_DUTY.getCode()) {
			return;
		}

		boolean isRegister = !isFinishing() && isResumed();
		// A hidden parent fragment counts as not visible, so no vibration is triggered.
		if (getParentFragment() != null && getParentFragment().isHidden()) {
			isRegister = false;
		}

		boolean isInWorkTimeAndWorkDayKind = false;
		boolean isOverTimeKind = false;
		if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchType() != null) {
			Byte type = mGetPunchDayStatusResponse.getPunchType();
			isInWorkTimeAndWorkDayKind = type.byteValue() == PunchType.ON_DUTY.getCode() || type.byteValue() == PunchType.OFF_DUTY.getCode();
			isOverTimeKind = type.byteValue() == PunchType.OVERTIME_ON_DUTY.getCode() || type.byteValue() == PunchType.OVERTIME_OFF_DUTY.getCode();
		}
		// vibrate only for a visible page with a normal or overtime punch type
		if (!isInWorkTimeAndWorkDayKind && !isOverTimeKind) {
			isRegister = false;
		}

		if (status == 4) {
			if (isRegister) {
				vibrator();
			}
			mFlPunchStatusContainer.setVisibility(View.GONE);
			mRlPunchButtonContainer.setVisibility(View.VISIBLE);
			mLlPunchRuleContainer.setVisibility(View.GONE);
		} else if (status == 5) {
			mFlPunchStatusContainer.setVisibility(View.VISIBLE);
			mRlPunchButtonContainer.setVisibility(View.GONE);
			mLlPunchRuleContainer.setVisibility(View.GONE);
		} else {
			mFlPunchStatusContainer.setVisibility(View.VISIBLE);
			mRlPunchButtonContainer.setVisibility(View.GONE);
			mLlPunchRuleContainer.setVisibility(View.GONE);
			if (status == 3 && isRegister) {
				vibrator();
			}
		}
	}

	public void vibrator() {

		FragmentActivity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				if (vibrator.hasVibrator()) {
					vibrator.vibrate(new long[]{100, 400}, -1);
				}
			}
		}
	}

	/**
	 * Must be set before a FINISH status arrives, or finishUI does nothing.
	 */
	public void setOnPunchCompleteListener(OnPunchCompleteListener listener) {
		mOnCompleteListener = listener;
	}

	/**
	 * May be set by updateRuleUI before the views exist; initData then reapplies it.
	 */
	private String mPunchRuleURL;

	public void updateRuleUI(String url) {
		// Can run before initialize, when the link view is still null; then only the URL is
		// stored. View.post applies the visibility on the UI thread.
		mPunchRuleURL = url;
		if (mTvPunchRuleUrl != null) {
			mTvPunchRuleUrl.post(new Runnable() {
				@Override
				public void run() {
					if (!Utils.isNullString(mPunchRuleURL)) {
						mTvPunchRuleUrl.setVisibility(View.VISIBLE);
					} else {
						mTvPunchRuleUrl.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * Receives the bundle built in finishUI when the day status reports FINISH.
	 */
	public interface OnPunchCompleteListener {
		void onPunchComplete(Bundle bundle);
	}
}
