/*
 * Drives a pull-down panel: dragging the content container changes its top margin between a base
 * offset and a computed maximum, and on release an animator finishes the move either fully out or
 * back to the base. The header scroll view takes scroll touches only once the content is fully
 * pulled out, and the header's own top margin is shifted alongside the content. State is shared
 * through lastHeight (offset above the base), currentHeight (offset at gesture or animation
 * start), mHeadScrollEnable and the static mHeadMarginTopMaxHeight. setLayoutHeight and
 * setContentMarginTopHeight must both be called before dragging does anything, since onTouch
 * ignores motion while the base is not positive and mMaxScrollHeight is built from both values.
 */
package com.taltevo.android.oa.punch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.R;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

/**
 * 规范：
 * 1.header可以随手势滑动展开、收缩。
 * 2.展开收缩动画由ValueAnimator绘制，时长固定，距离的百分比会影响动画时长的百分比。
 * 3.用户手动触发动画，需要在onTouch中先cancel自动动画再运行用户动画。
 */
public class PunchScrollView implements View.OnTouchListener {
    public static final long ANIMATION_DURATION = 300;
    /**
     * Converted finger travel at which a pull-down expands on release and triggers the vibration.
     */
    public static final int  SCROLL_HEIGHT = 100;                                                  //动画阀值

    public Activity     activity;
    public View         mView;
    public ScrollView   mSvHead;                                 //punch_head
    public LinearLayout mllHeadContainer;                        //header拖拽容器
    public RelativeLayout mRlContent;
    public FrameLayout mFlContainer;                                  //打卡状态区域容器
    public RelativeLayout mRlContentContainer;
    public ImageView    mIvArrow;//箭头
    public Context      mContext;

    public FrameLayout.LayoutParams mHeadContainerParams;   // head拖拽容器参数
    public RelativeLayout.LayoutParams layoutParams;           // 内容容器参数，实际设置滑动距离

    public int          mLayoutHeight;
    public int          moveHeight;//punch_mid_container_Y轴移动的距离
    public int          currentHeight;//punch_mid_container距离其实位置移动的距离
    public int          mMaxScrollHeight;//punch_mid_container最大移动的距离
    public int          mHeadMarinBottomMaxHeight;//punch_head距离底部的距离
    public int          mContentMarginTopHeight;//punch_mid_container距离顶部的距离
    public int lastHeight = 0;//punch_mid_container最近一次移动的高度
    /**
     * Static, so the value from the last setMaxMarginTopHeight call is shared by every instance.
     */
    public static int mHeadMarginTopMaxHeight;
    public boolean isPullDown;
    /**
     * True only for a gesture that began fully collapsed, and cleared once the vibration fires, so
     * each such gesture vibrates at most once.
     */
    public boolean isFirstVibrator;
    /**
     * Set while the header sits at its full upward offset; the collapse animation stops moving the
     * header once it is set.
     */
    public boolean isMarginTopMaxHeight;
    public float firstY;                       //触摸下滑开始时的y轴位置
    public float lastY;

    public boolean mHeadScrollEnable;//punch_head是否可滑动
    public boolean lastStatus = false;//箭头图标状态

    public ValueAnimator mContentAnimator;                     //下滑动画
    public ValueAnimator mHeadAnimator;                        //head展示动画

    public OnPunchScrollListener listener;
    public long mOrganizationId;

