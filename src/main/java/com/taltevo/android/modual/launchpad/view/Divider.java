/*
 * Lazily inflates a divider layout once and caches it, setting its inner divider view to full
 * width and to the height given to the constructor.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;

public class Divider {

	private Context mContext;
	private int mHeight;
	private View mView;

	public Divider(Context context, int height) {
		mContext = context;
		mHeight = height;
	}

	private View newView() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_divider, null);
		View view = mView.findViewById(R.id.view_divider);
		view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mHeight));
		return mView;
	}

	/**
	 * Synchronized so concurrent first calls inflate only one view; later calls return the cached
	 * instance.
	 */
	public synchronized View getView() {
		if (mView == null) {
			mView = newView();
		}
		return mView;
	}

}
