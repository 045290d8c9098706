/*
 * Header view for a SmartRefreshLayout that draws two Lottie animations: one whose progress
 * follows the pull distance and one that loops while refreshing. onMoving fades both in and scrubs
 * the first by the clamped pull percent. onStateChanged switches which of the two is visible and
 * vibrates on reaching the release threshold. onStartAnimator and onFinish start and cancel the
 * loop. The theme sets the background color, which reaches the kernel once onInitialized has
 * stored it.
 */
package com.taltevo.android.sdk.widget.refresh;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.VibrateUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新、上拉加载更多
 */
public class SmartRefreshHeader extends InternalAbstract implements RefreshHeader, RefreshConstant {

    public LottieAnimationView lottieAnimationViewShow;
    public LottieAnimationView lottieAnimationViewCycle;

    /**
     * Background color; pushed to the kernel in onInitialized, and in setThemeColor once the
     * kernel is set.
     */
    public int themeColor;

    public RefreshKernel refreshKernel;
    public Theme theme;

    public SmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.layout_smart_refresh_header, this);
        lottieAnimationViewShow = findViewById(R.id.srh_loading_view_show);
        lottieAnimationViewCycle = findViewById(R.id.srh_loading_view_cycle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshHeader);
        // The theme goes first so that an explicit srh_theme_color set below overrides its
        // default; unknown or missing values give LIGHT.
        final Theme formValue = Theme.formValue(array.getInt(R.styleable.SmartRefreshHeader_srh_theme, Theme.LIGHT.value));
        setTheme(formValue);

        if(array.hasValue(R.styleable.SmartRefreshHeader_srh_theme_color)){
            themeColor = array.getColor(R.styleable.SmartRefreshHeader_srh_theme_color, themeColor);
            setThemeColor(themeColor);
        }
        array.recycle();
    }

    /**
     * DEEP loads the white pair of Lottie files and LIGHT the black pair; nothing happens before a
     * theme exists.
     */
    private void setLoadingViewResource(){
        if(theme == null){
            return;
        }

        switch (theme){
            case DEEP:
                lottieAnimationViewShow.setAnimation(R.raw.show_small_white);
                lottieAnimationViewCycle.setAnimation(R.raw.cycle_small_white);
                break;
            case LIGHT:
                lottieAnimationViewShow.setAnimation(R.raw.show_small_black);
                lottieAnimationViewCycle.setAnimation(R.raw.cycle_small_black);
                break;
            default:break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the loop and hands a fixed 10 back to the layout as the finish result, rather than
        // an animation duration as the footer returns.
        lottieAnimationViewCycle.cancelAnimation();
        return 10;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        this.refreshKernel = kernel;
        kernel.requestDrawBackgroundFor(this, themeColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

        // Percent is clamped to 0..1, so 0.4 gives 40% opacity and 40% progress, while an
        // over-pull of 1.5 stays at 1.
        float value = Math.max(0, Math.min(1, percent));
        lottieAnimationViewShow.setAlpha(value);
        lottieAnimationViewShow.setProgress(value);
        lottieAnimationViewCycle.setAlpha(value);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int firstHeight, int maxDragHeight) {
        super.onStartAnimator(layout, firstHeight, maxDragHeight);
        // Starts the loop once the layout begins its refresh animation; onFinish cancels it.
        lottieAnimationViewCycle.playAnimation();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Vibrates each time the state becomes ReleaseToRefresh, so dragging back below the
        // threshold and past it again vibrates again.
        if(newState == RefreshState.ReleaseToRefresh){
            VibrateUtils.getInstance(ModuleApplication.getApplication()).vibrate(1);
        }

        // From the release threshold through finish, the looping view replaces the pull-driven
        // one; any other state, such as a fresh pull, shows the pull-driven view again.
        if(newState == RefreshState.ReleaseToRefresh || newState == RefreshState.RefreshReleased
                || newState == RefreshState.Refreshing || newState == RefreshState.RefreshFinish) {
            lottieAnimationViewCycle.setVisibility(VISIBLE);
            lottieAnimationViewShow.setVisibility(GONE);
        } else{
            lottieAnimationViewCycle.setVisibility(GONE);
            lottieAnimationViewShow.setVisibility(VISIBLE);
        }
    }

    public SmartRefreshHeader setTheme(Theme theme){
        // Returns early for null or an unchanged theme; theme starts null, so the constructor's
        // call always applies.
        if(null == theme || this.theme == theme){
            return this;
        }

        this.theme = theme;

        switch (theme){
            case DEEP:
                themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_theme);
                break;
            case LIGHT:
                themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_theme);
                break;
            default:break;
        }

        setThemeColor(themeColor);
        setLoadingViewResource();
        return this;
    }

    /**
     * Saves the color, paints this view and forwards the color to the kernel when one has been
     * set.
     */
    public void setThemeColor(@ColorInt int colorId) {
        this.themeColor = colorId;
        this.setBackgroundColor(colorId);
        if (this.refreshKernel != null) {
            this.refreshKernel.requestDrawBackgroundFor(this, colorId);
        }
    }
}
