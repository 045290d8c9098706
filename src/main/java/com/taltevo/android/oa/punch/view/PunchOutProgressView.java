/*
 * Drives a punch-out button widget through four states: disabled, normal, loading and success.
 * Callers add getView() to a parent and move it between states with update(), which routes to one
 * private method per state. Each of those methods sets mState first, then switches visibility,
 * enabled flags and fades of the circle, camera button, progress arc and success icon. The camera
 * click reaches the registered listener only while mState is NORMAL. setTime and updateSecond fill
 * in the clock text and the seconds row, whose visibility depends on the current state.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.widget.PunchOutRadianView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.validation.constraints.NotNull;

public class PunchOutProgressView {

    private static final String TAG = com.taltevo.android.oa.punch.view.PunchOutProgressView.class.getSimpleName();

    /**
     * A non-final static shared by every instance, so changing it retimes the loading and success
     * fades everywhere at once.
     */
    public static long ANIMATION_DURATION = 500;

    private View mView;
    private TextView mTvPunchInterval;
    private RelativeLayout mRlNormal;
    private RelativeLayout mRlLoading;
    private ImageView mIvCircl01;
    private LinearLayout mllOpenCamera;
    private ImageView mIvSuccess;
    private PunchOutRadianView mRvPunchProgress;
    private TextView mTvHour;
    private TextView mTvMinute;
    private LinearLayout mllSecond;
    /**
     * Starts as NORMAL, but a new instance ends up in UNENABLE because initViews calls
     * updateUnenable. The click listener and the loading fade's end callback both read it.
     */
    private int mState = NORMAL;


    private OnCameraClickListener mOnCameraClickListener;

    /**
     * Source-only annotation so lint can check that update() is given one of the four constants
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UNENABLE,NORMAL,LOADING,SUCCESS})
    public @interface State {}
    public static final int NORMAL = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int UNENABLE = 3;

    /**
     * The parent is used only for layout params and the view is not attached, so the caller must
     * add getView() to a container. initListener depends on the views that initViews looks up, so
     * the order matters.
     */
    public PunchOutProgressView(ViewGroup parent) {
        Context context = parent.getContext();
        mView = LayoutInflater.from(context).inflate(R.layout.view_punch_out_progress,parent,false);

        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mRlNormal = (RelativeLayout) mView.findViewById(R.id.relative_normal);
        mIvCircl01 = (ImageView) mView.findViewById(R.id.iv_circle_01);
        mllOpenCamera = (LinearLayout) mView.findViewById(R.id.ll_open_camera);
        mTvPunchInterval = (TextView) mView.findViewById(R.id.tv_punch_interval);
        mIvSuccess = (ImageView) mView.findViewById(R.id.iv_success);
        mRlLoading = (RelativeLayout) mView.findViewById(R.id.relative_loading);
        mRvPunchProgress = (PunchOutRadianView) mView.findViewById(R.id.radianView);
        mTvHour = (TextView) mView.findViewById(R.id.tv_hour);
        mTvMinute = (TextView) mView.findViewById(R.id.tv_minute);
        mllSecond = (LinearLayout) mView.findViewById(R.id.ll_second);
        // Puts the widget in the disabled state before any caller has chosen one.
        updateUnenable();

        // mutate() gives this icon its own drawable state, so tinting it with the theme colour
        // does not recolour other users of the same resource.
        Drawable drawable = mView.getResources().getDrawable(R.drawable.punch_punchsuccess_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mView.getContext(), R.color.theme));
        mIvSuccess.setBackgroundDrawable(drawable);
    }

    private void initListener() {
        mllOpenCamera.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps in loading, success or disabled state are dropped. With no listener set, a
                // tap in normal state does nothing.
                if (mState == NORMAL) {
                    synchronized (this){
                        if (mState == NORMAL) {
                            if (mOnCameraClickListener != null) {
                                mOnCameraClickListener.onClick();
                            }
                        }
                    }
                }
            }
        });
    }

    private void initData() {

    }

    public View getView(){
        return mView;
    }

    /**
     * Unknown values fall through to the normal state, so update(7) behaves like update(NORMAL).
     */
    public void update(@State int state) {
        switch (state){
            case NORMAL:
                updateNormal();
                break;
            case LOADING:
                updateLoading();
                break;
            case SUCCESS:
                updateSuccess();
                break;
            case UNENABLE:
                updateUnenable();
                break;
            default:updateNormal();
        }
    }


    private void updateUnenable() {
        mState = UNENABLE;
        mIvCircl01.setVisibility(View.VISIBLE);
        mRlNormal.setVisibility(View.VISIBLE);
        mllOpenCamera.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);
        updateEnable(false);
    }

    /**
     * Flips enabled on the circle, camera button and time texts together. It also forces the
     * seconds row visible, undoing any INVISIBLE left by updateSecond.
     */
    private void updateEnable(boolean enable){
        mIvCircl01.setEnabled(enable);
        mllOpenCamera.setEnabled(enable);
        mTvHour.setEnabled(enable);
        mllSecond.setEnabled(enable);
        mTvMinute.setEnabled(enable);
        mTvPunchInterval.setEnabled(enable);

        mllSecond.setVisibility(View.VISIBLE);
    }

    public void setTime(@NotNull String hour,@NotNull String minute) {
        mTvHour.setText(hour);
        mTvMinute.setText(minute);
    }

    /**
     * Outside NORMAL the seconds row is always shown. In NORMAL, a caller alternating true and
     * false makes it blink, and INVISIBLE rather than GONE keeps the hour and minute from
     * shifting.
     */
    public void updateSecond(boolean isVisible) {
        if (mState!= NORMAL) {
            mllSecond.setVisibility(View.VISIBLE);
        } else {
            mllSecond.setVisibility(isVisible?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * Reports only the seconds row's current visibility, as last set by updateSecond or
     * updateEnable.
     */
    public boolean isVisibale() {
        return mllSecond.getVisibility() == View.VISIBLE;
    }

    public int getState() {
        return mState;
    }


    private void updateSuccess() {
        mState = SUCCESS;

        mRlNormal.setVisibility(View.VISIBLE);
        mllOpenCamera.setVisibility(View.GONE);
        mIvSuccess.setVisibility(View.VISIBLE);
        mRlLoading.setVisibility(View.GONE);


        // The success icon fades from 0 to 1 on an overshoot curve. fillAfter keeps each fade's
        // final alpha after the 500 ms run; without it the views would jump back to their
        // pre-animation look.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setInterpolator(new OvershootInterpolator());
        mIvSuccess.startAnimation(alphaAnimation);

        // The progress arc fades out while the circle fades back in, reversing what updateLoading
        // did.
        AlphaAnimation loadingAlphaAnimation = new AlphaAnimation(1f,0f);
        loadingAlphaAnimation.setDuration(ANIMATION_DURATION);
        loadingAlphaAnimation.setRepeatCount(0);
        loadingAlphaAnimation.setFillAfter(true);
        loadingAlphaAnimation.setRepeatMode(Animation.RESTART);
        loadingAlphaAnimation.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(loadingAlphaAnimation);

        AlphaAnimation normalAlphaAnimation = new AlphaAnimation(0f,1f);
        normalAlphaAnimation.setDuration(ANIMATION_DURATION);
        normalAlphaAnimation.setRepeatCount(0);
        normalAlphaAnimation.setFillAfter(true);
        normalAlphaAnimation.setRepeatMode(Animation.RESTART);
        normalAlphaAnimation.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(normalAlphaAnimation);
    }

    private void updateLoading() {
        // mState is set before any fade starts, so the end callback below can tell whether another
        // state was chosen meanwhile.
        mState = LOADING;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(alphaAnimation);

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0f,1f);
        alphaAnimation2.setDuration(ANIMATION_DURATION);
        alphaAnimation2.setRepeatCount(0);
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setRepeatMode(Animation.RESTART);
        alphaAnimation2.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(alphaAnimation2);


        // No fillAfter here: the button would return to full alpha once the fade ends, so the end
        // callback hides it instead.
        AlphaAnimation goneAlphaAnimation = new AlphaAnimation(1f,0f);
        goneAlphaAnimation.setDuration(ANIMATION_DURATION);
        goneAlphaAnimation.setRepeatCount(0);
        goneAlphaAnimation.setRepeatMode(Animation.RESTART);
        goneAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The arc's own progress starts together with the fade, not after it.
                mRvPunchProgress.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If update() moved to another state during the 500 ms fade, the callback leaves
                // that state's layout alone.
                if (mState == LOADING) {
                    if (mIvSuccess.getVisibility() != View.VISIBLE) {
                        mRlLoading.setVisibility(View.VISIBLE);
                        mRlNormal.setVisibility(View.GONE);
                    }
                    mllOpenCamera.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mllOpenCamera.startAnimation(goneAlphaAnimation);
    }

    private void updateNormal() {
        // Stopping the arc and clearing all three animations drops any end alpha that fillAfter
        // held from loading or success.
        mRvPunchProgress.stop();
        mIvCircl01.clearAnimation();
        mRvPunchProgress.clearAnimation();
        mllOpenCamera.clearAnimation();

        mState = NORMAL;
        mIvCircl01.setVisibility(View.VISIBLE);
        mRlNormal.setVisibility(View.VISIBLE);
        mllOpenCamera.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);
        updateEnable(true);
        // Resets the circle's own view alpha, which is separate from the animation alpha cleared
        // above.
        mIvCircl01.setAlpha(1f);
    }

    /**
     * One listener at a time; passing null stops click forwarding.
     */
    public void setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        this.mOnCameraClickListener = onCameraClickListener;
    }

    public interface OnCameraClickListener {
        void onClick();
    }
}
