/*
 * Builds a clock-in button from an inflated layout that shows the current hour and minute with a
 * blinking separator. It moves between normal, loading and success states by switching which
 * layout blocks are visible and running fade animations. The constructor inflates the layout,
 * reads two colors, finds the child views, starts a half-second tick and resets to normal, then
 * wires the click. A click in normal state first asks the registered OnPunchClickListener; only
 * when that returns false, or none is set, does the view enter loading by itself. Later changes
 * come from the host through update(). The loading animation's end callback rereads mState so that
 * a state change made during the fade is not overwritten.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.widget.RadianView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PunchProgressView{

    private static final String TAG = PunchProgressView.class.getSimpleName();
    private View mView;

    /*UI*/
    private RelativeLayout mRlNormal;
    private ImageView mIvCircl01;
    private TextView mTvHour;
    private LinearLayout mllSecond;
    private TextView mTvMinute;
    private TextView mTvPunchInterval;
    private ImageView mIvSuccess;
    private LinearLayout mllPunchClock;
    private TextView mTvPunchTime;
    private RelativeLayout mRlLoading;
    private RadianView mRvPunchProgress;

    /**
     * Read once in initColor: color104 colors the punch-time text in normal and success, color007
     * colors it in loading.
     */
    private int color104, color007;

    /**
     * Two-digit 24-hour hour and minute patterns, shared by all instances and used only by the
     * tick runnable.
     */
    private static final SimpleDateFormat HH_FORMAT = new SimpleDateFormat("HH", Locale.CHINA);
    private static final SimpleDateFormat MM_FORMAT = new SimpleDateFormat("mm", Locale.CHINA);

    /**
     * Fade length in milliseconds, read each time a transition builds its animations, so assigning
     * it affects the next transition of every instance.
     */
    public static long ANIMATION_DURATION = 500;

    private OnPunchClickListener mOnPunchClickListener;

    public static final int NORMAL = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;

    @IntDef({NORMAL, LOADING, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    /**
     * Written only by updateNormal, updateLoading and updateSuccess; read by the click handler and
     * by the loading animation's end callback.
     */
    private @State int mState = NORMAL;

    public PunchProgressView(Context context) {
        // Inflated with a null parent, so the caller attaches the root returned by getView() to
        // its own container.
        mView = LayoutInflater.from(context).inflate(R.layout.view_punch_progress, null);
        // initColor must run before initViews, because initViews calls updateNormal, which applies
        // color104.
        initColor();
        initViews();
        initListener();
        initData();
    }

    private void initColor() {
        color104 = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_104);
        color007 = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_007);
    }

    /**初始化视图*/
    private void initViews() {
        mRlNormal = (RelativeLayout) mView.findViewById(R.id.relative_normal);
        /*圆圈，默认显示出来*/
        mIvCircl01 = (ImageView) mView.findViewById(R.id.iv_circle_01);
        /*小时*/
        mTvHour = (TextView) mView.findViewById(R.id.tv_hour);
        /*秒针*/
        mllSecond = (LinearLayout) mView.findViewById(R.id.ll_second);
        /*分钟*/
        mTvMinute = (TextView) mView.findViewById(R.id.tv_minute);
        mTvMinute = (TextView) mView.findViewById(R.id.tv_minute);
        /*打卡时间间隔*/
        mTvPunchInterval = (TextView) mView.findViewById(R.id.tv_punch_interval);
        /*成功图标，默认隐藏，成功后显示*/
        mIvSuccess = (ImageView) mView.findViewById(R.id.iv_success);
        /*打卡图块*/
        mllPunchClock = (LinearLayout) mView.findViewById(R.id.ll_punch_clock);
        /*打卡文字*/
        mTvPunchTime = (TextView) mView.findViewById(R.id.tv_punch_time);
        mRlLoading = (RelativeLayout) mView.findViewById(R.id.relative_loading);
        mRvPunchProgress = (RadianView) mView.findViewById(R.id.radianView);

        // Queues the first tick; from then on the runnable posts itself again every 500 ms on the
        // same view.
        mllSecond.post(mSecondRunning);

        updateNormal();

        /*初始化成功图标*/
        Drawable drawable = mView.getResources().getDrawable(R.drawable.punch_punchsuccess_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mView.getContext(), R.color.theme));
        mIvSuccess.setBackgroundDrawable(drawable);
    }


    /**初始化监听*/
    private void initListener() {
        mllPunchClock.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The outer check skips locking when the state is not normal; the inner check
                // repeats it while holding the listener object's monitor, so only one of two
                // overlapping clicks gets through.
                if(mState == NORMAL) {
                    synchronized (this) {
                        if(mState == NORMAL) {
                            // A missing listener counts as "not handled", so the view itself
                            // switches to loading.
                            boolean isDispatch = mOnPunchClickListener != null ? mOnPunchClickListener.onPunchClick() : false;
                            if(isDispatch) {
                                //page层已处理点击
                            } else {
                                //进入加载状态
                                updateLoading();
                            }
                        }
                    }
                }
            }
        });
    }

    /**初始化数据*/
    private void initData() {

    }

    /**获取根视图*/
    public View getView() {
        return mView;
    }

    /**
     * Any value outside the three constants falls back to the normal layout.
     */
    public void update(@State int state) {
        switch (state) {
            case NORMAL:
                updateNormal();
                break;
            case LOADING:
                updateLoading();
                break;
            case SUCCESS:
                updateSuccess();
                break;
            default:
                updateNormal();
                break;
        }
    }

    public @State int getState() {
        return mState;
    }

    /**
     * Shows the normal block with the success icon, hides the clock button and the loading block,
     * then fades the icon in with overshoot, the progress ring out and the background circle back
     * in, all over ANIMATION_DURATION.
     */
    private void updateSuccess() {
        mState = SUCCESS;
        mTvPunchTime.setTextColor(color104);
        mRlNormal.setVisibility(View.VISIBLE);
        mllPunchClock.setVisibility(View.GONE);
        mIvSuccess.setVisibility(View.VISIBLE);
        mRlLoading.setVisibility(View.GONE);

        /*逐渐显示 成功 图标*/
        Animation successAnim = new AlphaAnimation(0, 1);
        successAnim.setDuration(ANIMATION_DURATION);
        successAnim.setRepeatCount(0);
        // fillAfter keeps the final alpha once the fade ends; without it the view would jump back
        // to its alpha before the animation.
        successAnim.setFillAfter(true);
        successAnim.setRepeatMode(Animation.RESTART);
        successAnim.setInterpolator(new OvershootInterpolator());
        mIvSuccess.startAnimation(successAnim);
        /*逐步隐藏 圆环 图标*/
        Animation ringAnim = new AlphaAnimation(1 ,0 );
        ringAnim.setDuration(ANIMATION_DURATION);
        ringAnim.setRepeatCount(0);
        ringAnim.setFillAfter(true);
        ringAnim.setRepeatMode(Animation.RESTART);
        ringAnim.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(ringAnim);

        /*逐步显示 背景圆 图标*/
        Animation alphaAnim = new AlphaAnimation(0 ,1 );
        alphaAnim.setDuration(ANIMATION_DURATION);
        alphaAnim.setRepeatCount(0);
        alphaAnim.setFillAfter(true);
        alphaAnim.setRepeatMode(Animation.RESTART);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(alphaAnim);
    }

    /**
     * Runs three fades at once: the circle out, the progress ring in and the clock block out. The
     * layout swap to the loading block waits for the clock block's fade to end.
     */
    private void updateLoading() {
        mState = LOADING;
        mTvPunchTime.setTextColor(color007);
        /*圆圈图标逐步隐藏*/
        Animation alphaAnim = new AlphaAnimation(1 ,0 );
        alphaAnim.setDuration(ANIMATION_DURATION);
        alphaAnim.setRepeatCount(0);
        alphaAnim.setFillAfter(true);
        alphaAnim.setRepeatMode(Animation.RESTART);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(alphaAnim);

        alphaAnim = new AlphaAnimation(0 ,1 );
        alphaAnim.setDuration(ANIMATION_DURATION);
        alphaAnim.setRepeatCount(0);
        alphaAnim.setFillAfter(true);
        alphaAnim.setRepeatMode(Animation.RESTART);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(alphaAnim);

        /*输入图标逐步隐藏(与图标转变需要同时执行)，属于复杂动画*/
        Animation inputAnim = new AlphaAnimation(1, 0);
        inputAnim.setDuration(ANIMATION_DURATION);
        inputAnim.setRepeatCount(0);
        // No fillAfter is set here, so the block returns to full alpha when the fade ends, and
        // onAnimationEnd hides it with GONE instead.
        inputAnim.setRepeatMode(Animation.RESTART);
        inputAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The RadianView is started at the start of the fade rather than at its end, so
                // the progress drawing runs while the button is still fading out.
                mRvPunchProgress.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If update(NORMAL) ran during the fade, the swap is skipped and the normal layout
                // that was just restored stays on screen.
                if(mState == NORMAL) {
                    return;
                }
                // If update(SUCCESS) already showed the success icon during the fade, the normal
                // block stays visible instead of being replaced by the loading block.
                if(mIvSuccess.getVisibility() != View.VISIBLE) {
                    /*加载loading图块*/
                    mRlLoading.setVisibility(View.VISIBLE);
                    mRlNormal.setVisibility(View.GONE);
                }
                mllPunchClock.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mllPunchClock.startAnimation(inputAnim);
    }

    /**
     * Only resets visibility and the text color; no animation is started on the way back to
     * normal.
     */
    private void updateNormal() {
        mState = NORMAL;

        mRlNormal.setVisibility(View.VISIBLE);
        mIvCircl01.setVisibility(View.VISIBLE);
        mllPunchClock.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);

        mTvPunchTime.setTextColor(color104);
    }

    /*秒针闪烁，并刷新时间*/
    private Runnable mSecondRunning = new Runnable() {
        @Override
        public void run() {
            if(mllSecond.getVisibility() == View.VISIBLE) {
                mllSecond.setVisibility(View.INVISIBLE);
            } else {
                mllSecond.setVisibility(View.VISIBLE);

                //更新时间
                mTvHour.setText(HH_FORMAT.format(new Date()));
                mTvMinute.setText(MM_FORMAT.format(new Date()));
            }
            // 1000/2 gives a 500 ms period, posted on mllSecond's own message queue.
            mllSecond.postDelayed(this, 1000/2);
        }
    };

    /**
     * 设置打卡点击监听
     * @param onPunchClickListener
     */
    public void setOnPunchClickListener(OnPunchClickListener onPunchClickListener) {
        mOnPunchClickListener = onPunchClickListener;
    }

    public interface OnPunchClickListener {
        /**
         * @return true 已自行处理点击
         *          false 进入加载状态
         */
        boolean onPunchClick();
    }

    /**
     * 设置打卡文字，为空时显示空白
     * @param text
     */
    public void setPunchTimeText(String text) {
        mTvPunchTime.setText(Utils.isNullString(text) ? "" : text);
    }

    /**
     * Same empty-text rule as setPunchTimeText, applied to the interval label.
     */
    public void setPunchInterval(String text) {
        mTvPunchInterval.setText(Utils.isNullString(text) ? "" : text);
    }
}
