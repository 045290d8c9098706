/*
 * Binds a list of LaunchPadApp into navigator_item_gallery cells, one image per app. Each cell's
 * grid span comes from the app's item width. The image height is set from its measured width times
 * a height/width scale that LaunchpadItem derives from the icon URL. Only clicks on the container
 * are forwarded to the OnNavigatorItemListener. setData replaces the list and calls
 * notifyDataSetChanged so that getView rebinds the cells.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

public class GalleryNavigatorViewAdapter extends BaseAdapter {

	private List<LaunchPadApp> mLaunchPadApps;

	private Context mContext;
	private OnNavigatorItemListener mOnNavigatorItemListener;
	private LayoutInflater mInflater;

	public GalleryNavigatorViewAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<LaunchPadApp> appList) {
		mLaunchPadApps = appList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == mLaunchPadApps ? 0 : mLaunchPadApps.size();
	}

	@Override
	public LaunchPadApp getItem(int position) {
		return null == mLaunchPadApps ? null : mLaunchPadApps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.navigator_item_gallery,
					parent, false);
		}
        LaunchPadApp launchPadApp = getItem(position);

		// The holder is created once per inflated view and kept in its tag, so recycled views
		// reuse it; span and size are redone in bindView on every bind.
		ItemViewHolder itemViewHolder;
		if (null == convertView.getTag()) {
			itemViewHolder = new ItemViewHolder(convertView);
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		itemViewHolder.bindView(launchPadApp);
		return convertView;
	}

	public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
		mOnNavigatorItemListener = onNavigatorItemListener;
	}

	private final class ItemViewHolder {
		private View convertView;
		private RelativeLayout layoutContainer;
		private NetworkImageView imageView;
		private LaunchPadApp launchPadApp;

		public ItemViewHolder(View convertView) {
			this.convertView= convertView;
			layoutContainer = (RelativeLayout) convertView
					.findViewById(R.id.layout_container);
            layoutContainer.setOnClickListener(onClickListener);
			imageView = (NetworkImageView) convertView.findViewById(R.id.img);
		}

		public void bindView(LaunchPadApp launchPadApp) {
			this.launchPadApp = launchPadApp;

			// Copies the view's current layout params so that only the span changes; the span
			// falls back to 1 when the app, its DTO or the item width is missing.
			SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(convertView.getLayoutParams());
			int span = 1;
			if (launchPadApp != null && launchPadApp.getAppDTO() != null && launchPadApp.getAppDTO().getItemWidth() != null) {
				span = launchPadApp.getAppDTO().getItemWidth();
			}
			layoutParams.span = span;
			convertView.setLayoutParams(layoutParams);

            // The app must be non-null here, because its icon URL is read without a check.
            updateItemHeight(imageView, LaunchpadItem.getHeightWidthScale(launchPadApp.getIconUrl()));

			imageView.setImageMaxWidth(0);
			imageView.setImageMaxHeight(0);
			RequestManager.applyPortrait(imageView, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
		}

		/**
		 * The image has no usable width until layout, so a pre-draw listener waits for a measured
		 * width above 0 before setting the height; for example, width 300 with scale 0.5 gives
		 * height 150. The listener then removes itself, but it stays registered and retries on
		 * each pre-draw while the width is 0. It returns true so the pending draw goes ahead.
		 */
		private void updateItemHeight(final View itemView, final double scale) {
			if (itemView != null) {
				itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						final int width = itemView.getMeasuredWidth();
						if (width > 0) {
							// New RelativeLayout params replace the image's existing ones, so any
							// margins or rules it had from the layout file no longer apply.
							itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (width * scale)));
							itemView.getViewTreeObserver().removeOnPreDrawListener(this);
						}
						return true;
					}
				});
			}
		}

		public MildClickListener onClickListener = new MildClickListener() {

			@Override
			public void onMildClick(View v) {
				// Only the container id is handled, so this adapter never reports a delete.
				switch (v.getId()) {
				case R.id.layout_container:
					if (mOnNavigatorItemListener != null) {
						mOnNavigatorItemListener.onItemClicked(convertView, launchPadApp);
					}
					break;
				}
			}
		};
	}

}
