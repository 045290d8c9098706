/*
 * Binds a list of LaunchPadApp into navigator_item_default cells of a SpanVariableGridView, with
 * each span taken from the app's item width. Clicks are forwarded to an OnNavigatorItemListener.
 * Unlike the default adapter it has no edit state: the delete icon is hidden once, when the holder
 * is built. Null list entries are bound as empty placeholder cells. setData replaces the list and
 * calls notifyDataSetChanged so that getView rebinds each visible cell.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

public class ExpandableNavigatorViewAdapter extends BaseAdapter
		implements SpanVariableGridView.CalculateChildrenPosition {

	private List<LaunchPadApp> mLaunchPadApps;

	private Context mContext;
	private LayoutInflater mInflater;
	private OnNavigatorItemListener mOnNavigatorItemListener;

	public ExpandableNavigatorViewAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<LaunchPadApp> launchPadApps) {
		this.mLaunchPadApps = launchPadApps;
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
			convertView = mInflater.inflate(R.layout.navigator_item_default,
					parent, false);
		}
        LaunchPadApp launchPadApp = getItem(position);

		// 设置布局参数
		SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(
				convertView.getLayoutParams());

		// A null placeholder entry also takes the span of 1, since the item-width check stops at
		// the null app.
		int span = 1;
		if (launchPadApp != null && launchPadApp.getAppDTO() != null && launchPadApp.getAppDTO().getItemWidth() != null) {
			span = launchPadApp.getAppDTO().getItemWidth();
		}
		layoutParams.span = span;
		convertView.setLayoutParams(layoutParams);

		ItemViewHolder itemViewHolder;
		// The holder is built only for newly inflated views; recycled views get theirs back from
		// the tag.
		if (null == convertView.getTag()) {
			itemViewHolder = new ItemViewHolder(convertView);
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		itemViewHolder.bindView(launchPadApp);

		return convertView;
	}

	@Override
	public void onCalculatePosition(View view, int position, int column, int row) {

	}

	public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
		mOnNavigatorItemListener = onNavigatorItemListener;
	}

	private final class ItemViewHolder {
		public View itemView;
		public TextView itemDescription;
		public NetworkImageView itemIcon;
		public RelativeLayout layoutContainer;
		public ImageView ivDelete;
		public LaunchPadApp launchPadApp;

		public ItemViewHolder(View convertView) {
			itemView = convertView;
			itemDescription = (TextView) convertView.findViewById(R.id.tv_desc);
			itemIcon = (NetworkImageView) convertView.findViewById(R.id.img);
			layoutContainer = (RelativeLayout) convertView
					.findViewById(R.id.layout_container);
			ivDelete = (ImageView) convertView.findViewById(R.id.img_deletable);
			// bindView never changes this visibility, so the icon stays hidden across every reuse
			// of the view, even though a listener is still attached to it.
			ivDelete.setVisibility(View.GONE);

			if (null != itemDescription) {
				itemDescription.setGravity(Gravity.CENTER);
			}

            layoutContainer.setOnClickListener(onClickListener);
            ivDelete.setOnClickListener(onClickListener);
		}

		// init item data
		public void bindView(LaunchPadApp launchPadApp) {

			// Fallback icon used both for placeholders and for apps whose own icon resource id is
			// 0.
			int iconResId = R.drawable.uikit_default_icon;

			// For a null entry the stored app is cleared as well, so a click on a placeholder cell
			// passes null to onItemClicked.
			if (launchPadApp == null) {

                // Empty placeholder item
                this.launchPadApp = null;
                // An empty URL is passed so that a recycled cell does not keep showing the
                // previous app's image.
                RequestManager.applyPortrait(itemIcon, R.drawable.uikit_default_icon, "");
                // The null branch clears launchPadApp but leaves the background from the
                // previous binding.
                itemDescription.setText("");

			} else {
				this.launchPadApp = launchPadApp;
				itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));

                // An app with icon resource id 0 gets the default icon resource; any nonzero id is
                // passed in its place, together with the app's icon URL.
                RequestManager.applyPortrait(itemIcon, launchPadApp.getIconResId() != 0 ? launchPadApp.getIconResId() : iconResId, launchPadApp.getIconUrl());
                itemDescription.setText(launchPadApp.getName());
			}

		}

        public MildClickListener onClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                // Dispatches by view id, because the container and the hidden delete icon share
                // this one listener.
                switch (v.getId()) {
                    case R.id.layout_container:
                        if (mOnNavigatorItemListener != null) {
                            mOnNavigatorItemListener.onItemClicked(itemView, launchPadApp);
                        }
                        break;
                    case R.id.img_deletable:
                        if (mOnNavigatorItemListener != null) {
                            mOnNavigatorItemListener.onItemDelete(itemView, launchPadApp);
                        }
                        break;
                }
            }
        };
	}

}
