/*
 * Inflates a status overlay (progress bar, loading text, and a tappable message area with an
 * image) and swaps its visibility with an optional content view according to a UiScene value.
 * updateUIStatus records the scene first and then sets visibility at once for most scenes. For
 * LOADING_FAILED and EMPTY it posts a delayed runnable that draws only if the scene is still the
 * same when it runs, so a quick follow-up call such as LOADING_SUCCESS wins. Tapping the message
 * while failed, with retry enabled, switches back to LOADING and then calls the retry listener.
 * The overlay does nothing until the caller adds getView() to a parent, directly or through
 * attachTo.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

/**
 * 界面状态
 */
public class UiSceneView {
    /**
     * Used to resolve the fallback message strings and drawables inside updateUIStatus.
     */
    private Context mContext;
    /** 要显示的View */
    private View mView;
    /**
     * The view that is shown only in LOADING_SUCCESS and hidden otherwise; it may be null, and
     * every branch checks for that before touching it.
     */
    private View mContentView;
    /** 设置最小的加载时间 */
    private Handler mHandler;
    /** 无数据时显示文字 */
    private String mEmptyMsg;
    /** 数据加载失败时显示文字 */
    private String mFailedMsg;
    /** 加载中的提示语 */
    private String mLoadingMsg;
    /** 数据加载失败时显示图片 */
    private int mFailedImageResId;
    /** 无数据时显示图片 */
    private int mEmptyImageResId;

    /**
     * Starts as LOADING and is overwritten first in every updateUIStatus call; pending delayed
     * runnables compare against it to decide whether to draw.
     */
    private UiScene mUiScene = UiScene.LOADING;

    /**
     * Views found inside the inflated overlay layout; all of them are assumed present, because the
     * code dereferences them without null checks.
     */
    private ProgressBar mLoadingProgress;
    private TextView mTvLoading;
    private View mLayoutMsg;
    private ImageView mImageView;
    private TextView mTvMsg;

    /**
     * When false, tapping the failed message does nothing and the retry listener is never called.
     */
    private boolean mRetryOnFailEnable = true;
    /**
     * Gates only the loading text; the progress bar follows the loading state alone.
     */
    private boolean mLoadingTextVisible = true;

    /**
     * In milliseconds; it is the default wait before the empty or failed state is drawn.
     */
    public static final int DEFAULT_DELAY_MILLIS = 100;
    /**
     * 无数据/加载错误显示的延迟时间
     */
    private long mEmptyOrFailedShowDelayMillis = DEFAULT_DELAY_MILLIS;
    /**
     * Optional; retry() checks it for null before calling it.
     */
    private OnUiSceneRetryListener onRetryListener;

    /**
     * 加载中/数据加载失败/无数据/无网络时的界面显示状态
     */
    public enum UiScene {
        // 不可用的状态
        INVALID,
        // 空白, 为了避免重叠显示
        BLANK,
        // 加载中
        LOADING,
        // 加载失败
        LOADING_FAILED,
        // 加载成功
        LOADING_SUCCESS,
        // 无数据
        EMPTY,
        // 无网络
        NETWORK_UNAVAILABLE;
    }

    public interface OnUiSceneRetryListener {
        void onUiSceneRetry();
    }

    /**
     * @param contentView 想要显示的控件.(当显示一个自定义控件时)
     */
    public UiSceneView(Context context, View contentView) {
        mContext = context;
        mContentView = contentView;
        mHandler = new Handler();
        // Inflating with a null root means the layout_* attributes of the layout's root are not
        // applied, so sizing comes from the parent it is later added to or from setViewHeight.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        mLoadingProgress = (ProgressBar)mView.findViewById(R.id.progress_loading);
        mTvLoading = (TextView)mView.findViewById(R.id.tv_loading);
        mLayoutMsg = mView.findViewById(R.id.layout_msg);
        mImageView = (ImageView)mView.findViewById(R.id.image_view);
        mTvMsg = (TextView)mView.findViewById(R.id.tv_msg);
        // The click listener is attached before the first updateUIStatus, so the message area is
        // live from construction.
        initListeners();
        // A new instance therefore starts with the spinner shown and the content view hidden.
        updateUIStatus(UiScene.LOADING);
    }

    private void initListeners() {
        mLayoutMsg.setOnClickListener(mMildClickListener);
    }

