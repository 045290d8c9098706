/*
 * Gives pages a small persistent key-value store in the private webData SharedPreferences, plus
 * read access to the controller's current event state as JSON. Every key is stored with a "web-"
 * prefix, so savePrefs, getPrefs and removePrefs called with the same name use the same entry.
 */
package com.taltevo.android.browser.features;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.BaseEvent;

public class UtilsFeature extends Feature {

	private SharedPreferences preferences;
	private Controller controller;

	public UtilsFeature(FeatureProxy proxy) {
		super(proxy);
		controller = Controller.get(getContext());
		preferences = getContext().getSharedPreferences("webData", Context.MODE_PRIVATE);
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void savePrefs(String name, String value) {
		// commit writes synchronously; the method is declared to run off the UI thread.
		preferences.edit().putString("web-" + name, value).commit();
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public String getPrefs(String name) {
		return preferences.getString("web-" + name, null);
	}

	@JsInterface(RunOnType.NON_UI_THREAD)
	public void removePrefs(String name) {
		preferences.edit().remove("web-" + name).commit();
	}
	
	@JsInterface(RunOnType.NON_UI_THREAD)
	public String getEventState(String name) {
		BaseEvent event = controller.getEvent(name);
		// Returns null when the controller has no event with this name; otherwise returns the
		// event's JSON as a string.
		return event == null ? null : event.createJson().toString();
	}

}
