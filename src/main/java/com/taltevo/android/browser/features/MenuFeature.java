/*
 * Builds an Android options menu from the "menus" argument of a JavaScript open call, and sends
 * item taps and intercepted home or back presses back to that call or runs script in the web view.
 * open stores the caller's JsContext and invalidates the menu. createOptionsMenu then rebuilds
 * items, ids and icons from it, and onOptionsItemSelected and onBackPressed report through that
 * same context. A static slot table gives each web view its own id range, and scaled icon bitmaps
 * are kept so they can be recycled on rebuild or recycle.
 */
package com.taltevo.android.browser.features;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

public class MenuFeature extends Feature {

	private static final String TAG = MenuFeature.class.getSimpleName();
	/**
	 * Shared by all instances: each slot holds the web view hash of a live feature, and the slot
	 * index times 100 offsets menu ids so that items from different web views get different ids.
	 * If no slot is free, nothing is stored and webIdIndex keeps its default of 0.
	 */
	private static int[] sIdMap = new int[20];
	/**
	 * Maps each menu item id to the JSON object that defined it, or to a built {"id":"home"} under
	 * android.R.id.home.
	 */
	private SparseArray<JSONObject> map = new SparseArray<JSONObject>();
	private ArrayList<BitmapDrawable> bitmapDrawables = new ArrayList<BitmapDrawable>();
	/**
	 * Reused payload for back presses; each press overwrites its "id".
	 */
	private JSONObject ret;
	private int drawableSize;
	private int webIdIndex;
	private int webId;
	private boolean interceptBackButton;
	private JsContext lastJsContext;

	public MenuFeature(FeatureProxy proxy) {
		super(proxy);
		ret = new JSONObject();
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		// Icon edge of 32 dp in pixels, e.g. density 2.0 gives 64.
		drawableSize = (int) (32 * metrics.density);
		webId = getWebView().hashCode();
		for (int i = 0; i < sIdMap.length; i++) {
			if (sIdMap[i] == 0) {
				sIdMap[i] = webId;
				webIdIndex = i;
				break;
			}
		}
	}

	@Override
	protected void onRecycle() {
		lastJsContext = null;
		// Frees this web view's slot so a later feature can take it.
		sIdMap[webIdIndex] = 0;
		while (!bitmapDrawables.isEmpty()) {
			BitmapDrawable bitmapDrawable = bitmapDrawables.remove(0);
			bitmapDrawable.getBitmap().recycle();
		}
		super.onRecycle();
	}

	public void createOptionsMenu(Menu menu) {
		if (lastJsContext == null) {
			return;
		}
		try {
			// Each rebuild discards the previous ids, icon bitmaps and back flag before it reads
			// the arguments again.
			map.clear();
			while (!bitmapDrawables.isEmpty()) {
				BitmapDrawable bitmapDrawable = bitmapDrawables.remove(0);
				bitmapDrawable.getBitmap().recycle();
			}
			interceptBackButton = false;
			JSONArray jsonArray = lastJsContext.getArg().getJSONArraySecurity("menus");
			int index = 1, len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String type = jsonObject.getString("type", "item");
				if ("group".equalsIgnoreCase(type)) {
					// groups are skipped
				} else if ("item".equalsIgnoreCase(type)) {
					// Ids start at 1 and only items advance index, so skipped entries leave no
					// gaps; e.g. the third item in slot 1 gets 3 + 100 = 103.
					int id = index + webIdIndex * 100;
					map.put(id, jsonObject);
					MenuItem menuItem = menu.add(Menu.NONE, id, 0, jsonObject.getString("text", ""));
					loadIcon(menuItem, jsonObject.getString("icon", null));
					menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
					index++;
				} else {
					ELog.w(TAG, "createOptionsMenu nonsupport type [" + type + "] in " + jsonObject.toString());
				}
			}
			// "home" registers the home id so a tap on it is reported; "back" sets the flag read
			// through isInterceptBackButton.
			jsonArray = lastJsContext.getArg().getJSONArraySecurity("interceptButton");
			len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				String type = jsonArray.getString(i);
				if ("home".equalsIgnoreCase(type)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("id", "home");
					map.put(android.R.id.home, jsonObject);
				} else if ("back".equalsIgnoreCase(type)) {
					interceptBackButton = true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void loadIcon(MenuItem menuItem, String value) {
		if (value != null && !value.startsWith("http:")) {
			if (value.startsWith("file:")) {
				menuItem.setIcon(createDrawable(value.substring(7)));
			} else {
				menuItem.setIcon(createDrawable((getWebView().getBasePath() + value).substring(7)));
			}
		}
	}

	private Drawable createDrawable(String path) {
		Drawable ret = null;
		File file = new File(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap == null) {
				return ret;
			}
			// Scales to a drawableSize square; the source is recycled only when createScaledBitmap
			// returned a new bitmap.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, drawableSize, drawableSize, true);
			if (bitmap != scaledBitmap) {
				bitmap.recycle();
			}
			BitmapDrawable bitmapDrawable = new BitmapDrawable(getContext().getResources(), scaledBitmap);
			// Tracked so the next rebuild or onRecycle can recycle it.
			bitmapDrawables.add(bitmapDrawable);
			ret = bitmapDrawable;
		}
		return ret;
	}

	public void onBackPressed() {
		ret.put("id", "back");
		lastJsContext.success(ret, false);
	}

	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (lastJsContext == null) {
			return false;
		}
		boolean ret = false;
		JSONObject jsonObject = map.get(menuItem.getItemId());
		if (jsonObject != null) {
			String execJS = jsonObject.getString("click", null);
			// With no "click" script, the item's own JSON goes back to the caller; otherwise the
			// script runs in the web view and the caller is not told.
			if (TextUtils.isEmpty(execJS)) {
				lastJsContext.success(jsonObject, false);
			} else {
				getWebView().executeJS(execJS);
			}
			ret = true;
		}
		return ret;
	}

	public boolean isInterceptBackButton() {
		return interceptBackButton;
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void open(JsContext jsContext) {
		// Only one open call is kept; the previous one is interrupted before it is replaced.
		if (lastJsContext != null) {
			lastJsContext.interrupt();
		}
		lastJsContext = jsContext;
		// While the feature is not valid, the context is only stored for a later
		// createOptionsMenu.
		if (valid()) {
			getProxy().getActivityProxy().invalidateOptionsMenu(this);
		}
	}

	@JsInterface(RunOnType.UI_THREAD)
	public void clear() {
		// Dropping the context makes createOptionsMenu and onOptionsItemSelected return early.
		if (lastJsContext != null) {
			lastJsContext.interrupt();
			lastJsContext = null;
		}
		if (valid()) {
			getProxy().getActivityProxy().invalidateOptionsMenu(null);
		}
	}

}
