/*
 * Builds a custom navigation bar view and installs it as the custom view of the activity's support
 * action bar, in place of the bar's own title, home and logo. The constructor inflates the layout,
 * finds the child views, installs the view, wires clicks and loads colors, in that order, so every
 * setter can be used once it returns. Each setter records its value in the shared parameter object
 * and also updates the views. setType and setBackArrowType read each other's stored values, so the
 * icons follow whichever type and back type were set last. keepWordsReadable works on its own:
 * before each draw it recolors toolbar text and icons to suit the bar's background brightness.
 */
package com.taltevo.android.base.navigationbar;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import javax.validation.constraints.NotNull;

/**
 * 基础导航栏，以自定义视图填充 ActionBar
 */

public class BaseActionBar {

    /** 头部单击回调 */
    public interface OnToolbarClickListener {
        /** 返回按钮单击回调 */
        void onBackClick();

        /** 标题单击回调 */
        void onTitleClick(String title);
    }

    /**
     * Optional: when null, the back button finishes the activity and title clicks are ignored.
     */
    public OnToolbarClickListener listener;

    public AppCompatActivity mActivity;

    /** 返回按钮 */
    public ImageView mIvBack;

    /** 添加标题点击区域 */
    public LinearLayout mllTitle;

    /** 标题 */
    public TextView mTvTitle;

    /** 副标题 */
    public TextView mTvSubtitle;

    /** 下拉按钮 */
    public ImageView mIvDownArrow;

    /** 自定义标题 */
    public FrameLayout mLayoutCustomView;

    /** 下笔线背景 */
    public Drawable mDivideDrawable;

    /** 标题颜色 */
    public int mColor104;

    /** 副标题颜色 */
    public int mColor008;

    /** 标题颜色 */
    public int mColor001;

    /** 导航栏视图 */
    public View mView;

    /** 参数 */
    public Parameter parameter;

    /**
     * Starts from a default parameter with NORMAL type and back type, which initData reads to pick
     * the first back icon.
     */
    public BaseActionBar(AppCompatActivity activity) {
        parameter = new Parameter();
        mActivity = activity;
        getView();
    }

    /** 获取actionBar对象 */
    public ActionBar getActionBar() {
        return mActivity.getSupportActionBar();
    }

    /**
     * Skipped when the activity has no support action bar; the views are still found and the
     * setters still run, but nothing is shown in a bar.
     */
    private void initActionBar() {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (null != actionBar) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);

