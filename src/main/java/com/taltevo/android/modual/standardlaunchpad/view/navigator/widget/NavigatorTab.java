/*
 * Builds a horizontal tab bar from a list of labels, stacking a TabLayout over a custom background
 * view that paints the selected slot. setTabItemList creates one tab per label from an inflated
 * TextView and tells the background how many equal slots to split its width into. Selection events
 * from the TabLayout come back to this view, which marks the custom view selected, forwards the
 * event to an optional OnTabListener and moves the background highlight to the tab's position.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.zltablayout.tabview.BaseTabView;

import java.util.List;

public class NavigatorTab extends FrameLayout implements TabLayout.OnTabSelectedListener {
	private LayoutInflater mInflater;

	private TabLayout mTabLayout;
	private TabBg mTabBg;

	/**
	 * Callback set through setOnTabListener; selection and unselection are forwarded from the
	 * TabLayout events.
	 */
	public interface OnTabListener {
		void onTabSelected(TabLayout.Tab tab);
		void onTabUnselected(TabLayout.Tab tab);
		void onTabReselected(TabLayout.Tab tab);
	}
	private OnTabListener mOnTabListener;

	/**
	 * Holds the text shown on one tab; setTabItemList reads only the label.
	 */
	public static class TabItem {
		private String label;
		private int index;

		public TabItem(String label){
			this.label = label;
		}

		public TabItem(String label, int index){
			this.label = label;
			this.index = index;
		}

	}

	public NavigatorTab(@NonNull Context context) {
		super(context);
		init();
	}
	
	public NavigatorTab(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NavigatorTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init(){
		mInflater = LayoutInflater.from(getContext());

		// Added before the TabLayout so it is drawn underneath it; its count starts at 0, so it
		// paints nothing until setTabItemList sets a count.
		mTabBg = new TabBg(getContext(), 0);
		addView(mTabBg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		mTabLayout = new TabLayout(getContext());
		// Height 0 hides the TabLayout's own indicator, leaving TabBg to show which tab is
		// selected.
		mTabLayout.setSelectedTabIndicatorHeight(0);
		addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		mTabLayout.setOnTabSelectedListener(this);
	}

	public void setTabItemList(List<TabItem> items){
		// Existing tabs are removed first, so a null or empty list leaves the bar with no tabs and
		// returns before the background count is changed.
		mTabLayout.removeAllTabs();

		if (null == items || items.size() == 0){
			return;
		}

		for (TabItem item : items){
			TabLayout.Tab tab = mTabLayout.newTab();
			// Inflated with a null parent, so layout params on the item layout's root are not
			// applied; the cast requires that root to be a TextView.
			TextView tabView = (TextView) mInflater.inflate(R.layout.item_navigator_tab, null);
			tabView.setText(item.label);
			tab.setCustomView(tabView);
			// TabLayout selects the first tab added to an empty bar, which runs onTabSelected and
			// sets the highlight to position 0.
			mTabLayout.addTab(tab);
		}

		mTabBg.setCount(items.size());
	}

	public void setOnTabListener(OnTabListener listener){
		mOnTabListener = listener;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Gives a BaseTabView custom view its own selection hook before the listener is told.
		if (null != tab.getCustomView() && tab.getCustomView() instanceof  BaseTabView){
			((BaseTabView) tab.getCustomView()).onSelected();
		}
		if (null != mOnTabListener){
			mOnTabListener.onTabSelected(tab);
		}
		tab.getCustomView().setSelected(true);
		// Moves the background highlight to this tab's slot; TabBg redraws through invalidate.
		mTabBg.setIndex(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		tab.getCustomView().setSelected(false);
		if (null != mOnTabListener){
			mOnTabListener.onTabUnselected(tab);
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	/**
	 * Draws the background strip: a light grey fill, a white rectangle over the selected slot, and
	 * small white wedges that flare out from the slot's bottom corners.
	 */
	private class TabBg extends View {
		private int mCount = 0;
		private int mIndex = 0;
		private float mItemWidth = 0;

		private Paint mBgPaint = new Paint();
		private Paint mHightLightPaint = new Paint();
		private Path mLeftPath = new Path();
		private Path mRightPath = new Path();

		public TabBg(Context context, int count) {
			super(context);
			mCount = count;
			mBgPaint.setAntiAlias(true);
			mBgPaint.setColor(Color.parseColor("#F8F8F8"));
			mHightLightPaint.setAntiAlias(true);
			mHightLightPaint.setStyle(Paint.Style.FILL);
			mHightLightPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
		}
		
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (mCount == 0){
				return;
			}

			// Slot width is recomputed on each draw from the current width: width 300 and count 3
			// give 100, so index 1 highlights x from 100 to 200.
			mItemWidth = 1.0f * getWidth() / mCount;
			canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), mBgPaint);
			canvas.drawRect(new RectF(mIndex * mItemWidth, 0, (mIndex + 1) * mItemWidth, getHeight()), mHightLightPaint);

			mLeftPath.reset();
			// No left wedge for the first slot; for index 1 in the example the triangle runs from
			// (80, h) to (100, h) to (100, 0) and is filled as a closed shape.
			if (mIndex != 0) {
				mLeftPath.moveTo(mIndex * mItemWidth - 20, getHeight());
				mLeftPath.lineTo(mIndex * mItemWidth, getHeight());
				mLeftPath.lineTo(mIndex * mItemWidth, 0);
				canvas.drawPath(mLeftPath, mHightLightPaint);
			}

			mRightPath.reset();
			// No right wedge for the last slot; otherwise, in the same example, the triangle spans
			// x 200 to 220 along the bottom edge.
			if (mIndex != mCount - 1) {
				mRightPath.moveTo((mIndex + 1) * mItemWidth, 0);
				mRightPath.lineTo((mIndex + 1) * mItemWidth, getHeight());
				mRightPath.lineTo((mIndex + 1) * mItemWidth + 20, getHeight());
				canvas.drawPath(mRightPath, mHightLightPaint);
			}
		}

		public void setCount(int count){
			mCount = count;
			invalidate();
		}
		
		public void setIndex(int index){
			mIndex = index;
			invalidate();
		}
	}
}
