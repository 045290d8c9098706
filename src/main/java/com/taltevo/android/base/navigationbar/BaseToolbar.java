/*
 * Builds a navigation bar view from a layout and installs its toolbar as the host activity's
 * support action bar. getView or initToolbar inflates the layout and runs initialize, which finds
 * the child views, registers the toolbar, wires the click handler and loads colors and defaults;
 * getView also adds the bar to the parent. Most setters copy their value into the shared Parameter
 * and then update the views. setType and setBackArrowType read Parameter back, so the back icon
 * and text colors follow the current type, 0 or 1. Any setter that touches a child view needs one
 * of the inflate methods to have run first, or those fields are still null.
 */
package com.taltevo.android.base.navigationbar;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import javax.validation.constraints.NotNull;

public class BaseToolbar {

    public AppCompatActivity mActivity;
    public View mView;

    public Toolbar mToolBar;
    public ImageView mIvBack;
    public LinearLayout mllTitle;
    public TextView mTvTitle;
    public TextView mTvSubtitle;
    public FrameLayout mLayoutCustomView;
    public ImageView mIvDownArrow;

    /**
     * Used as the whole action bar background when the divider is shown; setShowDivide(false) sets
     * that background to null.
     */
    public Drawable mDivideDrawable;

    /**
     * Loaded in initData and applied by setType: type 0 uses 104 for the title and 008 for the
     * subtitle, and type 1 uses 001 for both.
     */
    public int mColor104;
    public int mColor008;
    public int mColor001;

    /**
     * Holds the last title, subtitle, drop-down flag, type, background color and back arrow type.
     * setBackArrowType and setDropDownBoxArrow read its type, so setType must run before them for
     * the white icon variants to appear.
     */
    public Parameter parameter = new Parameter();

    public OnToolbarClickListener listener;

    /**
     * Shared by the back icon and the title container. Back falls back to finishing the activity
     * when no listener is set. A title click is dropped without a listener, and the text it passes
     * is the trimmed main title, not the subtitle.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_back) {
                if (listener != null) {
                    listener.onBackClick();
                } else {
                    mActivity.finish();
                }
            } else if (v.getId() == R.id.ll_title) {
                if (listener != null) {
                    String subText = mTvTitle.getText().toString().trim();
                    listener.onTitleClick(subText);
                }
            }
        }
    };

    public interface OnToolbarClickListener{
        void onBackClick();

        void onTitleClick(String subText);
    }

    public BaseToolbar(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Inflates with attachToRoot false so layout params come from the parent, then adds the bar
     * itself. Under a CollapsingToolbarLayout it is appended as the last child; any other parent
     * gets it at index 0, so in a vertical LinearLayout it becomes the top row.
     */
    public View getView(@NotNull ViewGroup parent){
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_base_toolbar, parent, false);

        initialize();

        if (parent instanceof CollapsingToolbarLayout){
            parent.addView(mView);
        } else {
            parent.addView(mView, 0);
        }

