/*
 * Shows a tappable header with the current filter's name and an expand/collapse icon; a tap drops
 * a full-width PopupWindow below it that lists the filter items. reset supplies the items and
 * selects the first. Choosing a row sets the current item, refreshes the header and list, closes
 * the popup and then calls the OnFilterChanged listener. The item list is one ArrayList shared by
 * reference with FilterAdapter, so it is changed in place and followed by notifyDataSetChanged.
 * Every dismissal runs resetPopup, which drops the window, so each opening builds a new popup and
 * adapter.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StaticUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterView {

	private View mView;
	private Context mContext;
	private ImageView imgDetail;
	private TextView tvDisplayName;
	private FilterItem mCurrentItem;
	private ArrayList<FilterItem> filterItems = new ArrayList<>();
	private FilterAdapter mAdapter;
	private View filterView;
	private PopupWindow filterPopupWindow;
	private ListView mListView;
	private OnFilterChanged mListener;
	/**
	 * Read by each Holder when it is built, so a change only affects rows inflated afterwards.
	 */
	private boolean avatarVisible = true;

	public FilterView(Context context, OnFilterChanged listener) {
		mContext = context;
		mListener = listener;

		mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_filter, null);
		tvDisplayName = (TextView)mView.findViewById(R.id.tv_display_name);
		imgDetail = (ImageView)mView.findViewById(R.id.img_detail);
		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup();
			}
		});
	}

	public void setAvatarVisible(boolean avatarVisible) {
		this.avatarVisible = avatarVisible;
	}

	public FilterItem getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * Null or empty input is ignored, keeping the previous items and selection. Otherwise the list
	 * is replaced in place and the first entry becomes current, and any open popup is closed
	 * before the header is refreshed.
	 */
	public void reset(List<FilterItem> data) {
		if (data == null || data.size() == 0) {
			return ;
		}
		filterItems.clear();
		filterItems.addAll(data);
		mCurrentItem = filterItems.get(0);
		resetPopup();
		update();
	}

	/**
	 * Requires mCurrentItem to be set, so it is only reached after reset or a row click. Closing
	 * the popup here also fires its dismiss listener, which resets the popup state.
	 */
	private void update() {
		tvDisplayName.setText(mCurrentItem.name);
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		dismissPopup();
	}

	public View getView() {
		return mView;
	}

	public void show() {
		if (mView != null) {
			mView.setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		if (mView != null) {
			mView.setVisibility(View.GONE);
		}
	}

	public void hideTopDivider () {
		if (mView != null) {
			mView.findViewById(R.id.divider_top).setVisibility(View.GONE);
		}
	}

	public void hideBottomDivider () {
		if (mView != null) {
			mView.findViewById(R.id.divider_bottom).setVisibility(View.GONE);
		}
	}

	private void showPopup() {
		// Null after every dismissal, so the window, list and adapter are recreated each time the
		// popup opens.
		if (filterPopupWindow == null) {
			filterView = View.inflate(mContext, R.layout.popup_launchpad_postlistview_filter, null);
			filterPopupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			filterPopupWindow.setTouchable(true);
			filterPopupWindow.setOutsideTouchable(true);
			filterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
			filterPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			// Every dismissal ends here, dropping the window and restoring the collapsed icon.
			filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					resetPopup();
				}
			});
			mListView = (ListView) filterView.findViewById(R.id.list_filter);
			mAdapter = new FilterAdapter(mContext, filterItems);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// update runs before the listener, so the callback sees the header already
					// showing the new choice and the popup closed.
					mCurrentItem = (FilterItem)mListView.getItemAtPosition(position);
					update();
					if (mListener != null) {
						mListener.onFilterChanged(mCurrentItem);
					}
				}
			});
		}

		// Measures the content at most the display size before showing; the window width is then
		// forced to the full display width while its height stays wrap-content.
		int matchParentWidth = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayWidth(), View.MeasureSpec.AT_MOST);
		int wrapContentHeight = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayHeight(), View.MeasureSpec.AT_MOST);
		filterView.measure(matchParentWidth, wrapContentHeight);
		filterPopupWindow.setWidth(StaticUtils.getDisplayWidth());
		filterPopupWindow.showAsDropDown(mView);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Does nothing until reset has supplied items. A second tap while the popup is open closes it
	 * instead of reopening it.
	 */
	private void popup() {
		if (filterItems == null || filterItems.size() == 0) return ;
		if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
			filterPopupWindow.dismiss();
			expand(false);
		} else {
			showPopup();
			expand(true);
		}
	}

	private void dismissPopup() {
		if (filterPopupWindow != null) {
			filterPopupWindow.dismiss();
		}
	}

	/**
	 * Leaves mAdapter set, so update can still refresh the old adapter after the window is gone.
	 */
	private void resetPopup() {
		dismissPopup();
		filterPopupWindow = null;
		expand(false);
	}

	/**
	 * Closes any open popup and drops the window; the header view stays usable and a later tap
	 * rebuilds the popup.
	 */
	public void destroy() {
		dismissPopup();
		filterPopupWindow = null;
	}

	private void expand(boolean isExpand) {
		if (isExpand) {
		    imgDetail.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand));
        } else {
			imgDetail.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collapse));
        }
	}

	/**
	 * Rows are matched to the selection by id, not by reference; a negative id and the default
	 * forum id pick special avatars in FilterAdapter.
	 */
	public static class FilterItem {
		public String name;
        public String avatarUrl;
		public long id;
		public Object data;

		/**
		 * The two shorter constructors leave avatarUrl or data null respectively, both delegating
		 * to the four-argument one.
		 */
		public FilterItem(String name, long id, Object data) {
		    this(name, id, null, data);
        }

		public FilterItem(String name, long id, String avatarUrl) {
			this(name, id, avatarUrl, null);
        }

        public FilterItem(String name, long id, String avatarUrl, Object data) {
            this.name = name;
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.data = data;
        }
	}

	class FilterAdapter extends BaseAdapter {

		class Holder {
			private TextView tvDisplayName;
			private CircleImageView imgAvatar;
			private ImageView imgChecked;
			private LinearLayout layoutItem;

			public Holder(View convertView) {
				tvDisplayName = (TextView)convertView.findViewById(R.id.tv_display_name);
				imgAvatar = (CircleImageView)convertView.findViewById(R.id.img_avatar);
				imgChecked = (ImageView)convertView.findViewById(R.id.img_checked);
				layoutItem = (LinearLayout)convertView.findViewById(R.id.layout_item);
				imgAvatar.setVisibility(avatarVisible ? View.VISIBLE : View.GONE);
			}
		}

		private LayoutInflater mInflater;
		private ArrayList<FilterItem> mList = new ArrayList<FilterItem>();
		/**
		 * Read once when the adapter is built, which is each time the popup is recreated.
		 */
		private long defaultForumId = ForumHelper.getDefaultForumId();

		public FilterAdapter(Context context, ArrayList<FilterItem> list) {
			mInflater = LayoutInflater.from(context);
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public FilterItem getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			FilterItem item = getItem(position);
			// A null entry yields id 0.
			return item == null ? 0 : item.id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_post_filter, parent, false);
			}
			Holder holder = getHolder(convertView);
			FilterItem item = getItem(position);
			holder.tvDisplayName.setText(item.name);
			// Every row whose id equals the current item's id is highlighted, so items sharing an
			// id are checked together.
			if (mCurrentItem != null && mCurrentItem.id == item.id) {
				holder.imgChecked.setVisibility(View.VISIBLE);
				holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_012));
			} else {
				holder.imgChecked.setVisibility(View.GONE);
				holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
			}

            // The default forum gets a fixed drawable and background, negative ids get the
            // ic_post_all drawable, and others load avatarUrl over a background picked cyclically
            // from Constant.BACKGROUNDS; with four backgrounds, position 6 would use index 6 % 4 =
            // 2.
            if (item.id == defaultForumId) {
                holder.imgAvatar.setImageResource(R.drawable.default_avatar_forum_community_around);
                holder.imgAvatar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_community_avatar));
            } else if (item.id < 0) {
                RequestManager.applyPortrait(holder.imgAvatar, R.drawable.ic_post_all, null);
            } else {
                RequestManager.applyPortrait(holder.imgAvatar, Constant.BACKGROUNDS[position % Constant.BACKGROUNDS.length], R.drawable.default_avatar_forum_community_around, item.avatarUrl);
            }
            return convertView;
		}

		/**
		 * Caches the Holder in the view tag so recycled rows skip the findViewById lookups.
		 */
		public Holder getHolder(View convertView) {
			Holder holder = (Holder)convertView.getTag();
			if (holder == null) {
				holder = new Holder(convertView);
				convertView.setTag(holder);
			}
			return holder;
		}

	}

	public interface OnFilterChanged {
		void onFilterChanged(FilterItem item);
	}
}
