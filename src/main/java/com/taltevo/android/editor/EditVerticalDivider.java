/*
 * Form element that adds a divider layout to the form and holds no data; it always passes
 * validation and keeps no draft.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;

public class EditVerticalDivider extends EditView {

	private boolean isSupportMargin = false;

	public EditVerticalDivider(String tagName) {
		super(tagName);
	}

	public EditVerticalDivider(String tagName, boolean isSupportMargin) {
		super(tagName);
		this.isSupportMargin = isSupportMargin;
	}

	@Override
	public boolean checkValid() {
		// 分割线校验默认通过
		return true;
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {
		// Inflates the margin variant when isSupportMargin is set, adds it to parent directly and
		// returns null, so the caller has no view to add and each call adds another divider.
		View v = null;
		if (isSupportMargin) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_with_margin_xl, null,false);
		} else {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider, null,false);
		}
        parent.addView(v);
		return null;
	}

	@Override
	public void useDraft(String key, SparseArray<String> values) {

	}

	@Override
	public void saveDraft(String key, SparseArray<String> values) {

	}

}
