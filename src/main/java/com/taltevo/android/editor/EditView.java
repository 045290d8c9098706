/*
 * Base type for the elements of an editor form: each subclass supplies its view, validation and
 * draft hooks, and may serialize its value through getString. Screen launches go through the
 * OnRequest set by setOnEditViewRequest, which receives this element as the listener so the result
 * lands in its onActivityResult.
 */
package com.taltevo.android.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;

public abstract class EditView implements OnRequest.OnRequestListener {

	public int id;
	protected String tagName;
	private int tagCode;
	protected OnRequest onRequest;
	/**
	 * Public and written by setVisibility; subclasses read it when building their view.
	 */
	public boolean visibility = true;

	public EditView(String tagName) {
		// A null tag falls back to "NO_ID", and tagCode is that string's hashCode, so elements
		// with equal tags share a code.
		this.tagName = tagName == null ? "NO_ID" : tagName;
		tagCode = this.tagName.hashCode();
	}

	public int getTagCode() {
		return tagCode;
	}

	public String getString() {
		return "";
	}

	public String getTagName(){
		return tagName;
	}

	public void setVisibility(boolean visibility) {
		this.visibility = visibility;
	}

	public abstract View getView(LayoutInflater inflater, ViewGroup parent);

	public abstract boolean checkValid();
	public abstract void useDraft(String key, SparseArray<String> values);
	abstract public void saveDraft(String key, SparseArray<String> values);

	/**
	 * 设置响应点击事件的监听
	 */
	public void setOnEditViewRequest(OnRequest onRequest) {
		this.onRequest = onRequest;
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		// Without an OnRequest the launch is dropped silently.
		if (this.onRequest != null) {
			this.onRequest.onRequest(this, intent, requestCode);
		}
	}

	/**
	 * EditView中的响应比如打开其子界面之类的启动后的返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void destroy() {}



	public void onInterrupt() {

	}


	public int getTitleSize(){
		return 0;
	}

	public void setTitleSize(int size) {

	}

	/**
	 * Elements that hold no value report empty unless a subclass overrides this.
	 */
	public boolean isEmpty(){return true;}

	protected void showDialogTip(Context context, String tipMessage) {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(tipMessage).setPositiveButton("我知道了", null).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public View getHeaderView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	public View getFooterView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}


}