            actionBar.setCustomView(mView, layoutParams);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            ((Toolbar) mView.getParent()).setContentInsetsAbsolute(0, 0);
            actionBar.setBackgroundDrawable(null);
        }
    }

    private void initData() {
        // Colors are loaded before any setter runs, because setType applies them; they stay fixed
        // for this instance.
        mColor104 = ContextCompat.getColor(mActivity, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(mActivity, R.color.sdk_color_008);
        mColor001 = ContextCompat.getColor(mActivity, R.color.sdk_color_001);

        mDivideDrawable = mActivity.getResources().getDrawable(R.drawable.uikit_navigator_divider_white_icon);

        // Replaces the null background set in initActionBar; the divider stays the background
        // until a non-null background color or setShowDivide(false) replaces it.
        setShowDivide(true);
        setBackArrowType(parameter.getBackArrowType());
    }

    private void initListener() {
        mIvBack.setOnClickListener(mildClickListener);
        mllTitle.setOnClickListener(mildClickListener);
    }

    private void initView() {
        mIvBack = mView.findViewById(R.id.iv_back);
        mllTitle = mView.findViewById(R.id.ll_title);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvSubtitle = mView.findViewById(R.id.tv_sub_title);
        mIvDownArrow = mView.findViewById(R.id.iv_down_arrow);
        mLayoutCustomView = mView.findViewById(R.id.layout_custom_view);

        initActionBar();
    }

    /**
     * Order matters: initData sets the back icon through mIvBack, which initView must have found
     * first.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    /**
     * One listener serves both the back button and the title area, told apart by view id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_back) {
                if (null != listener) {
                    listener.onBackClick();
                } else {
                    mActivity.finish();
                }
            } else if (v.getId() == R.id.ll_title) {
                if (null != listener) {
                    // The title passed on is the displayed text with surrounding spaces trimmed,
                    // not the parameter's stored title.
                    String title = mTvTitle.getText().toString().trim();
                    listener.onTitleClick(title);
                }
            }
        }
    };

    /** 获取基础布局实例（建议在BaseFragmentActivity中统一实例化且获取对象，多次重复实例化会导致出现多个对象） */
    public View getView() {
        // Inflated without a parent; the ActionBar.LayoutParams given in initActionBar set its
        // size and vertical centering.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_base_navigationbar, null);
        initialize();
        return mView;
    }

    /** 去除掉自定义(移除mLayoutCustomView中的视图并显示mllTitle) */
    public void removeCustomView() {
        mllTitle.setVisibility(View.VISIBLE);
        mLayoutCustomView.setVisibility(View.GONE);
        if (mLayoutCustomView.getChildCount() > 0) {
            mLayoutCustomView.removeAllViews();
        }
    }

    /** 设置返回按钮resid */
    public void setBackArrow(@DrawableRes int resid) {
        mIvBack.setImageResource(resid);
    }

    /** 设置返回按钮类型 */
    public void setBackArrowType(int type) {
        parameter.setBackArrowType(type);
        // The icon depends on both values: NORMAL type gives the dark back or close icon,
        // TRANSPARENT the white one. A back type other than NORMAL or CLOSE is stored but leaves
        // the icon unchanged.
        switch (parameter.getType()) {
            case Parameter.NORMAL:
                if (type == Parameter.NORMAL) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
                } else if (type == Parameter.CLOSE) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
                break;
            case Parameter.TRANSPARENT:
                if (type == Parameter.NORMAL) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_back_white_btn_selector);
                } else if (type == Parameter.CLOSE) {
                    mIvBack.setImageResource(R.drawable.uikit_navigator_close_white_btn_selector);
                }
                break;
        }
    }

    /** 设置背景色 */
    public void setBackgroundColor(@ColorInt Integer color) {
        parameter.setBackgroundColor(color);
        ActionBar actionBar = mActivity.getSupportActionBar();
        // A null color is stored but leaves the current background, such as the divider, in place;
        // a color replaces the divider with a plain fill.
        if (color != null && actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * 设置自定义头部(优先级大于标题，设置会移除掉标题)
     */
    public void setCustomView(View customView) {
        // A null view changes nothing, so the title or an earlier custom view stays shown.
        if (null == customView) {
            return;
        }

        mllTitle.setVisibility(View.GONE);
        mLayoutCustomView.setVisibility(View.VISIBLE);

        if (mLayoutCustomView.getChildCount() > 0) {
            mLayoutCustomView.removeAllViews();
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mLayoutCustomView.addView(customView, lp);
    }

    /** 设置下拉标识 */
    public void setDropDownBox(boolean visibility) {
        parameter.setDropDownBox(visibility);
        mIvDownArrow.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /** 设置下拉标识箭头方向 */
    public void setDropDownBoxArrow(boolean isDown) {
        // Four cases from two flags: down with NORMAL gives the dark reversed arrow, down
        // otherwise the white reversed one, not down with NORMAL the dark fold arrow, else the
        // white one. Any type other than NORMAL counts as white.
        boolean isToolbarTypeNormal = parameter.getType() == Parameter.NORMAL;
        int resId;
        if (isDown && isToolbarTypeNormal) {
            resId = R.drawable.uikit_navigator_fold_btn_reverse;
        } else if (isDown) {
            resId = R.drawable.uikit_navigator_fold_btn_white_reverse;
        } else if (isToolbarTypeNormal) {
            resId = R.drawable.uikit_navigator_fold_btn;
        } else {
            resId = R.drawable.uikit_navigator_fold_white_btn;
        }
        mIvDownArrow.setImageResource(resId);
    }

    /** 设置头部点击回调 */
    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        this.listener = listener;
    }

    /**
     * 统一参数管理
     */
    public void setParameter(@NotNull Parameter param) {
        String title = param.getTitle() == null ? "" : param.getTitle();
        String subtitle = param.getSubtitle();
        boolean isDropDownBox = param.isDropDownBox();
        int type = param.getType();
        Integer backgroundColor = param.getBackgroundColor();
        int backArrowType = param.getBackArrowType();

        // 设置视觉风格主标题属性(普通或者透明)
        setTitle(title);
        setSubtitle(subtitle);
        setDropDownBox(isDropDownBox);
        // setType runs after setDropDownBox and resets the arrow to its unfolded icon.
        // setBackArrowType comes last, so the back icon uses both the new type and the new back
        // type.
        setType(type);
        setBackgroundColor(backgroundColor);
        setBackArrowType(backArrowType);
    }

    /** 设置是否显示分割线 */
    public void setShowDivide(boolean isShown) {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(isShown ? mDivideDrawable : null);
        }
    }

    /**　设置副标题 */
    public void setSubtitle(String subtitle) {
        parameter.setSubtitle(subtitle);
        // An empty or null subtitle hides the view and keeps its old text.
        if(!TextUtils.isEmpty(subtitle)) {
            mTvSubtitle.setText(subtitle);
            mTvSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubtitle.setVisibility(View.GONE);
        }
    }
    /** 设置副标题text颜色 */
    public void setSubtitleTextColor(@ColorInt int color) {
        mTvSubtitle.setTextColor(color);
    }

    /** 设置标题text */
    public void setTitle(@NotNull String title) {
        parameter.setTitle(title);
        mTvTitle.setText(title);
    }
    public void setTitle(@StringRes int resId) {
        mTvTitle.setText(resId);
        // The parameter is updated only when Utils.isNullString rejects the resolved text;
        // otherwise it keeps the earlier title while the view shows the new text.
        if (!Utils.isNullString(mTvTitle.getText().toString())) {
            parameter.setTitle(mTvTitle.getText().toString());
        }
    }

    /** 设置标题可点击 */
    public void setTitleClickable(boolean clickable) {
        mllTitle.setClickable(clickable);
        mllTitle.setFocusable(clickable);
    }

    /** 设置标题text颜色 */
    public void setTitleColor(@ColorInt int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * 设置视觉类型，同时更新返回按钮、下拉箭头与标题颜色
     */
    public void setType(int type) {
        parameter.setType(type);
        // Reapplies the stored back type, so the back icon switches between dark and white with
        // the type.
        setBackArrowType(parameter.getBackArrowType());
        switch (type) {
            case Parameter.NORMAL:
                // Both branches reset the drop-down arrow to the unfolded icon, dropping any
                // reversed arrow from setDropDownBoxArrow; other type values change only the
                // stored type.
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_btn);
                mTvTitle.setTextColor(mColor104);
                mTvSubtitle.setTextColor(mColor008);
                break;
            case Parameter.TRANSPARENT:
                mIvDownArrow.setImageResource(R.drawable.uikit_navigator_fold_white_btn);
                mTvTitle.setTextColor(mColor001);
                mTvSubtitle.setTextColor(mColor001);
                break;
        }
    }

    /**
     * 导航栏文字随底色取色：浅色底上标题、返回箭头、菜单文字与搜索框文字为深色，深色底上为白色，
     * 不可用的菜单项取淡色。底色是界面给 ActionBar 设的背景，透明时按白色窗口底色计；每次绘制前重新取色。
     */
    public static void keepWordsReadable(AppCompatActivity activity) {
        // Both ids come from appcompat's own action bar layout; nothing happens unless that layout
        // is used with a Toolbar as the bar.
        View container = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        View bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        if (container == null || !(bar instanceof Toolbar)) {
            return;
        }
        Toolbar toolbar = (Toolbar) bar;
        ColorStateList dark = wordColors(ContextCompat.getColor(activity, R.color.sdk_color_008));
        ColorStateList white = wordColors(ContextCompat.getColor(activity, R.color.sdk_color_001));
        Bitmap dot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        container.getViewTreeObserver().addOnPreDrawListener(() -> {
            dot.eraseColor(Color.TRANSPARENT);
            if (container.getBackground() != null) {
                Canvas canvas = new Canvas(dot);
                // Shifting the canvas by half the container's size puts the container's center on
                // pixel (0,0), so the sample is the background's middle color; with no background
                // the pixel stays transparent.
                canvas.translate(-container.getWidth() / 2f, -container.getHeight() / 2f);
                container.getBackground().draw(canvas);
            }
            // The sample is composited over white, so a transparent background is judged as it
            // looks on a white window. Fully transparent becomes white with luminance 1.0 and
            // picks the dark set; opaque black gives 0 and picks the sdk_color_001 set.
            boolean light = ColorUtils.calculateLuminance(ColorUtils.compositeColors(dot.getPixel(0, 0), Color.WHITE)) > 0.5;
            ColorStateList color = light ? dark : white;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                paintWord(child, color);
                // Menu items sit inside an ActionMenuView, one level below the toolbar's direct
                // children, so they are painted too.
                for (int j = 0; child instanceof ActionMenuView && j < ((ActionMenuView) child).getChildCount(); j++) {
                    paintWord(((ActionMenuView) child).getChildAt(j), color);
                }
            }
            // These views can be nested deeper, in the custom layout or a search view;
            // findViewById returns null for missing ones, and paintWord ignores null.
            for (int id : new int[]{R.id.iv_back, R.id.tv_title, R.id.tv_sub_title, R.id.iv_down_arrow, R.id.search_src_text}) {
                paintWord(toolbar.findViewById(id), color);
            }
            return true;
        });
    }

    /** 可用时为原色，不可用时为淡色。 */
    private static ColorStateList wordColors(@ColorInt int color) {
        // The first matching state wins: a disabled view matches the first entry and gets alpha
        // 0x66 (102 of 255, about 40%); every other state falls through to the empty spec and the
        // full color.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{ColorUtils.setAlphaComponent(color, 0x66), color});
    }

    private static void paintWord(View view, ColorStateList color) {
        if (view instanceof TextView) {
            TextView word = (TextView) view;
            word.setTextColor(color);
            // A field's hint is a fainter shade of its words.
            int hint = ColorUtils.setAlphaComponent(color.getDefaultColor(), 0x99);
            // Only editable fields get a hint color, and only when it differs; alpha 0x99 is 153
            // of 255, about 60% opacity.
            if (view instanceof EditText && word.getCurrentHintTextColor() != hint) {
                word.setHintTextColor(hint);
            }
        } else if (view instanceof ImageView) {
            // Only a changed tint is set: setting one invalidates the view and would draw again.
            if (ImageViewCompat.getImageTintList((ImageView) view) != color) {
                // The check compares references, which works because each pass hands in one of the
                // same two ColorStateList objects.
                ImageViewCompat.setImageTintList((ImageView) view, color);
            }
        }
    }
}
