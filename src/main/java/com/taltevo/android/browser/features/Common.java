/*
 * Exposes operations that web pages can call from JavaScript: launching other pages by path
 * configuration, returning a result to the page that started this one, and showing toasts,
 * composing SMS messages, vibrating, opening an image viewer, delegating AJAX requests and using
 * named events. Pages started for a result are stored by request code, so onActivityResult can
 * send the returned JSON back to the JsContext that asked for it. onRecycle fails any callers
 * still waiting. Event listeners are kept per event name under a lock, and each add or remove is
 * also applied as a count change on the shared Controller.
 */
package com.taltevo.android.browser.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.SparseArray;
import android.widget.Toast;

import com.taltevo.android.browser.ChoosePathDialog;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.PathConfig;
import com.taltevo.android.browser.PathManager;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.ajax.AjaxUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class Common extends Feature {

	private static final String TAG = Common.class.getSimpleName();
	/**
	 * Maps the request code given to startActivityForResult to the JsContext waiting for that
	 * page's result. An entry is removed when its result arrives or when the feature is recycled.
	 */
	private SparseArray<JsContext> caller = new SparseArray<JsContext>();
	/**
	 * Next request code. It is incremented only after startActivityForResult returns without
	 * throwing, so successful launches use codes 0, 1, 2 and so on.
	 */
	private int key;
	private Controller controller;
	/**
	 * Maps an event name to the JsContexts listening for it. Access is guarded by synchronizing on
	 * the map itself, because the listener calls are declared to run off the UI thread.
	 */
	private HashMap<String, ArrayList<JsContext>> eventListeners = new HashMap<String, ArrayList<JsContext>>();

	public Common(FeatureProxy proxy) {
		super(proxy);
		controller = Controller.get(getContext());
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void startPage(final JsContext jsContext) {
		jsContext.interrupt();
		// When the argument resolves to a single path, the intent is built directly. Otherwise the
		// user picks one of the namespace's paths in a dialog; cancelling only logs, and a null
		// choice launches nothing.
		if (!PathManager.isMultiple(getContext(), jsContext.getArg())) {
			Intent intent = PathManager.buildIntent(getContext(), false, jsContext.getArg());
			launchIntent(intent);
		} else {
			ArrayList<PathConfig> paths = PathManager.findPath(getContext(), jsContext.getArg().getString("namespace",
					null));
			ChoosePathDialog dialog = new ChoosePathDialog(getContext(), paths);
			dialog.setOnChoosedListener(new ChoosePathDialog.OnChoosedListener() {

				@Override
				public void onCancel() {
					ELog.d(TAG, "onCancel ");
				}

				@Override
				public void onChoosed(PathConfig path) {
					if (path != null) {
						Intent intent = PathManager.buildIntent(getContext(), path, false, jsContext.getArg());
						launchIntent(intent);
					}
				}
			});
			dialog.show();
		}
	}

	/**
	 * Shows the same short toast for a null intent and for ActivityNotFoundException, so callers
	 * need no error handling of their own.
	 */
	private void launchIntent(Intent intent) {
		if (intent == null) {
			ToastManager.showToastShort(getContext(), "未能找到启动页面：错误的参数");
		} else {
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				ToastManager.showToastShort(getContext(), "未能找到启动页面：错误的参数");
			}
		}
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void startPageForResult(final JsContext jsContext) {
		// Unlike startPage, every branch here ends in one of two ways: a caller stored to wait for
		// onActivityResult, or launchError. The error cases are an unbuildable intent, no matching
		// activity, a cancelled dialog and a null choice.
		if (!PathManager.isMultiple(getContext(), jsContext.getArg())) {
			final Intent intent = PathManager.buildIntent(getContext(), true, jsContext.getArg());
			if (intent == null) {
				Toast.makeText(getContext(), "未能找到启动页面：错误的参数", Toast.LENGTH_SHORT).show();
				ELog.e(TAG, "startPage can't build Intent with: " + jsContext.getArg());
				launchError(jsContext);
			} else {
				try {
					// The caller is stored under the current key before launching, so
					// onActivityResult can find it by request code. For example, the first launch
					// uses code 0 and the next one uses 1.
					caller.put(key, jsContext);
					startActivityForResult(key, intent);
					key++;
				} catch (ActivityNotFoundException e) {
					ELog.e(TAG, "startPage can't build Intent with: " + jsContext.getArg());
					launchError(jsContext);
				}
			}
		} else {
			ArrayList<PathConfig> paths = PathManager.findPath(getContext(), jsContext.getArg().getString("namespace",
					null));
			ChoosePathDialog dialog = new ChoosePathDialog(getContext(), paths);
			dialog.setOnChoosedListener(new ChoosePathDialog.OnChoosedListener() {

				@Override
				public void onCancel() {
					launchError(jsContext);
				}

				@Override
				public void onChoosed(PathConfig path) {
					if (path == null) {
						launchError(jsContext);
					} else {
						Intent intent = PathManager.buildIntent(getContext(), path, true, jsContext.getArg());
						if (intent == null) {
							ELog.e(TAG, "startPage can't build Intent with: " + jsContext.getArg());
							launchError(jsContext);
						} else {
							try {
								caller.put(key, jsContext);
								startActivityForResult(key, intent);
								key++;
							} catch (ActivityNotFoundException e) {
								ELog.e(TAG, "startPage can't build Intent with: " + jsContext.getArg());
								launchError(jsContext);
							}
						}
					}
				}

			});
			dialog.show();
		}
	}

	private void launchError(JsContext jsContext) {
		JSONObject jsonObject = new JSONObject();
		// The error payload includes the original request argument, so the page can tell which
		// launch failed.
		jsonObject.put("errDesc", "未能找到启动页面");
		jsonObject.put("requestArg", jsContext.getArg());
		jsContext.error(null, jsonObject, true);
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void coverCurrentPage(JsContext jsContext) {
		jsContext.interrupt();
		JSONObject jsonObject = jsContext.getArg();
		// A bare {"arg": ...} object is unwrapped and its string is loaded with type 7. Any other
		// shape is passed whole, as a JSON string, with type 0.
		if (jsonObject.length() == 1 && jsonObject.has("arg")) {
			String arg = jsonObject.getString("arg", "");
			getWebView().loadPage(7, arg);
		} else {
			getWebView().loadPage(0, jsContext.getArg().toString());
		}
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void setDataForResult(JsContext jsContext) {
		JSONObject jsonObject = jsContext.getArg();
		jsContext.interrupt();
		ELog.d(TAG, "setDataForResult " + jsonObject.toString());
		Intent intent = new Intent();
		// Uses the same resultJson extra that onActivityResult reads. This lets one page's
		// setDataForResult answer another page's startPageForResult.
		intent.putExtra("resultJson", jsonObject.toString());
		getProxy().setDataForResult(Activity.RESULT_OK, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode);
		// Request codes not stored here are ignored. The entry is removed before dispatch, so each
		// caller is answered once. Success needs RESULT_OK, non-null data, and a resultJson extra
		// that parses as JSON; every other case reports an error with no payload.
		JsContext jsContext = caller.get(requestCode);
		if (jsContext != null) {
			caller.remove(requestCode);
			if (resultCode == Activity.RESULT_OK && data != null) {
				try {
					String json = data.getStringExtra("resultJson");
					ELog.d(TAG, "onActivityResult " + jsContext + ", " + json);
					if (json == null) {
						jsContext.error(null, null, true);
					} else {
						jsContext.success(new JSONObject(json), true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					jsContext.error(null, null, true);
				}
			} else {
				jsContext.error(null, null, true);
			}
		}
	}

	@Override
	protected void onRecycle() {
		// Callers whose pages never returned are failed, so the waiting pages get an answer.
		if (caller.size() > 0) {
			int count = caller.size();
			for (int i = 0; i < count; i++) {
				JsContext jsContext = caller.valueAt(i);
				jsContext.error(null, null, true);
			}
			caller.clear();
		}
		synchronized (eventListeners) {
			for (Map.Entry<String, ArrayList<JsContext>> entry : eventListeners.entrySet()) {
				// Subtracts this feature's whole listener count for each name from the controller.
				// This undoes the +1 that each addEventListener call added.
				controller.controlEventListener(entry.getKey(), -entry.getValue().size());
				entry.getValue().clear();
			}
			eventListeners.clear();
		}
		super.onRecycle();
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void toast(final JsContext jsContext) {
		String value = null;
		int duration = Toast.LENGTH_SHORT;
		JSONObject jsonObject = jsContext.getArg();
		jsContext.interrupt();
		// The msg form accepts an optional duration, where "long" in any case selects LENGTH_LONG.
		// The arg form always uses the short duration.
		if (jsonObject.has("msg")) {
			value = jsonObject.getString("msg", null);
			if ("long".equalsIgnoreCase(jsonObject.getString("duration", "short"))) {
				duration = Toast.LENGTH_LONG;
			}
		} else if (jsonObject.has("arg")) {
			value = jsonObject.getString("arg", null);
		}
		if (value == null) {
			ELog.w(TAG, "toast nonsupport arg : " + jsonObject);
		} else {
			Toast.makeText(getContext(), value, duration).show();
		}
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void sms(final JsContext jsContext) {
		String value = null;
		String phone = "";
		JSONObject jsonObject = jsContext.getArg();
		jsContext.interrupt();
		// With a phone key, the body is msg, defaulting to empty text. With only arg, the
		// recipient is empty, so the URI is just smsto:. If neither key is present, value stays
		// null and no intent is sent.
		if (jsonObject.has("phone")) {
			phone = jsonObject.getString("phone", "");
			value = jsonObject.getString("msg", "");
		} else if (jsonObject.has("arg")) {
			value = jsonObject.getString("arg", "");
		}
		if (value == null) {
			ELog.w(TAG, "sms nonsupport arg : " + jsonObject);
		} else {
			Uri uri = Uri.parse("smsto:" + phone);
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
			smsIntent.putExtra("sms_body", value);
			getProxy().startActivity(smsIntent);
		}
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void ajax(JsContext jsContext) {
		ELog.i(TAG, "ajax " + jsContext);
		AjaxUtil.request(this, jsContext);
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void openImage(JsContext jsContext) {
		JSONObject pathJsonObject = new JSONObject();
		pathJsonObject.put("namespace", "app/image.viewer");
		JSONObject jsonObject = jsContext.getArg();
		jsContext.interrupt();
		// A bare arg string is wrapped as {"url": value}; any other argument is forwarded whole as
		// the viewer's object. If no intent can be built for the image viewer namespace, nothing
		// happens.
		if (jsonObject.has("arg")) {
			String value = jsonObject.getString("arg", null);
			if (value == null) {
				return;
			} else {
				jsonObject = new JSONObject();
				jsonObject.put("url", value);
			}
		}
		pathJsonObject.put("object", jsonObject);
		Intent intent = PathManager.buildIntent(getContext(), false, pathJsonObject);
		if (intent != null) {
			startActivity(intent);
		}
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void vibrate(JsContext jsContext) {
		Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		JSONObject jsonObject = jsContext.getArg();
		jsContext.interrupt();
		if (jsonObject.has("arg")) {
			try {
				// Each array element is read as a long into a pattern, and -1 asks Vibrator not to
				// repeat it. Any failure while reading falls back to a single 100 ms vibration.
				JSONArray jsonArray = jsonObject.getJSONArraySecurity("arg");
				long[] pattern = new long[jsonArray.length()];
				for (int i = 0, count = jsonArray.length(); i < count; i++) {
					pattern[i] = jsonArray.getLong(i);
				}
				vibrator.vibrate(pattern, -1);
			} catch (Exception e) {
				e.printStackTrace();
				vibrator.vibrate(100);
			}
		} else {
			vibrator.vibrate(100);
		}
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void addEventListener(JsContext jsContext) {
		synchronized (eventListeners) {
			String name = jsContext.getArg().getString("arg", null);
			// Without a name the context is interrupted and not stored. Otherwise each call adds 1
			// to the controller count, so registering the same name twice counts twice.
			if (name == null) {
				jsContext.interrupt();
			} else {
				ArrayList<JsContext> list = eventListeners.get(name);
				if (list == null) {
					list = new ArrayList<JsContext>();
					eventListeners.put(name, list);
				}
				controller.controlEventListener(name, 1);
				list.add(jsContext);
			}
		}
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void sendEvent(JsContext jsContext) {
		jsContext.interrupt();
		String name = jsContext.getArg().getString("name", null);
		if (name != null) {
			// The whole argument object, name included, is handed to the controller. An object
			// without a name is dropped.
			controller.sendEvent(jsContext.getArg());
		}
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void removeEventListener(String arg) {
		synchronized (eventListeners) {
			ArrayList<JsContext> list = eventListeners.remove(arg);
			if (list != null) {
				for (JsContext jsContext : list) {
					jsContext.interrupt();
				}
				controller.controlEventListener(arg, -list.size());
				list.clear();
			}
		}
	}

	public void onEvent(JSONObject jsonObject) {
		// Runs under the same lock as add and remove, so the list cannot change during delivery.
		// Events with no name, or with no listeners for that name, are ignored.
		synchronized (eventListeners) {
			String name = jsonObject.getString("name", null);
			if (name != null) {
				ArrayList<JsContext> list = eventListeners.get(name);
				if (list != null) {
					for (JsContext jsContext : list) {
						jsContext.success(jsonObject, false);
					}
				}
			}
		}
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void share(JsContext jsContext) {
		JSONObject jsonObject = jsContext.getArg();
		jsContext.interrupt();
		ELog.d(TAG, "share " + jsonObject);
	}

}
