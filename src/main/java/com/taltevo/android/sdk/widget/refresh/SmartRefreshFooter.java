/*
 * Footer view for a SmartRefreshLayout that shows a Lottie loading spinner while more items load,
 * and a text label once no more data remains. The constructor inflates the layout and loads three
 * view animations. It then applies the theme, followed by any explicit color attributes. The
 * layout calls onInitialized, onStartAnimator and onFinish, which fade the spinner in and out
 * unless the noMoreData flag is set, and setNoMoreData swaps the spinner for the label. Theme,
 * theme color and text color are kept in fields so the kernel can receive the background color
 * once it is known. onLayout pins the label to the top, or to the bottom when this view is flipped
 * vertically.
 */
package com.taltevo.android.sdk.widget.refresh;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.DensityUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新、上拉加载更多
 */
public class SmartRefreshFooter extends InternalAbstract implements RefreshFooter, RefreshConstant {

    public LottieAnimationView lottieAnimationView;
    public TextView tvNoMore;

    public int themeColor;
    public int textColor;

    /**
     * View animations shared by the spinner and the label; the same Animation instance may be
     * started on either view.
     */
    public Animation shortOut;
    public Animation longIn;
    public Animation longOut;

    /**
     * When true, onStartAnimator and onFinish leave the spinner alone and onFinish returns 0; only
     * setNoMoreData changes it.
     */
    public boolean noMoreData = false;

    /**
     * Null until onInitialized; setThemeColor forwards colors to the kernel only once this is set.
     */
    public RefreshKernel refreshKernel;
    public Theme theme;

    public SmartRefreshFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.layout_smart_refresh_footer, this);
        shortOut = AnimationUtils.loadAnimation(context, R.anim.smart_refresh_load_short_out);
        longIn = AnimationUtils.loadAnimation(context, R.anim.smart_refresh_load_long_in);
        longOut = AnimationUtils.loadAnimation(context, R.anim.smart_refresh_load_long_out);
        lottieAnimationView = findViewById(R.id.srf_loading_view);
        tvNoMore = findViewById(R.id.tv_no_more);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshFooter);
        // The theme is applied first so its default colors can be overridden by the explicit color
        // attributes read below; a missing srf_theme gives LIGHT.
        final Theme formValue = Theme.formValue(array.getInt(R.styleable.SmartRefreshFooter_srf_theme, Theme.LIGHT.value));
        setTheme(formValue);

        // refreshKernel is still null here, so setThemeColor only paints this view's background;
        // onInitialized later hands the stored themeColor to the kernel.
        if(array.hasValue(R.styleable.SmartRefreshFooter_srf_theme_color)){
            themeColor = array.getColor(R.styleable.SmartRefreshFooter_srf_theme_color, themeColor);
            setThemeColor(themeColor);
        }

        if(array.hasValue(R.styleable.SmartRefreshFooter_srf_text_color)){
            textColor = array.getColor(R.styleable.SmartRefreshFooter_srf_text_color, textColor);
            setTextColor(textColor);
        }
        array.recycle();
    }

    /**
     * Picks the Lottie file matching the theme, white for DEEP and black for LIGHT; does nothing
     * before a theme is set.
     */
    private void setLoadingViewResource(){
        if(theme == null){
            return;
        }

        switch (theme){
            case DEEP:
                lottieAnimationView.setAnimation(R.raw.cycle_small_white);
                break;
            case LIGHT:
                lottieAnimationView.setAnimation(R.raw.cycle_small_black);
                break;
            default:break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // With no more data the label is showing, so nothing is animated and 0 is returned to the
        // layout.
        if(!noMoreData) {
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setVisibility(GONE);
            // Success plays the short fade-out and returns ANIM_DURATION_SHORT, while failure
            // plays the long one and returns ANIM_DURATION_LONG, so the returned value matches the
            // animation played.
            if(success){
                lottieAnimationView.startAnimation(shortOut);
                return ANIM_DURATION_SHORT;
            } else {
                lottieAnimationView.startAnimation(longOut);
                return ANIM_DURATION_LONG;
            }
        }
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        this.refreshKernel = kernel;
        kernel.requestDrawBackgroundFor(this, themeColor);
    }

    @Override
    public void onLayout(boolean isRightToLeft, int paddingLeft, int titleHeight, int paddingRight, int width) {
        super.onLayout(isRightToLeft, paddingLeft, titleHeight, paddingRight, width);

        // The label may have no params before its first layout, so default full-width, wrap-height
        // params are created.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvNoMore.getLayoutParams();
        if(null == params) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 布局被倒置时，提示文字贴底显示
        if (getScaleY() == -1) {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = DensityUtils.dp2px(getContext(), 16);
        } else {
            params.gravity = Gravity.TOP;
            params.topMargin = DensityUtils.dp2px(getContext(), 16);
        }

        tvNoMore.setLayoutParams(params);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        super.onStartAnimator(layout, height, maxDragHeight);
        // Makes the spinner visible, fades it in with longIn and starts its Lottie playback;
        // skipped while the no-more label is shown.
        if(!noMoreData) {
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setVisibility(VISIBLE);
            lottieAnimationView.startAnimation(longIn);
            lottieAnimationView.playAnimation();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same flag do not restart
        // animations; both views drop any running view animation before swapping.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            lottieAnimationView.clearAnimation();
            tvNoMore.clearAnimation();
            // True shows the label with longIn and stops and hides the spinner; false hides the
            // label, then shows the spinner again and fades it in.
            if (noMoreData) {
                tvNoMore.setVisibility(VISIBLE);
                tvNoMore.startAnimation(longIn);

                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(GONE);
            } else {
                tvNoMore.setVisibility(GONE);
                tvNoMore.startAnimation(shortOut);

                lottieAnimationView.setVisibility(VISIBLE);
                lottieAnimationView.startAnimation(longIn);
                lottieAnimationView.playAnimation();
            }
        }
        // Returns true whether or not the flag changed.
        return true;
    }

    public void setNoMoreLabel(String noMoreLabel){
        if(null != tvNoMore){
            tvNoMore.setText(noMoreLabel);
        }
    }

    public void setTextColor(int textColor){
        this.textColor = textColor;
        tvNoMore.setTextColor(textColor);
    }

    public SmartRefreshFooter setTheme(Theme theme){
        // Null or the current theme returns at once, so reapplying a theme does not wipe colors
        // set afterwards; theme starts null, so the first call always applies.
        if(null == theme || this.theme == theme){
            return this;
        }

        this.theme = theme;

        switch (theme){
            case DEEP:
                themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_theme);
                textColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_text);
                break;
            case LIGHT:
                themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_theme);
                textColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_text);
                break;
            default:break;
        }

        // Pushes the theme's colors to the background, the kernel if known and the label, then
        // swaps the Lottie file.
        setThemeColor(themeColor);
        setTextColor(textColor);
        setLoadingViewResource();

        return this;
    }

    /**
     * Stores the color and paints this view; once the kernel is known, it also asks the kernel to
     * draw the same color behind the footer.
     */
    public void setThemeColor(@ColorInt int colorId) {
        this.themeColor = colorId;
        this.setBackgroundColor(colorId);
        if (this.refreshKernel != null) {
            this.refreshKernel.requestDrawBackgroundFor(this, colorId);
        }
    }
}
