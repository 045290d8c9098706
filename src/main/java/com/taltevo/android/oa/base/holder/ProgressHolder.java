/*
 * Drives a placeholder overlay inside a list row for several stages: idle, loading, loaded, empty,
 * error and network-blocked. Each public stage method first stores image, text and button settings
 * through configurate, then calls update. update records the stage in mProgress and switches the
 * visibility of the overlay container, the spinner, the description block and the content view
 * when one is set. The empty, error and blocked stages go through display, which fills in the
 * image, text and button. A tap on the navigator button picks a Callback method from the stage
 * current at tap time.
 */
package com.taltevo.android.oa.base.holder;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class ProgressHolder extends RecyclerView.ViewHolder {

    private final View mContainer;
    private final ProgressBar mProgressBar;
    private final LinearLayout mLayoutDesc;
    private final ImageView mImg;
    private final TextView mTvDesc;
    private final Button mBtnNavigator;
    private View mContentView;
    
    /**
     * Passing this as the image id makes display hide the image.
     */
    public static final int IMG_NULL = 0;
    //默认图片
    public static final int IMG_DEFAULT = 0xFFFFFFFF;

    private String mDesc;
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_SUCCESS = 2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5;
    /**
     * Current stage. update writes it, and the button click reads it to choose a callback.
     */
    private int mProgress = IDLE;
    private String mNavigatorDesc;
    private int mImgResId;
    private Callback mActionCallback;

    public ProgressHolder(View view, Callback callback) {
        super(view);
        mContainer = view.findViewById(R.id.layout_loading);
        mProgressBar = view.findViewById(R.id.progressbar);
        mLayoutDesc = view.findViewById(R.id.layout_desc);
        mImg = view.findViewById(R.id.img);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mBtnNavigator = view.findViewById(R.id.btn_navigator);
        // Hides the overlay at start. This call does not touch mActionCallback, so it can safely
        // run before the callback is assigned.
        update(IDLE);
        this.mActionCallback = callback;
        // Only the empty, error and network-blocked stages map to a callback. Taps in any other
        // stage, or with a null callback, do nothing.
        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (mProgress) {
                    case LOADING_SUCCESS_BUT_EMPTY: {
                        if (null != mActionCallback) {
                            mActionCallback.todoAfterEmpty();
                        }
                    } break;
                    case ERROR: {
                        if (null != mActionCallback) {
                            mActionCallback.todoAfterError();
                        }
                    } break;
                    case NETWORK_BLOCKED: {
                        if (null != mActionCallback) {
                            mActionCallback.todoAfterNetworkBlocked();
                        }
                    } break;
                }
            }
        });
    }
    
    /**
     * Maps a status code to a stage method. IDLE and unknown codes match no case and leave the row
     * unchanged.
     */
    public void bindData(int status) {
        switch (status) {
            case LOADING: {
                loading();
            } break;
            case LOADING_SUCCESS: {
                loadingSuccess();
            } break;
            case LOADING_SUCCESS_BUT_EMPTY: {
                loadingSuccessButEmpty();
            } break;
            case ERROR: {
                error();
            } break;
            case NETWORK_BLOCKED: {
                // Uses the same icon display would pick by default, plus a localized string. The
                // null button text hides the retry button, unlike networkblocked(), which shows
                // one.
                networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, itemView.getContext().getString(R.string.no_network_dialog), null);
            } break;
        }
    }

    public void loading() {
        update(LOADING);
    }

    /**
     * 当逻辑结束务必调用该接口
     */
    public void loadingSuccess() {
        update(LOADING_SUCCESS);
    }

    public void loadingSuccessButEmpty() {
        configurate(IMG_DEFAULT, "暂时还没有动态", null)
                .update(LOADING_SUCCESS_BUT_EMPTY);
    }

    public void loadingSuccessButEmpty(int imgResId, String desc, String btnDesc) {
        configurate(imgResId, desc, btnDesc)
                .update(LOADING_SUCCESS_BUT_EMPTY);
    }

    public void error() {
        // Default error stage: default error icon, fixed text and no button.
        configurate(IMG_DEFAULT, "服务器发生错误，请稍后重试", null)
                .update(ERROR);
    }

    public void error(int imgResId, String desc, String btnDesc) {
        configurate(imgResId, desc, btnDesc)
                .update(ERROR);
    }

    public void networkblocked() {
        configurate(IMG_DEFAULT, "网络连接异常，请检查你的网络环境", "再试一次")
                .update(NETWORK_BLOCKED);
    }

    public void networkblocked(int imgResId, String desc, String btnDesc) {
        configurate(imgResId, desc, btnDesc)
                .update(NETWORK_BLOCKED);
    }

    /**
     * Returns this so the call can chain into update. The stored values stay until the next
     * configurate call, and only display reads them.
     */
    private ProgressHolder configurate(@DrawableRes int imgResd, String desc, String navigatorDesc) {
        this.mImgResId = imgResd;
        this.mDesc = desc;
        this.mNavigatorDesc = navigatorDesc;
        return this;
    }

    /**
     * Unknown codes are shown as idle, but mProgress keeps the unknown code, so button taps in
     * that state match no case.
     */
    private void update(int progress) {
        this.mProgress = progress;
        switch (mProgress) {
            case IDLE: {
                onIdle();
            } break;
            case LOADING: {
                onLoading();
            } break;
            case LOADING_SUCCESS: {
                onLoadingSuccess();
            } break;
            case LOADING_SUCCESS_BUT_EMPTY: {
                display(R.drawable.uikit_blankpage_empty_icon);
            } break;
            case ERROR: {
                display(R.drawable.uikit_blankpage_error_interface_icon);
            } break;
            case NETWORK_BLOCKED: {
                display(R.drawable.uikit_blankpage_no_wifi_icon);
            } break;
            default: {
                onIdle();
            } break;
        }
    }

    private void onIdle() {
        mContainer.setVisibility(View.GONE);
        if (null != mContentView) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    private void onLoading() {
        mLayoutDesc.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        if (null != mContentView) {
            mContentView.setVisibility(View.GONE);
        }
    }

    private void onLoadingSuccess() {
        mContainer.setVisibility(View.GONE);
        if (null != mContentView) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, error() stores IMG_DEFAULT, so the error icon passed in here is shown.
     * error(R.drawable.x, …) shows x instead, and error(IMG_NULL, …) hides the image.
     */
    private void display(int defaultResId) {
        mLayoutDesc.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        if (null != mContentView) {
            mContentView.setVisibility(View.GONE);
        }

        switch (mImgResId) {
            case IMG_NULL: {
                mImg.setVisibility(View.GONE);
            } break;
            case IMG_DEFAULT: {
                mImg.setBackgroundResource(defaultResId);
                mImg.setVisibility(View.VISIBLE);
            } break;
            default: {
                mImg.setBackgroundResource(mImgResId);
                mImg.setVisibility(View.VISIBLE);
            } break;
        }


        // A null description hides the text view instead of showing blank text.
        if (null == mDesc) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }

        // A null button text hides the button, which also makes that stage's callback unreachable.
        if (null == mNavigatorDesc) {
            mBtnNavigator.setVisibility(View.GONE);
        } else {
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }

    public interface Callback {
        public void todoAfterEmpty();
        public void todoAfterError();
        public void todoAfterNetworkBlocked();
    }
}