        return mView;
    }

    public Toolbar getToolbar(){
        return mToolBar;
    }

    /**
     * Same inflation and setup as getView, but nothing is added to the parent; the caller must add
     * mView itself.
     */
    public View initToolbar(@NotNull ViewGroup parent){
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_base_toolbar, parent, false);

        initialize();

        return mView;
    }

    @SuppressLint("RestrictedApi")
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mToolBar = mView.findViewById(R.id.tool_bar);

        mIvBack = mView.findViewById(R.id.iv_back);
        mllTitle = mView.findViewById(R.id.ll_title);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvSubtitle = mView.findViewById(R.id.tv_sub_title);
        mIvDownArrow = mView.findViewById(R.id.iv_down_arrow);
        mLayoutCustomView = mView.findViewById(R.id.layout_custom_view);

        initToolbar();
    }

    private void initListener() {
        mIvBack.setOnClickListener(mildClickListener);

        mllTitle.setOnClickListener(mildClickListener);
    }

    /**
     * Shows the divider by default and applies whatever back arrow type Parameter holds; if the
     * stored type is neither 0 nor 1, the icon from the layout stays.
     */
    private void initData() {
        mColor104 = ContextCompat.getColor(mActivity, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(mActivity, R.color.sdk_color_008);
        mColor001 = ContextCompat.getColor(mActivity, R.color.sdk_color_001);

        mDivideDrawable = mActivity.getResources().getDrawable(R.drawable.uikit_navigator_divider_white_icon);
        setShowDivide(true);
        setBackArrowType(parameter.getBackArrowType());
    }

    @SuppressLint("RestrictedApi")
    private void initToolbar(){
        // After the toolbar becomes the action bar, its built-in title and home/up buttons are
        // turned off, so only the layout's own back icon and title views show.
        mActivity.setSupportActionBar(mToolBar);
        ActionBar supportActionBar = mActivity.getSupportActionBar();

        if (supportActionBar != null){
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDefaultDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * The color is stored even when null but only applied when non-null. It shares the action bar
     * background with the divider, so whichever of this and setShowDivide runs last wins.
     */
    public void setBackgroundColor(@ColorInt Integer backgroundColor){
        parameter.setBackgroundColor(backgroundColor);

        ActionBar supportActionBar = mActivity.getSupportActionBar();

        if (supportActionBar != null && backgroundColor != null){
            supportActionBar.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
    }

    public void setTitle(@NotNull String title){
        parameter.setTitle(title);

        mTvTitle.setText(title);
    }

    /**
     * Null or empty text hides the subtitle with GONE so it takes no space; the old text stays in
     * the hidden view.
     */
    public void setSubtitle(String subtitle){
        parameter.setSubtitle(subtitle);

        if (!TextUtils.isEmpty(subtitle)){
            mTvSubtitle.setText(subtitle);
            mTvSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Not stored in Parameter; the next setType overwrites this color.
     */
    public void setTitleColor(@ColorInt int color){
        mTvTitle.setTextColor(color);
    }

    public void setSubtitleTextColor(@ColorInt int color){
        mTvSubtitle.setTextColor(color);
    }

    public void setDropDownBox(boolean isShow){
        parameter.setDropDownBox(isShow);

        mIvDownArrow.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Not stored in Parameter, so setParameter never restores it; setting it also discards any
     * color from setBackgroundColor.
     */
    public void setShowDivide(boolean isShowDivide){
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.setBackgroundDrawable(isShowDivide ? mDivideDrawable : null);
        }
    }

    /**
     * Picks one of four icons by toolbar type and arrow type, e.g. type 1 with arrow type 0 gives
     * the white back selector. The arrow type is stored even when either value is outside 0 and 1,
     * and the icon is then left unchanged.
     */
    public void setBackArrowType(int type){
        parameter.setBackArrowType(type);
        // toolbar type 0 is normal, 1 is transparent
        switch (parameter.getType()){
            case 0:
                if (type == 0){
                    mIvBack.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
                } else if (type == 1){
                    mIvBack.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
                break;
            case 1:
                if (type == 0){
                    mIvBack.setImageResource(R.drawable.uikit_navigator_back_white_btn_selector);
                } else if (type == 1){
                    mIvBack.setImageResource(R.drawable.uikit_navigator_close_white_btn_selector);
                }
                break;
        }
    }

    /**
     * Not recorded in Parameter; the next setType or setBackArrowType replaces this icon.
     */
    public void setBackArrow(@DrawableRes int backArrowResId){
        mIvBack.setImageResource(backArrowResId);
    }

    public void setBackArrow(Drawable backArrowDrawable){
        mIvBack.setImageDrawable(backArrowDrawable);
    }

    public void setOnToolbarClickListener(OnToolbarClickListener mListener){
        this.listener = mListener;
    }

    /**
     * The type is stored before setBackArrowType runs so that the icon variant matches it. The
     * down arrow is reset to its non-reversed icon, and colors from setTitleColor and
     * setSubtitleTextColor are overwritten.
     */
    public void setType(int type){
        parameter.setType(type);

        setBackArrowType(parameter.getBackArrowType());

        switch (type){
            case 0:
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn);
                mTvTitle.setTextColor(mColor104);
                mTvSubtitle.setTextColor(mColor008);
                break;
            case 1:
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_white_btn);
                mTvTitle.setTextColor(mColor001);
                mTvSubtitle.setTextColor(mColor001);
                break;
        }
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where){
        mTvTitle.setEllipsize(where);
    }

    /**
     * The values are copied through the setters into this object's own Parameter. setType applies
     * the arrow type stored before this call, so the final setBackArrowType is what applies the
     * incoming one. A null title becomes an empty string.
     */
    public void setParameter(@NotNull Parameter parameter){
        String title = parameter.getTitle() == null ? "" : parameter.getTitle();
        String subtitle = parameter.getSubtitle();
        boolean isDropDownBox = parameter.isDropDownBox();
        int type = parameter.getType();
        Integer backgroundColor = parameter.getBackgroundColor();
        int backArrowType = parameter.getBackArrowType();

        setTitle(title);
        setSubtitle(subtitle);
        setDropDownBox(isDropDownBox);
        setType(type);

        setBackgroundColor(backgroundColor);

        setBackArrowType(backArrowType);
    }

    /**
     * Turning this off stops title clicks from reaching mildClickListener; it must run after
     * initListener, because setOnClickListener makes the view clickable again.
     */
    public void setTitleClickable(boolean isClickable){
        mllTitle.setClickable(isClickable);
        mllTitle.setFocusable(isClickable);
    }

    /**
     * The null check lets this run before inflation without failing.
     */
    public void setContainerTitleVisiable(boolean isVisiable){
        if (mllTitle != null){
            mllTitle.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * A null view is ignored. Otherwise any earlier custom view is replaced, the title container
     * is hidden, and the new view fills the width, centered vertically.
     */
    public void setCustomView(View customView){
        if (customView == null){
            return;
        }
        mllTitle.setVisibility(View.GONE);
        mLayoutCustomView.setVisibility(View.VISIBLE);

        if (mLayoutCustomView.getChildCount() > 0){
            mLayoutCustomView.removeAllViews();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        mLayoutCustomView.addView(customView, params);
    }

    /**
     * Makes the title container visible even if setContainerTitleVisiable had hidden it.
     */
    public void removeCustomView(){
        mllTitle.setVisibility(View.VISIBLE);
        mLayoutCustomView.setVisibility(View.GONE);
        if (mLayoutCustomView.getChildCount() > 0){
            mLayoutCustomView.removeAllViews();
        }
    }

    /**
     * Only the icon changes, not its visibility. Any type other than 0 uses the white icons, e.g.
     * type 1 with true gives the white reversed arrow.
     */
    public void setDropDownBoxArrow(boolean isDropDownBoxArrow){
        int type = parameter.getType();
        boolean isNormalTitle;

        if (type == 0){
            isNormalTitle = true;
        } else {
            isNormalTitle = false;
        }

        if (isDropDownBoxArrow && isNormalTitle){
            mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn_reverse);
        } else if (isDropDownBoxArrow){
            mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn_white_reverse);
        } else {
            if (isNormalTitle) {
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn);
            } else {
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_white_btn);
            }
        }
    }
}