    /**
     * Only clicks on the message area are handled, and only while the scene is LOADING_FAILED.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_msg: {
                    switch (mUiScene) {
                        case LOADING_FAILED:
                            if (mRetryOnFailEnable) {
                                // Switching to LOADING before calling the listener shows the
                                // spinner during the reload, and it makes any still-pending failed
                                // runnable skip its drawing.
                                updateUIStatus(UiScene.LOADING);
                                retry();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 返回要显示的界面
     * @return View
     */
    public View getView() {
        // This is the overlay only; the caller owns adding it to a view hierarchy.
        return mView;
    }

    public void updateUIStatus(UiScene uiScene) {
        mUiScene = uiScene;
        switch (mUiScene) {
            // INVALID and BLANK behave identically: the overlay is visible but shows neither
            // spinner nor message, and the content stays hidden.
            case INVALID: {
                mLayoutMsg.setVisibility(View.GONE);
                showLoading(false);
                mView.setVisibility(View.VISIBLE);
                if (null != mContentView) {
                    mContentView.setVisibility(View.GONE);
                }
                break;
            }
            case BLANK: {
                mLayoutMsg.setVisibility(View.GONE);
                showLoading(false);
                mView.setVisibility(View.VISIBLE);
                if (null != mContentView) {
                    mContentView.setVisibility(View.GONE);
                }
                break;
            }
            case LOADING: {
                mLayoutMsg.setVisibility(View.GONE);
                showLoading(true);
                mView.setVisibility(View.VISIBLE);
                if (null != mContentView) {
                    mContentView.setVisibility(View.GONE);
                }
                break;
            }

            case LOADING_FAILED: {
                // Example with the default 100 ms: LOADING_FAILED at t=0, then LOADING_SUCCESS at
                // t=50; at t=100 the runnable sees LOADING_SUCCESS and draws nothing. Each call
                // queues another runnable, and each one rechecks the scene on its own.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (UiScene.LOADING_FAILED == mUiScene) {
                            mLayoutMsg.setVisibility(View.VISIBLE);
                            showLoading(false);
                            mView.setVisibility(View.VISIBLE);
                            if (null != mContentView) {
                                mContentView.setVisibility(View.GONE);
                            }
                            // A custom failed message is read when the runnable runs, not when
                            // updateUIStatus is called; when Utils.isNullString rejects it, the
                            // load_data_error string is used.
                            mTvMsg.setText(Utils.isNullString(mFailedMsg) ? mContext
                                            .getString(R.string.load_data_error) : mFailedMsg);
                            mImageView.setVisibility(View.VISIBLE);
                            // A resource id of 0, the field default, counts as not set and selects
                            // the fallback icon.
                            if (mFailedImageResId > 0) {
                                mImageView
                                                .setBackgroundDrawable(mContext.getResources()
                                                                .getDrawable(mFailedImageResId));
                            }
                            else {
                                mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(
                                                R.drawable.uikit_blankpage_empty_icon));
                            }
                        }
                    }
                }, mEmptyOrFailedShowDelayMillis);
                break;
            }
            case NETWORK_UNAVAILABLE: {
                // Drawn immediately with a fixed text and icon; the custom empty and failed
                // messages and images are not used here.
                mLayoutMsg.setVisibility(View.VISIBLE);
                showLoading(false);
                mView.setVisibility(View.VISIBLE);
                if (null != mContentView) {
                    mContentView.setVisibility(View.GONE);
                }
                mTvMsg.setText(mContext
                                .getString(R.string.load_data_network_unavailable));
                mImageView.setVisibility(View.VISIBLE);
                mImageView
                                .setBackgroundDrawable(mContext.getResources().getDrawable(
                                                R.drawable.uikit_blankpage_no_wifi_icon));
                break;
            }
            // The only scene that hides the overlay and reveals the content view.
            case LOADING_SUCCESS: {
                mLayoutMsg.setVisibility(View.GONE);
                showLoading(false);
                mView.setVisibility(View.GONE);
                if (null != mContentView) {
                    mContentView.setVisibility(View.VISIBLE);
                }
                break;
            }

            case EMPTY: {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Same guard as the failed case: a scene change before the delay ends
                        // cancels the drawing.
                        if (UiScene.EMPTY == mUiScene) {
                            mLayoutMsg.setVisibility(View.VISIBLE);
                            showLoading(false);
                            mView.setVisibility(View.VISIBLE);
                            if (null != mContentView) {
                                mContentView.setVisibility(View.GONE);
                            }
                            // Falls back to load_data_empty_default when no usable empty message
                            // is set.
                            mTvMsg.setText(Utils.isNullString(mEmptyMsg) ? mContext
                                            .getString(R.string.load_data_empty_default)
                                            : mEmptyMsg);
                            mImageView.setVisibility(View.VISIBLE);

                            if (mEmptyImageResId > 0) {
                                mImageView
                                                .setBackgroundDrawable(mContext.getResources()
                                                                .getDrawable(mEmptyImageResId));
                            }
                            else {
                                mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(
                                                R.drawable.uikit_blankpage_empty_icon));
                            }
                        }
                    }
                }, mEmptyOrFailedShowDelayMillis);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Hides the progress bar and its text. It neither changes mUiScene nor hides the overlay.
     */
    public void cancel() {
        showLoading(false);
    }


    public void setOnRetryListener(OnUiSceneRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * Takes effect on the next tap, because the click handler reads the flag at click time.
     */
    public void setRetryOnFailEnable(boolean retryOnFailEnable) {
        this.mRetryOnFailEnable = retryOnFailEnable;
    }

    private void retry(){
        if (null != onRetryListener) {
            onRetryListener.onUiSceneRetry();
        }
    }

    /**
     * 加载中的提示语
     */
    public void setLoadingMsg(String msg) {
        mLoadingMsg = msg;
    }

    /**
     * 加载中的提示语
     */
    public void setLoadingMsg(@StringRes int resId) {
        // Resolves the string through TaltevoApp.getContext() rather than mContext.
        setLoadingMsg(TaltevoApp.getContext().getString(resId));
    }

    /**
     * 无数据的提示语
     */
    public void setEmptyMsg(String msg) {
        mEmptyMsg = msg;
    }

    /**
     * 无数据的提示语
     */
    public void setEmptyMsg(@StringRes int resId) {
        setEmptyMsg(TaltevoApp.getContext().getString(resId));
    }

    /**
     * 数据加载失败的提示语
     */
    public void setFailedMsg(String msg) {
        mFailedMsg = msg;
    }

    /**
     * 数据加载失败的提示语
     */
    public void setFailedMsg(@StringRes int resId) {
        setFailedMsg(TaltevoApp.getContext().getString(resId));
    }

    /**
     * 设置view显示高度
     */
    public void setViewHeight(int height) {
        // Replaces any existing layout params with width MATCH_PARENT and the given height in
        // pixels; the params type is FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, height);
        mView.setLayoutParams(params);
    }

    /**
     * Toggles only the overlay; neither mUiScene nor the content view changes.
     */
    public void show() {
        if (null != mView) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (null != mView) {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否显示加载提示
     */
    public void setLoadingTextVisible(boolean isVisible) {
        mLoadingTextVisible = isVisible;
        // Reapplies the current spinner visibility, so only the text's visibility changes and the
        // loading state stays as it was.
        showLoading(mLoadingProgress.getVisibility() == View.VISIBLE);
    }

    /** The progress bar and its text (the loading message, if one was set) show and hide together. */
    private void showLoading(boolean show) {
        mLoadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // An unset or empty loading message leaves whatever text tv_loading already holds.
        if (!Utils.isNullString(mLoadingMsg)) {
            mTvLoading.setText(mLoadingMsg);
        }
        // The text shows only when loading is shown and text visibility is enabled, e.g. show=true
        // with mLoadingTextVisible=false keeps only the spinner.
        mTvLoading.setVisibility(show && mLoadingTextVisible ? View.VISIBLE : View.GONE);
    }

    public UiScene getCurrentUiScene() {
        return mUiScene;
    }

    /**
     * Applies to later updateUIStatus calls; runnables already posted keep the delay they were
     * posted with.
     */
    public void setEmptyOrFailedShowDelayMillis(long mEmptyOrFailedShowDelayMillis) {
        this.mEmptyOrFailedShowDelayMillis = mEmptyOrFailedShowDelayMillis;
    }

    /**
     * Values of 0 or below make the empty state use the fallback icon.
     */
    public void setEmptyImage(int mEmptyImageResId) {
        this.mEmptyImageResId = mEmptyImageResId;
    }

    public void setFailedImage(int mFailedImageResId) {
        this.mFailedImageResId = mFailedImageResId;
    }

    /**
     * 附着于一个父容器布局
     */
    public void attachTo(ViewGroup parent) {
        // A null parent or view is ignored; calling this twice adds the same view twice, which
        // Android rejects because the view already has a parent.
        if (parent != null && mView != null) {
            parent.addView(mView);
        }
    }
}