    public PunchScrollView(Activity activity, ViewGroup parent, Long orgId){
        this.activity = activity;
        this.mOrganizationId = orgId;
        mContext = parent.getContext();
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_punch_scroll, parent, false);
        // The parent's existing children are removed, so this view becomes the parent's whole
        // content.
        parent.removeAllViews();//注意删除原有布局
        initialize();
        parent.addView(mView);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        //处理联动和事件监听
        mSvHead.setOnTouchListener((v, event) -> !mHeadScrollEnable);
        mRlContentContainer.setOnTouchListener(this);
    }

    private void initHeadLayout(){
        mHeadContainerParams = (FrameLayout.LayoutParams) mllHeadContainer.getLayoutParams();
    }

    private void initView() {
        mSvHead = mView.findViewById(R.id.sv_head);
        mllHeadContainer = mView.findViewById(R.id.ll_head_container);
        mRlContentContainer = mView.findViewById(R.id.rl_content_container);
        mRlContent = mView.findViewById(R.id.rl_content);
        mFlContainer = mView.findViewById(R.id.fl_content);
        mIvArrow = mView.findViewById(R.id.iv_content_arrow);

        layoutParams = (RelativeLayout.LayoutParams) mRlContentContainer.getLayoutParams();
        initHeadLayout();
    }

    private void recountMaxScrollHeight(){
        // Range left for the content to travel below its base, e.g. a 1600 layout with a 120
        // bottom margin and a 400 base gives 1080.
        mMaxScrollHeight = mLayoutHeight - mHeadMarinBottomMaxHeight - mContentMarginTopHeight;
    }

    //滑动０～max,时长０～max_time -> 动画时长ANIMATION_DURATION
    private void setContentHeightByAnimation(boolean out){
        long duration = ANIMATION_DURATION;
        if (out){//滑到最大位置
            OAPunchStatistics.track(mContext, OAPunchStatistics.A0007_0005, mOrganizationId);

            // Remaining distance to the fully-out position; duration is scaled by the share of the
            // range still left, e.g. a range of 1080 with lastHeight 270 gives 810 * 300 / 1080 =
            // 225.
            final int max = mMaxScrollHeight - lastHeight;//滑动距离
            currentHeight = lastHeight;
            duration = max * ANIMATION_DURATION / mMaxScrollHeight;
            // With a single value the animator runs ret from 0 up to max.
            mContentAnimator = ValueAnimator.ofInt(max);
            mContentAnimator.addUpdateListener(animation -> {
                int ret = (int) animation.getAnimatedValue();

                setContentMarginTop(currentHeight + ret);
                // The header offset falls from mHeadMarginTopMaxHeight at ret 0 to 0 at ret max,
                // so the header slides down as the content expands; the max check avoids dividing
                // by zero when already fully out.
                int headContentOffsetY = max > 0 ? ((max - ret) * mHeadMarginTopMaxHeight / max) : 0;
                setHeadContentMarginTop(-headContentOffsetY);
            });

        }else{
            currentHeight = lastHeight;
            duration = currentHeight * ANIMATION_DURATION / mMaxScrollHeight;
            final int scrollY = mSvHead.getScrollY();
            mContentAnimator = ValueAnimator.ofInt(currentHeight);
            mContentAnimator.addUpdateListener(animation -> {

                int ret = (int) animation.getAnimatedValue();
                setContentMarginTop(currentHeight - ret);
                // The header offset grows from 0 toward mHeadMarginTopMaxHeight as the content
                // returns, and is no longer applied once setHeadContentMarginTop has reached that
                // limit.
                int headContentOffsetY = currentHeight > 0 ? ((mHeadMarginTopMaxHeight * ret) / currentHeight) : 0;
                if(!isMarginTopMaxHeight){
                    setHeadContentMarginTop(-headContentOffsetY);
                }


                // If the header was scrolled while expanded, its scroll position returns toward 0
                // in step with the content.
                if (scrollY != 0){
                    mSvHead.setScrollY(currentHeight > 0 ? ((currentHeight - ret) * scrollY / currentHeight) : 0);
                }
            });
        }
        mContentAnimator.setInterpolator(new AccelerateInterpolator());
        mContentAnimator.setDuration(duration);
        mContentAnimator.start();
    }

    /**
     * 设置punch_mid_container边距
     */
    private void setContentMarginTop(int top){
        // Clamped to 0..mMaxScrollHeight before anything is stored or reported, so the listener
        // and lastHeight only ever see offsets in range.
        if (top < 0){
            top = 0;
        }
        if (top > mMaxScrollHeight){
            top = mMaxScrollHeight;
        }

        //update listener
        if (listener != null){
            listener.onMarginTop(top, mMaxScrollHeight);
        }

        lastHeight = top;//记录移动的距离
        layoutParams.topMargin = mContentMarginTopHeight + top;
        mRlContentContainer.setLayoutParams(layoutParams);

        //update header touch
        mHeadScrollEnable = top >= mMaxScrollHeight;
        // A total margin of 0, as after finishScrollHead zeroes the base and the offset returns to
        // 0, gives the panel a solid background and hides the arrow.
        if (layoutParams.topMargin == 0) {
            mRlContentContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.sdk_color_001));
            mIvArrow.setVisibility(View.INVISIBLE);
        }else {
            updateArrow();
        }
    }
    /**
     * 设置头部const_head的偏移量
     */
    private void setHeadContentMarginTop(int top){
        // The header is never moved up beyond mHeadMarginTopMaxHeight; the flag below records
        // whether it sits exactly at that limit.
        if (top < -mHeadMarginTopMaxHeight){
            top = -mHeadMarginTopMaxHeight;
        }
        if (top == -mHeadMarginTopMaxHeight){
            isMarginTopMaxHeight = true;
        }
        else{
            isMarginTopMaxHeight = false;
        }
        mHeadContainerParams.topMargin = top;
        mllHeadContainer.setLayoutParams(mHeadContainerParams);
    }

    private void setHeadMarginTopByAnimation(int offsetY, long duration){

        if (mHeadAnimator != null && mHeadAnimator.isRunning()) {
            mHeadAnimator.cancel();
        }

        // The update subtracts from the starting margin, so the header always ends at -offsetY
        // whatever it started at: start 0 with offset 200 runs 0..200 and ends at -200, and start
        // -50 with offset 200 runs 0..150 and also ends at -200.
        final int headTopMargin = mHeadContainerParams.topMargin;
        mHeadAnimator = ValueAnimator.ofInt(headTopMargin + offsetY);
        mHeadAnimator.addUpdateListener(animation -> {
            int top = (int) animation.getAnimatedValue();
            setHeadContentMarginTop(headTopMargin - top);
        });

        mHeadAnimator.setInterpolator(new AccelerateInterpolator());
        mHeadAnimator.setDuration(duration);
        mHeadAnimator.start();
    }

    public void addHeadContentViews(List<View> addViews){
        if (mllHeadContainer != null){
            // Existing header children are replaced; a null list just empties the container.
            mllHeadContainer.removeAllViews();
            if (addViews != null) {
                for (View view : addViews){
                    mllHeadContainer.addView(view);
                }
            }
        }
    }

    public int getChildrenCount(){
        int count = 0;
        if (mllHeadContainer != null){
            count = mllHeadContainer.getChildCount();
        }
        return count;
    }

    public View getChildrenView(int index){
        View v = null;
        if (mllHeadContainer != null && mllHeadContainer.getChildCount() > index){
            v = mllHeadContainer.getChildAt(index);
        }
        return v;
    }

    public void finishScrollHead(){
        // The base is zeroed before animating, so each update sets the margin to the shrinking old
        // base and the panel slides up to 0, and onTouch stops dragging from then on. onFinish
        // runs after the 200 animation, or at once when there was no base offset.
        int contentMarginTopHeight = mContentMarginTopHeight;
        mContentMarginTopHeight = 0;
        if (contentMarginTopHeight > 0) {
            ValueAnimator animator = ValueAnimator.ofInt(contentMarginTopHeight);
            animator.addUpdateListener(animation -> {
                int ret = (int) animation.getAnimatedValue();
                setContentMarginTop(contentMarginTopHeight - ret);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            });

            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }else if (listener != null){
            listener.onFinish();
        }
    }

    public boolean isExpand(){
        // Any nonzero offset counts as expanded, not only the fully-out position.
        return lastHeight != 0;
    }

    public ViewGroup getContentView(){
        return mRlContent;
    }

    private void toVibrator(){
        // Requires the activity given to the constructor to be a BaseFragmentActivity.
        OAVibratorUtils.vibrator((BaseFragmentActivity) activity, 20L);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Until a positive base offset is set, touches are consumed without moving anything.
        if (mContentMarginTopHeight <= 0){
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstY = event.getRawY();   //event 取坐标分为:getX,getY 相对于父控件本身位置; getRawX,getRawY 相对于全屏位置
                // Vibration is armed only when the gesture starts fully collapsed.
                isFirstVibrator = lastHeight == 0;
                // 取消正在执行的动画
                if (mContentAnimator != null
                        && mContentAnimator.isRunning()) {
                    // Stopping the release animation lets the finger pick the panel up from
                    // wherever it currently is.
                    mContentAnimator.cancel();
                }
                currentHeight = lastHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();

                // dy is the finger travel since touch-down passed through px2dp, positive when
                // pulling down; it is applied relative to the offset at touch-down, and
                // setContentMarginTop clamps the result.
                int dy = DensityUtils.px2dp(activity, lastY - firstY);
                moveHeight = Math.abs(dy);
                setContentMarginTop(currentHeight + dy);

                if(dy > 0){//判断滑动逻辑
                    isPullDown = true;

                    if(moveHeight >= SCROLL_HEIGHT && isFirstVibrator){
                        isFirstVibrator = false;
                        toVibrator();
                    }
                } else {
                    isPullDown = false;
                }

                break;
            case MotionEvent.ACTION_UP:
                // A zero move means no drag happened, so the panel stays where it is.
                if (moveHeight != 0) {
                    if (isPullDown) {
                        //下滑打卡规则，并且距离大于阀值时，滑出
                        if (moveHeight < SCROLL_HEIGHT) {
                            isPullDown = false;
                            setContentHeightByAnimation(false);
                        } else {
                            setContentHeightByAnimation(true);
                        }
                    } else {
                        setContentHeightByAnimation(false);
                    }
                }
                break;
            default:
                break;

        }
        return true;
    }

    public interface OnPunchScrollListener {
        void onMarginTop(int currentHeight, int detalHeight);

        void onFinish();
    }

    public void setOnPunchScrollListener(OnPunchScrollListener l) {
        listener = l;
    }


    /**
     * 延迟设置头部最大上边距并执行动画
     */
    public void setMaxMarginTopHeight(int offsetY, long duration, long postDelay) {
        mRlContent.postDelayed(() -> {
            // Adds 10dp to the requested offset, then animates the header up by that amount after
            // postDelay.
            mHeadMarginTopMaxHeight = offsetY + DensityUtils.dp2px(activity, 10);
            setHeadMarginTopByAnimation(mHeadMarginTopMaxHeight, duration);
        }, postDelay);
    }

    public FrameLayout getPunchStatusAreaContainer(){
        return mFlContainer;
    }

    public void setContentMarginTopHeight(int offsetHeight){
        mContentMarginTopHeight = offsetHeight;
        // Recomputes the range and resets the offset to 0, so the container margin equals the new
        // base straight away.
        recountMaxScrollHeight();

        //校正
        setContentMarginTop(0);
    }

    public void setHeadContentMarginBottom(int offsetHeight){
        this.mHeadMarinBottomMaxHeight = offsetHeight;
        if (mSvHead != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSvHead.getLayoutParams();
            params.bottomMargin = mHeadMarinBottomMaxHeight;
            mSvHead.setLayoutParams(params);
        }

        recountMaxScrollHeight();
    }

    public void setLayoutHeight(int layoutHeight){
        mLayoutHeight = layoutHeight;
        // Always applies a fixed 40dp header bottom margin, which also recomputes the range.
        setHeadContentMarginBottom(DensityUtils.dp2px(activity, 40));
    }

    private void parseArgument(){}
    private void initData(){}
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }


    private void updateArrow(){
        // The icon changes only when the expanded state changes: an up line when fully out, a down
        // arrow otherwise.
        if (mHeadScrollEnable != lastStatus) {
            mIvArrow.setImageResource(mHeadScrollEnable ? R.drawable.punchlock_pull_line_up_icon : R.drawable.punchlock_pull_arrow_down_icon);
            lastStatus = mHeadScrollEnable;
        }
    }
}
