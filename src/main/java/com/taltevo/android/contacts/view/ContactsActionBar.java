/*
 * Wraps a support ActionBar whose custom view holds a title area and a SearchView, and switches
 * between the two. openSearch hides the title and enables the keyword field, and closeSearch
 * restores the title. The constructor runs initViews before initListener because the listeners
 * attach to views that initViews looks up. Typed text is forwarded to an OnKeywordChangeListener
 * only while the bar is searchable, and a title tap asks an OnTitleClickListener whether to keep
 * the arrow drawn to the right of the title.
 */
package com.taltevo.android.contacts.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

public class ContactsActionBar {

    private static final String TAG = "ContactsActionBar";
    private ActionBar mActionBar;
    private Activity mActivity;
    /**
     * Gates both openSearch and the forwarding of keyword changes; setSearchable can change it
     * after construction.
     */
    private boolean mIsSearchable;

    private SearchView mSvSearchView;
    private EditText mEtSearchKeyword;

    private RelativeLayout mRlSearchContainer;
    private RelativeLayout mRlTitleContainer;
    private TextView mTvTitle;
    private View mCustomView;

    private OnTitleClickListener mOnTitleClickListener;
    private OnKeywordChangeListener mOnKeywordChangeListener;

    /**
     * onTitleClick returns whether the arrow beside the title should stay, and false removes it.
     */
    public interface OnTitleClickListener {
        boolean onTitleClick();
    }

    /**
     * Mirrors TextWatcher's three callbacks with the same arguments, fed from the search text
     * field.
     */
    public interface OnKeywordChangeListener {
        void beforeKeywordChanged(CharSequence s, int start, int count, int after);
        void onKeywordChanged(CharSequence s, int start, int before, int count);
        void afterKeywordChanged(Editable s);
    }

    /**
     * Constructor.
     */
    public ContactsActionBar(Activity activity, ActionBar supportActionBar) {
        // Builds a bar that is not searchable, so openSearch does nothing until
        // setSearchable(true) is called.
        this(activity, supportActionBar, false);
    }

    /**
     * Constructor.
     */
    public ContactsActionBar(Activity activity, ActionBar supportActionBar, boolean searchable) {
        mActivity = activity;
        mActionBar = supportActionBar;
        mIsSearchable = searchable;

        // The order matters: initListener dereferences fields that initViews fills, so swapping
        // the two calls would hit null views.
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.view_contacts_actionbar);
        mCustomView = mActionBar.getCustomView();
        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        // The SearchView is expanded first, then given a hint and collapsed with its focus
        // cleared, so the bar first appears with the search closed and unfocused.
        mSvSearchView.setIconified(false);

        // 提示
        mSvSearchView.setQueryHint("搜索");
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();
        // search_src_text is the SearchView's inner text field. It stays disabled until openSearch
        // so that it cannot be typed into while the title is shown.
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_008));
        mEtSearchKeyword.setEnabled(false);
        mRlSearchContainer = (RelativeLayout) findViewById(R.id.relative_search_container);
        mRlTitleContainer = (RelativeLayout) findViewById(R.id.relative_title_container);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
    }

    private void initListener() {
        mRlTitleContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != mOnTitleClickListener) {
                    // With no listener set, the tap does nothing, and a listener that returns true
                    // leaves the arrow as it is.
                    if (!mOnTitleClickListener.onTitleClick()) {
                        nonewardArrow();
                    }
                }
            }
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Changes are dropped while the bar is not searchable. For example, after
                // setSearchable(false), setKeyword("abc") changes the text without any callback.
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
    }

    private void initData() {

    }

    private View findViewById(int id) {
        // Returns null when the action bar has no custom view, which would leave the fields cast
        // in initViews null.
        return null == mCustomView ? null : mCustomView.findViewById(id);
    }

    public void openSearch() {
        // Does nothing on a non-searchable bar; otherwise closeSearch undoes each step.
        if (mIsSearchable) {
            mRlTitleContainer.setVisibility(View.GONE);
            mRlSearchContainer.setVisibility(View.VISIBLE);
            mEtSearchKeyword.setEnabled(true);
            mSvSearchView.onActionViewExpanded();
        }
    }

    public void closeSearch() {
        // Runs regardless of mIsSearchable, so it also resets a bar that was made non-searchable
        // while its search was open.
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();
        mEtSearchKeyword.setEnabled(false);
        mRlSearchContainer.setVisibility(View.GONE);
        mRlTitleContainer.setVisibility(View.VISIBLE);
    }

    public void setTitle(@NonNull String title) {
        mTvTitle.setText(title);
    }

    public void setQueryHint(String title) {
        mSvSearchView.setQueryHint(title);
    }

    public void upwardArrow() {
        Drawable drawable = mActivity.getResources().getDrawable(
                R.drawable.ic_unfold_grey);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the arrow would not show.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable,
                null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public void downwardArrow() {
        Drawable drawable = mActivity.getResources().getDrawable(
                R.drawable.ic_fold_grey);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable,
                null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public void nonewardArrow() {
        // Removes the right-hand arrow and its padding so that the title text stands alone.
        mTvTitle.setCompoundDrawables(null, null, null, null);
        mTvTitle.setCompoundDrawablePadding(0);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    public void setKeyword(String keyword) {
        // Goes through the same text watcher as typing, so the listener hears the change only
        // while the bar is searchable.
        mEtSearchKeyword.setText(keyword);
    }

    public void setSearchable(boolean searchable) {
        // Only affects later openSearch calls and keyword forwarding, and an open search stays
        // open.
        mIsSearchable = searchable;
    }

    public boolean isSearchable() {
        return mIsSearchable;
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        mOnTitleClickListener = onTitleClickListener;
    }

    public void setOnKeywordChangeLisetener(OnKeywordChangeListener onKeywordChangeListener) {
        mOnKeywordChangeListener = onKeywordChangeListener;
    }

}
