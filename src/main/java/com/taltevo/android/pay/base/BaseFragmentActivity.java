/*
 * Base activity that the pay screens share. It registers with EventBus in onCreate and unregisters
 * in onDestroy, where it also drops queued auth messages and cancels REST requests added through
 * executeRequest. Auth-change events are debounced through a main-thread Handler: each event
 * replaces any pending message and is delivered 200 ms later to authStatusChanged. getResources
 * pins font scale to 1 and density to the display's initial density. The activity also offers a
 * progress dialog that ignores the back key, routes results of fragment-started activities back to
 * the calling fragment, and throttles menu clicks per item id before calling
 * onOptionsItemMildSelected.
 */
package com.taltevo.android.pay.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.AuthorizationState;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragmentActivity extends AppCompatActivity {
	
	private static final String TAG = BaseFragmentActivity.class.getSimpleName();

	protected String mActionBarTitle;
	protected ProgressDialog mProgressDialog;

	/**
	 * When true, the Up (home) menu item finishes the activity in onOptionsItemSelected instead of
	 * reaching the throttled handler.
	 */
	protected boolean mSupportHomeMenuFinish = true;

	private boolean mConnectMessageClientOnResume = true;
	private boolean mDisconnectMessageClientOnPause = true;
	/**
	 * Fragment that last started an activity through startActivityFromFragment. Only one caller is
	 * held at a time, and it is cleared as soon as its result is delivered.
	 */
	private Fragment mFragmentCaller;

	private static final String KEY_ACTIONBAR_TITLE = "displayName";

	private static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;
	private static final String KEY_AUTH_STATE = "state";
	private static final String KEY_AUTH_DESC = "desc";

	/**
	 * Last accepted click time in milliseconds, keyed by menu item id. Only accepted clicks update
	 * it.
	 */
	private Map<Integer, Long> mClickTimeMap = new HashMap<>();

	private DialogInterface.OnKeyListener mProgressDialogListener = new android.content.DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Consuming the back key means back cannot cancel the progress dialog. Together with
			// setCanceledOnTouchOutside(false), it closes only through hideProgressDialog.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
			}
			return false;
		}
	};

	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_CODE_AUTH_STATUS_CHANGED:
					Bundle bundle = msg.getData();
					if (bundle != null) {
						int state = bundle.getInt(KEY_AUTH_STATE);
						String desc = bundle.getString(KEY_AUTH_DESC);
						authStatusChanged(AuthorizationState.fromCode(state), desc);
					}
					// Drops any copy still queued, so one burst of changes is handled once.
					mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
					break;
			}
		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAuthStatusChangedEvent(AuthChangedEvent event) {
		// The if has no braces, so it guards the whole try block.
		if (event != null)
			try {
				AuthorizationState state = AuthorizationState.fromCode(event.status);
				String desc = event.desc;
				// Events that arrive while the window lacks focus are discarded, not queued for
				// later.
				if (mMainHandler != null && hasWindowFocus()) {
					Bundle bundle = new Bundle();
					bundle.putInt(KEY_AUTH_STATE, state.code);
					bundle.putString(KEY_AUTH_DESC, desc);
					Message msg = new Message();
					msg.what = MSG_CODE_AUTH_STATUS_CHANGED;
					msg.setData(bundle);
					if (mMainHandler != null) {
						// Removing the pending message before posting with a 200 ms delay
						// debounces bursts. For example, events at 0 ms and 150 ms give a single
						// delivery at 350 ms, carrying the later state.
						mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
						mMainHandler.sendMessageDelayed(msg, 200);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parseArguments();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setElevation(0);
		}

		// The isRegistered guard stops EventBus from throwing when the same subscriber registers
		// twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses the dialog so it is not left showing over a paused window.
		hideProgressDialog();
	}

	@Override
	protected void onDestroy() {
		mProgressDialog = null;

		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		if (mMainHandler != null) {
			mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
		}

		// Cancels requests that executeRequest queued with this activity, so their callbacks do
		// not reach a destroyed screen.
		RestRequestManager.cancelAll(this);
		super.onDestroy();
	}

	protected void setSupportHomeButtonFinish(boolean finish) {
		mSupportHomeMenuFinish = finish;
	}

	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		mFragmentCaller = fragment;
		// Calls the activity's own startActivityForResult instead of the fragment-aware path. The
		// result then arrives in onActivityResult with the plain request code and is routed
		// through mFragmentCaller.
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When a fragment is waiting, only it receives the result and super is skipped. Otherwise
		// normal dispatch applies.
		if (mFragmentCaller != null) {
			mFragmentCaller.onActivityResult(requestCode, resultCode, data);
			mFragmentCaller = null;
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// When the system moves font scale or density away from the pinned values, calling
		// getResources re-applies the override.
		if (newConfig.fontScale != 1 || newConfig.densityDpi != getDefaultDisplayDensity()) {
			getResources();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		// On API 23 and above, both fontScale and densityDpi are reset on every call. Below that
		// only fontScale is pinned, and updateConfiguration runs only when it differs from 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (resources.getConfiguration().fontScale != 1) {
				configuration.fontScale = 1;
			}
			int defaultDensity = getDefaultDisplayDensity();
			// A failed lookup yields -1, and the density is then left as the system set it.
			if (defaultDensity > 0) {
				configuration.densityDpi = defaultDensity;
			}
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		} else {
			if (resources.getConfiguration().fontScale != 1) {
				configuration.fontScale = 1;
				resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			}
		}
		return resources;
	}

	/**
	 * Reads the initial density of display 0 through reflection on WindowManagerGlobal's window
	 * manager service. Any reflection failure is printed and the method returns -1.
	 */
	private int getDefaultDisplayDensity() {
		int densityDpi = -1;
		try {
			Class cls = Class.forName("android.view.WindowManagerGlobal");
			Method wmGlobalMethod = cls.getMethod("getWindowManagerService");
			wmGlobalMethod.setAccessible(true);
			// getWindowManagerService is static, so the receiver argument passed to invoke is
			// ignored.
			Object invoke = wmGlobalMethod.invoke(cls);
			Method initialDisplayDensity = invoke.getClass().getMethod("getInitialDisplayDensity", new Class[]{Integer.TYPE});
			initialDisplayDensity.setAccessible(true);
			int mDefaultDisplay = 0;
			Object objectInvoke = initialDisplayDensity.invoke(invoke, mDefaultDisplay);
			densityDpi = (int) objectInvoke;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return densityDpi;
	}

	public void showProgress() {
		this.showProgress("请稍候..");
	}

	/**
	 * A null message shows nothing. The dialog is created once and reused, and each call replaces
	 * its message and shows it again.
	 */
	public void showProgress(String progressMessage) {
		if (progressMessage == null)
			return;
		// Skips showing a dialog on an activity that is already finishing.
		if (isFinishing())
			return;
		if (mProgressDialog == null)
			mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(progressMessage);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setOnKeyListener(mProgressDialogListener);
		mProgressDialog.show();
	}

	public void hideProgressDialog() {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
	}

	public void hideProgress() {
		hideProgressDialog();
	}

	public void executeRequest(Request request) {
		RestRequestManager.addRequest(request, this);
	}

	private void parseArguments() {
		Intent intent = getIntent();
		mActionBarTitle = intent.getStringExtra(KEY_ACTIONBAR_TITLE);
	}

	public void setTitle(String title) {
		// A null or empty title leaves the current action bar title unchanged.
		if (getSupportActionBar() != null && !TextUtils.isEmpty(title))
			getSupportActionBar().setTitle(title);
	}

	public void hideSoftInputFromWindow() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			View focusView = getCurrentFocus();
			if (focusView != null) {
				IBinder token = focusView.getWindowToken();
				if (token != null) {
					imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	public void showSoftInputFromWindow() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			View focusView = getCurrentFocus();
			if (focusView != null) {
				IBinder token = focusView.getWindowToken();
				if (token != null) {
					// The token check only confirms the focused view is attached to a window;
					// showSoftInput itself takes the view.
					imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}
	}

	public void setConnectMessageClientOnResume(boolean connectMessageClientOnResume) {
		this.mConnectMessageClientOnResume = connectMessageClientOnResume;
	}

	public void setDisconnectMessageClientOnPause(boolean disconnectMessageClientOnPause) {
		this.mDisconnectMessageClientOnPause = disconnectMessageClientOnPause;
	}

	private void authStatusChanged(AuthorizationState authState, String desc) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = false;
		if (mSupportHomeMenuFinish) {
			if (item.getItemId() == android.R.id.home) {
				finish();
				result = true;
			}
		}

		if (!result) {
			long current = System.currentTimeMillis();
			// An item with no entry counts as clicked at time 0, so its first click passes the gap
			// check.
			long clickTime = mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId()) != null ? mClickTimeMap.get(item.getItemId()) : 0;

			// With gap G, a click at t is accepted and a second one at t + G/2 falls through to
			// super. Because rejected clicks leave the stored t in place, the next accepted click
			// must come more than G after t.
			if(current - clickTime > MildClickListener.RESPONSE_GAP_TIME){
				mClickTimeMap.put(item.getItemId(), current);
				result = onOptionsItemMildSelected(item);
			} else {
				result = super.onOptionsItemSelected(item);
			}
		}

		return result;
	}

	/**
	 * Subclasses override this to handle throttled menu clicks. Returning false reports the item
	 * as not handled.
	 */
	public boolean onOptionsItemMildSelected(MenuItem item) {
		return false;
	}
}
