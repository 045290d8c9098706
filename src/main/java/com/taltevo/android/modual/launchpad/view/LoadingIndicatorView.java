/*
 * Inflates a loading panel that switches between a progress indicator and a message text, and
 * reports taps on the message to an OnRetryListener. showIndicator and showMsg both make the panel
 * visible and show exactly one of the two children; hide removes the whole panel from layout.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;

public class LoadingIndicatorView {

	private Context mContext;
	private View mLoadingIndicator;
	private IndicatorView mIndicatorView;
	private TextView mTvIndicatorMsg;
	private OnRetryListener mOnRetryListener;

	public LoadingIndicatorView(Context context) {
		mContext = context;
		// initViews must run first, because initListener attaches to the message view it finds.
		initViews();
		initListener();
	}

	private void initViews() {
		mLoadingIndicator = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_loading, null);
		mIndicatorView = (IndicatorView)mLoadingIndicator.findViewById(R.id.loading_indicator_view);
		mTvIndicatorMsg = (TextView)mLoadingIndicator.findViewById(R.id.tv_indicator_msg);
	}

	private void initListener() {
		mTvIndicatorMsg.setOnClickListener(mMildClickListener);
	}

	public View getView() {
		return mLoadingIndicator;
	}

	public void hide() {
		mLoadingIndicator.setVisibility(View.GONE);
	}

	public void showIndicator() {
		mLoadingIndicator.setVisibility(View.VISIBLE);
		mIndicatorView.setVisibility(View.VISIBLE);
		mTvIndicatorMsg.setVisibility(View.GONE);
	}

	public void showMsg() {
		mLoadingIndicator.setVisibility(View.VISIBLE);
		mIndicatorView.setVisibility(View.GONE);
		mTvIndicatorMsg.setVisibility(View.VISIBLE);
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists when
	 * initListener attaches it. Taps made while no retry listener is set are ignored.
	 */
	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
				case R.id.tv_indicator_msg:
					if (mOnRetryListener != null) {
						mOnRetryListener.onRetry();
					}
					break;
			}
		}
	};

	public void setOnRetryListener(OnRetryListener listener) {
		mOnRetryListener = listener;
	}

	public interface OnRetryListener {
		void onRetry();
	}

}
