/*
 * Wraps a support ActionBar with a custom layout that switches between a title area and a search
 * area. The constructor builds the views and then wires the listeners, so the search EditText
 * found during view setup exists before the text watcher is attached to it. Keyword changes and
 * close-button clicks go to listeners that the caller registers, but keyword callbacks fire only
 * while the bar is searchable. openSearch and closeSearch swap the two containers and enable or
 * disable the text field. The title can carry an up arrow, a down arrow or no arrow.
 */
package com.taltevo.android.vendor.modual.communityenterprise.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

public class BuildingActionBar {

    private static final String TAG = "ContactsActionBar";

    private Activity mActivity;
    private ActionBar mActionBar;
    private RelativeLayout mRlTitleContainer;
    private RelativeLayout mRlSearchContainer;
    private TextView mTvTitle;
    private EditText mEtSearchKeyword;
    private View mCustomView;
    /**
     * Gates both openSearch and the keyword callbacks, and can change later through setSearchable.
     */
    private boolean mIsSearchable = false;

    private OnTitleClickListener mOnTitleClickListener;
    private OnKeywordChangeListener mOnKeywordChangeListener;

    private OnCloseListener mOnCloseListener;

    private SearchView mSvSearchView;

    public BuildingActionBar(Activity activity, ActionBar actionBar) {
        this(activity, actionBar, false);
    }

    public BuildingActionBar(Activity activity, ActionBar actionBar, boolean isSearchable) {
        mActivity = activity;
        mActionBar = actionBar;
        mIsSearchable = isSearchable;
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.view_building_actionbar);
        // Every lookup below goes through this custom view. The local findViewById returns null
        // when no custom view is set, and the calls that follow would then throw.
        mCustomView = mActionBar.getCustomView();


        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);

        // The view is set to not iconified and then unfocused and collapsed, so the bar starts
        // collapsed and without focus.
        mSvSearchView.setIconified(false);
        mSvSearchView.setQueryHint("搜索");
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();
        // The SearchView's inner text field. It stays disabled until openSearch enables it.
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_008));
        mEtSearchKeyword.setEnabled(false);

        mRlTitleContainer = (RelativeLayout)findViewById(R.id.relative_title_container);
        mRlSearchContainer = (RelativeLayout)findViewById(R.id.relative_search_container);
        mTvTitle = (TextView)findViewById(R.id.tv_title);
    }

    private void initListener() {
        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // All three callbacks are dropped while no listener is set or the bar is not
                // searchable. setKeyword goes through setText, so it also triggers them.
                if (null != mOnKeywordChangeListener && mIsSearchable) {
                    mOnKeywordChangeListener.beforeKeywordChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mOnKeywordChangeListener && mIsSearchable) {
                    mOnKeywordChangeListener.onKeywordChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != mOnKeywordChangeListener && mIsSearchable) {
                    mOnKeywordChangeListener.afterKeywordChanged(s);
                }
            }
        });

        // Replaces any click listener already on the SearchView's close button, so a click goes
        // only to mOnCloseListener.
        mSvSearchView.findViewById(R.id.search_close_btn).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Log.d("aaa", "onClose");
                if (null != mOnCloseListener) {
                    mOnCloseListener.onClose();
                }
            }
        });
    }

    private void initData() {

    }

    private View findViewById(int resId) {
        return mCustomView == null? null : mCustomView.findViewById(resId);
    }



    /**
     * Does nothing when the bar is not searchable. A bar built with the two-argument constructor
     * needs setSearchable(true) first.
     */
    public void openSearch() {
        if(mIsSearchable) {
            mRlTitleContainer.setVisibility(View.GONE);
            mRlSearchContainer.setVisibility(View.VISIBLE);
            mEtSearchKeyword.setEnabled(true);
            mSvSearchView.onActionViewExpanded();
        }
    }

    /**
     * Runs whether or not the bar is searchable and reverses openSearch: it collapses the view,
     * disables the field and shows the title area again.
     */
    public void closeSearch() {
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();
        mEtSearchKeyword.setEnabled(false);
        mRlSearchContainer.setVisibility(View.GONE);
        mRlTitleContainer.setVisibility(View.VISIBLE);
    }

    public void setTitle(@NonNull String title) {
        mTvTitle.setText(title);

    }

    public void setQueryHint(String hint) {
        mSvSearchView.setQueryHint(hint);
    }

    public void upwardArrow() {
        Drawable upArrow = mActivity.getResources().getDrawable(R.drawable.ic_unfold_grey);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first. Without them the icon would have empty bounds and not appear.
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, upArrow, null);
        // Five dp, converted to pixels, separate the title text from the arrow.
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public void downwardArrow() {
        Drawable upArrow = mActivity.getResources().getDrawable(R.drawable.ic_fold_grey);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, upArrow, null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    /**
     * Removes the arrow and its padding.
     */
    public void nonewardArrow() {
        mTvTitle.setCompoundDrawables(null, null, null, null);
        mTvTitle.setCompoundDrawablePadding(0);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }


    public void setKeyword(String keyword) {
        mEtSearchKeyword.setText(keyword);
    }

    /**
     * Does not change visibility. A bar already in search mode stays open, but keyword callbacks
     * stop once this is set to false.
     */
    public void setSearchable(boolean searchable) {
        this.mIsSearchable = searchable;
    }

    public boolean isSearchable() {
        return this.mIsSearchable;
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }

    public void setOnKeywordChangeLisetener(OnKeywordChangeListener onKeywordChangeLisetener) {
        mOnKeywordChangeListener = onKeywordChangeLisetener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    /**
     * 标题点击事件监听器
     */
    public interface OnTitleClickListener {
        boolean onTitleClick();
    }

    /**
     * 搜索关键字变化事件监听器
     */
    public interface OnKeywordChangeListener {

        /**
         * The parameters follow the matching TextWatcher methods, and each method is called only
         * while the bar is searchable.
         */
        void onKeywordChanged(CharSequence sequence, int start, int before, int count);

        void afterKeywordChanged(Editable editable);

        void beforeKeywordChanged(CharSequence sequence, int start, int count, int after);

    }

    /**
     * Called when the SearchView's close button is clicked, whether or not the bar is searchable.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
