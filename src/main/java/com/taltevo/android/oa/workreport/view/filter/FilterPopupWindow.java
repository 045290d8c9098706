/*
 * Hosts a stack of Filter sections in a full-width popup with reset and confirm buttons, plus a
 * retry panel for load failures. Callers build it, add sections with addFilterView, then show it.
 * Each show method measures how far down the screen the popup starts and sizes it to the remaining
 * height. The button handlers either reset every added section or notify the caller, and getValues
 * merges all sections' values into one ContentValues. error and general swap between the section
 * list and the network-blocked panel.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow {

    private static final String TAG = FilterPopupWindow.class.getSimpleName();

    private Context mContext;
    private PopupWindow mPopupWindow;
    private ViewGroup mContainer;

    private LinearLayout mLlFilter;
    private LinearLayout mLlFilterContainer;
    private ScrollView mSvFilterContainer;
    private RelativeLayout mRlFilterNetworkBlocked;
    private Button mBtnFilterPopupwindowRetry;
    private RelativeLayout mRlFilterOperate;
    private FrameLayout mFlFilterKeepArea;

    private TextView mTvFileterSubmit;
    private TextView mTvFilterReset;

    private OnConfirmButtonClickListener mOnConfirmButtonClickListener;
    private OnResetButtonClickListener mOnResetButtonClickListener;
    private OnRetryButtonClickListener mOnRetryButtonClickListener;
    /**
     * Sections in the order they were added. addFilterView keeps this list in step with the
     * children of mLlFilterContainer, and resetFilter and getValues walk it in this order.
     */
    private List<Filter> mFilterList = new ArrayList<>();
    /**
     * When true, the reset button also closes the popup after resetting. It starts true and is
     * changed through setResetDismiss.
     */
    private boolean isResetDismiss = true;

    public FilterPopupWindow(Context context) {
        this.mContext = context;
        // Inflated without a parent, so layout params from the root tag are not applied. The
        // PopupWindow supplies the size instead.
        this.mContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popupwindow_filter, null);
        this.mPopupWindow = new PopupWindow(mContainer,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.mPopupWindow.setOutsideTouchable(false);
        // Being focusable lets the popup take focus and key input while it is shown.
        this.mPopupWindow.setFocusable(true);
        // initViews must run before initListener, because the listeners are attached to the views
        // it looks up.
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mLlFilter = (LinearLayout) mContainer.findViewById(R.id.linear_filter);
        mSvFilterContainer = (ScrollView) mContainer.findViewById(R.id.sv_filter_container);
        mLlFilterContainer = (LinearLayout) mContainer.findViewById(R.id.linear_filter_container);
        mRlFilterNetworkBlocked = (RelativeLayout) mContainer.findViewById(R.id.relative_filter_network_blocked);
        mBtnFilterPopupwindowRetry = (Button) mContainer.findViewById(R.id.btn_filter_popupwindow_retry);
        mRlFilterOperate = (RelativeLayout) mContainer.findViewById(R.id.relative_filter_operate);
        mTvFileterSubmit = (TextView) mContainer.findViewById(R.id.tv_filter_submit);
        mTvFilterReset = (TextView) mContainer.findViewById(R.id.tv_filter_reset);
        mFlFilterKeepArea = (FrameLayout) mContainer.findViewById(R.id.frame_filter_keep_area);
    }

    private void initListener() {
        mTvFilterReset.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Every added section is cleared before the listener runs, so the reset listener
                // already sees the cleared state.
                resetFilter();
                if (mOnResetButtonClickListener != null) {
                    mOnResetButtonClickListener.onResetButtonClick();
                }
                // With setResetDismiss(false), the popup stays open after a reset so the user can
                // choose again.
                if (isResetDismiss){
                    dismiss();
                }
            }
        });
        mTvFileterSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The caller is notified before the popup closes and can read the chosen result
                // through getValues.
                if (mOnConfirmButtonClickListener != null) {
                    mOnConfirmButtonClickListener.onConfirmButtonClick();
                }
                dismiss();
            }
        });
        // Tapping the keep area closes the popup without resetting or confirming. Section state
        // therefore carries over to the next show.
        mFlFilterKeepArea.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        mBtnFilterPopupwindowRetry.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The clicked button view is passed on unchanged. With no listener set, the tap
                // does nothing.
                if(mOnRetryButtonClickListener != null){
                    mOnRetryButtonClickListener.onRetryButtonClick(v);
                }
            }
        });
    }

    private void initData() {

    }

    /**
     * The top is the anchor's bottom edge on screen. The popup is resized to fill the screen from
     * there down before it is shown.
     */
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1] + anchor.getHeight();
        refreshPopupWindowHeight(top);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int left = location[0];
        // yoff is added to the anchor's bottom so the sizing matches the shifted position. xoff
        // has no effect on height.
        int top = location[1] + yoff + anchor.getHeight();
        refreshPopupWindowHeight(top);
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View anchor, int gravity, int x, int y) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int left = location[0];
        // Unlike the drop-down variants, the top here is the anchor's own screen y plus y, without
        // adding the anchor's height.
        int top = location[1] + y;
        refreshPopupWindowHeight(top);
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
    }

    // Fits the popup to the screen area below the given top position.
    private void refreshPopupWindowHeight(int top){
        int popupwindowContainerHeight = mLlFilterContainer.getHeight();
        int popupwindowOperateHeight = mRlFilterOperate.getHeight();
        // keepAreaHeight is the space from top to the bottom of the display, and it becomes the
        // popup height.
        int keepAreaHeight = StaticUtils.getDisplayHeight() - top;
        int minKeepAreaHeight = StaticUtils.dpToPixel(100);
        int minScreenHeight = popupwindowContainerHeight + popupwindowOperateHeight;
        ViewGroup.LayoutParams params = mLlFilter.getLayoutParams();
        // The filter panel gets that space less 100dp. For example, a 1920px display, a top at
        // 320px and 100dp converting to 300px give a 1600px popup holding a 1300px panel.
        params.height = keepAreaHeight - minKeepAreaHeight;
        mLlFilter.setLayoutParams(params);
        mPopupWindow.setHeight(keepAreaHeight);
    }

    private void resetFilter() {
        // Each section clears its own state. The popup keeps no copy of the values.
        for (Filter filter : mFilterList) {
            filter.reset();
        }
    }

    public void setWidth(int width) {
        mPopupWindow.setWidth(width);
    }

    public int getWidth() {
        return mPopupWindow.getWidth();
    }

    /**
     * Changes only the filter panel's height, not the window's, so getHeight can report a
     * different value afterwards. update applies the change to a popup that is already showing.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = mLlFilter.getLayoutParams();
        params.height = height;
        mLlFilter.setLayoutParams(params);
        mPopupWindow.update();
    }

    public int getHeight() {
        return mPopupWindow.getHeight();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public ContentValues getValues() {
        // Sections are merged in add order. On a shared key the later section's value overwrites
        // the earlier one, and sections that return null are skipped.
        ContentValues values = new ContentValues();
        for (Filter filter : mFilterList) {
            ContentValues contentValues = filter.getValues();
            if (contentValues != null) {
                values.putAll(contentValues);
            }
        }
        return values;
    }

    public void addFilterView(Filter filter) {
        // A view that already has a parent is refused silently. Adding the same section twice
        // therefore keeps one copy, and the list stays in step with the container.
        View filterView = filter.getFilterView();
        if (filterView.getParent() == null){
            mFilterList.add(filter);
            mLlFilterContainer.addView(filterView);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // This listener runs on every close path: confirm, reset when it dismisses, keep-area taps
        // and direct dismiss calls.
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClickListener onConfirmButtonClickListener) {
        this.mOnConfirmButtonClickListener = onConfirmButtonClickListener;
    }

    public void setOnResetButtonClickListener(OnResetButtonClickListener onResetButtonClickListener) {
        this.mOnResetButtonClickListener = onResetButtonClickListener;
    }

    public void error(){
        // Hides the section list and shows the network-blocked panel; general reverses this. Added
        // sections and their values are left untouched.
        mSvFilterContainer.setVisibility(View.GONE);
        mRlFilterNetworkBlocked.setVisibility(View.VISIBLE);
    }

    public void general(){
        mRlFilterNetworkBlocked.setVisibility(View.GONE);
        mSvFilterContainer.setVisibility(View.VISIBLE);
    }

    public interface OnRetryButtonClickListener{
        void onRetryButtonClick(View view);
    }

    public interface OnConfirmButtonClickListener {
        void onConfirmButtonClick();
    }

    public interface OnResetButtonClickListener {
        void onResetButtonClick();
    }

    public void setOnRetryButtonClickListener(OnRetryButtonClickListener onRetryButtonClickListener) {
        this.mOnRetryButtonClickListener = onRetryButtonClickListener;
    }

    /**
     * Takes effect on the next reset click.
     */
    public void setResetDismiss(boolean resetDismiss) {
        isResetDismiss = resetDismiss;
    }
}
