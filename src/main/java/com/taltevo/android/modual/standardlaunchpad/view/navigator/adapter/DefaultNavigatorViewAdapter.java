/*
 * Binds a list of LaunchPadApp into navigator_item_default cells of a SpanVariableGridView. Each
 * cell gets a column span from its app's item width. Clicks on the cell or its delete icon are
 * forwarded to an OnNavigatorItemListener. setData replaces the list and works out the editable
 * flag; setEditable and setInEditMode change flags. Each of these calls notifyDataSetChanged so
 * that getView rebinds every visible holder with the new state.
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

public class DefaultNavigatorViewAdapter extends BaseAdapter
		implements SpanVariableGridView.CalculateChildrenPosition {

	private List<LaunchPadApp> mLaunchPadApps;

	private Context mContext;
	private LayoutInflater mInflater;
	private OnNavigatorItemListener mOnNavigatorItemListener;
	private boolean mEditable = false;
	private boolean mInEditMode = false;

	public DefaultNavigatorViewAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<LaunchPadApp> launchPadApps) {
        // Reset first so that a new list without the -10000 entry clears a flag set by an earlier
        // list. A null list leaves it false and makes getCount return 0. A value passed to
        // setEditable is overwritten by the next setData.
        mEditable = false;
        if (launchPadApps != null) {
            for (LaunchPadApp app:launchPadApps) {
                // getModuleId is a nullable boxed value, so it is null-checked before it is
                // unboxed for the comparison.
                if (app != null && app.getModuleId() != null && app.getModuleId() == -10000L) {
                    mEditable = true;
                }
            }
        }
        this.mLaunchPadApps = launchPadApps;

		notifyDataSetChanged();
	}

    public void setEditable(boolean editable) {
        mEditable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return mEditable;
    }

	public void setInEditMode(boolean inEditMode) {
		mInEditMode = inEditMode;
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

		// Falls back to a span of 1 when the app, its DTO or the item width is missing; an item
		// width of 2 makes the cell span two columns.
		int span = 1;
		if (launchPadApp != null && launchPadApp.getAppDTO() != null && launchPadApp.getAppDTO().getItemWidth() != null) {
			span = launchPadApp.getAppDTO().getItemWidth();
		}
		layoutParams.span = span;
		convertView.setLayoutParams(layoutParams);

		ItemViewHolder itemViewHolder;
		// A holder is created once per inflated view and kept in its tag, so recycled views reuse
		// their lookups and listener.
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

	/**
	 * Keeps the app most recently bound, so a click reports the app the recycled cell currently
	 * shows, not the one it was created for.
	 */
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

			if (null != itemDescription) {
				itemDescription.setGravity(Gravity.CENTER);
			}

            // The container and the delete icon share one listener, which tells them apart by view
            // id.
            layoutContainer.setOnClickListener(onClickListener);
			ivDelete.setOnClickListener(onClickListener);
		}

		// init item data
		public void bindView(LaunchPadApp launchPadApp) {
			this.launchPadApp = launchPadApp;
			itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            // Expects a non-null app, because its icon URL, name and module id are read without
            // checks.
            RequestManager.applyPortrait(itemIcon,  R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
            itemDescription.setText(launchPadApp.getName());
            // The delete icon shows only when the list is editable, edit mode is on, and the app
            // is not the -10000 entry. For example, with both flags true, module id 5 or a null id
            // shows the icon, and -10000 hides it.
            ivDelete.setVisibility((mEditable && mInEditMode && (launchPadApp.getModuleId() == null || launchPadApp.getModuleId() != -10000L)) ? View.VISIBLE : View.GONE);
        }

        public MildClickListener onClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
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
