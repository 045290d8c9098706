/*
 * Shows a loading spinner, a status panel (image, title, description and action button) or the
 * caller's own content inside one parent layout, and animates the switch between them. A caller
 * builds it with a theme, calls attach to inflate the overlay and add it to the parent, then calls
 * a public state method such as loading, error or loadingSuccess. Each state method stores the
 * panel data through configurate and then calls update, which records the state and hands off to
 * onLoading, display, onLoadingSuccess or onIdle. These share showProgress, mProgress,
 * mOldProgress and isLastLoad to decide whether a change is animated or whether views are just
 * hidden. attach must run before any state method, because update and its helpers use the views
 * that attach looks up.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 控制载入视图
 * 使用说明：
 * activity中，用FrameLayout或RelativeLayout或LinearLayout包裹目标视图UI，构造本类并调用attach()，其中第三个参数为隐藏目标视图后的visibility，
 * load视图将会覆盖在其之上，调用loading()后，设置为loading状态，调用loadingSuccess()载入完成，调用networkblocked()载入失败
 * Fragment中，如果fragment实现View，在onCreateView方法中，构造本类，然后onViewCreated或以后方法中调用loading()
 */
public class UiProgress {
    /**
     * Theme codes for the constructor. THEME_BLACK swaps in dark colors, dark blank-page images
     * and the white spinner animation. Any other value keeps the light defaults set on the fields
     * below.
     */
    public static final int THEME_WHITE = 0;
    public static final int THEME_BLACK = 1;

    /**
     * State codes stored in mProgress. update switches on them, and any code it does not match
     * falls to onIdle.
     */
    public static final int IDLE = 0; // 静止状态,表示载入视图不会显示
    public static final int LOADING = 1;
    public static final int LOADING_SUCCESS = 2; // 载入完成
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3; // 载入完成,但无数据
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5; // 网络堵塞,超时等
    public static final int NETWORK_NO = 6;
    public static final int TO_BE_CONTINUED = 7;  // 暂未开通或敬请期待
    public static final int UPDATE_VERSION = 8;
    public static final int API_ERROR = 9;
    public static final int NO_PERMISSION = 10; // 没有权限

    /**
     * Image selectors read by loadViewStatus. IMG_DEFAULT uses the image that update passes for
     * the state, IMG_NULL hides the image, and any other value is used as a drawable resource id.
     */
    public static final int IMG_DEFAULT = -1; // 默认图标
    public static final int IMG_NULL = 0; // 无图标

    /**
     * Same value, -1, that attach checks to leave the content view's visibility unchanged.
     */
    public static final int VISIBILITY_DEFAULT = -1; // 默认隐藏时的visibility

    public Context mContext;
    public View mView;
    /**
     * mProgress is set at the start of update and read by the button listener when clicked.
     * mOldProgress is set only after the dispatch, so during a transition it still holds the
     * previous state. startViewAnimation compares the two.
     */
    public int mProgress = 0;
    public int mOldProgress = 0;

    /**
     * Set by configurate and applied by loadViewStatus. A title, description or button text that
     * Utils.isEmpty reports as empty hides its view.
     */
    public int mImgResId;
    public String mTitle;
    public String mDesc;
    public String mNavigatorDesc;

    public TextView mTvTitle;
    public LottieAnimationView mIvLoad;
    public LinearLayout mLltLoad, mLayoutDesc;
    public ImageView mImg;
    public TextView mTvDesc;
    public Button mBtnNavigator;
    /**
     * Caller's content view, or null. When it is null, transitions hide or show the overlay and
     * its parts directly instead of animating between overlay and content.
     */
    public View mContentView;
    public View mFltRoot;
    /**
     * May be null. In that case a button click calls nothing, and for the network states it does
     * not even return to loading.
     */
    public Callback mActionCallback;

    /**
     * 在drawable文件下，有相应的resId图片，才能调用
     */
    public int THEME_COLOR = R.color.sdk_color_003;// 背景色
    /**
     * Resource ids for the light theme. initTheme overwrites them for THEME_BLACK, and
     * setThemeColor can replace THEME_COLOR later.
     */
    public int THEME_TEXT_COLOR = R.color.sdk_color_gray_dark;
    public int IMAGE_404 = R.drawable.uikit_blankpage_error_interface_icon;
    public int IMAGE_COMINGSOON = R.drawable.uikit_blankpage_coming_soon_icon;
    public int IMAGE_DELETED = R.drawable.blankpage_deleted_default_light;
    public int IMAGE_EMPTY = R.drawable.uikit_blankpage_empty_icon;
    public int IMAGE_NETWORK_ERROR = R.drawable.uikit_blankpage_no_wifi_icon;
    public int IMAGE_NO_PERMISSION = R.drawable.uikit_blankpage_only_inside_icon;
    public int IMAGE_UPDATE = R.drawable.blankpage_update_light;
    public int IMAGE_API_ERROR = R.drawable.blankpage_api_error_light;
    public int THEME_LOAD = R.raw.cycle_big_black;
    /**
     * True until the first animated transition in startViewAnimation. While true, that transition
     * hides views at once instead of animating them out, and update forces mFltRoot visible on
     * every call.
     */
    public Boolean isLastLoad = true;

    public Animation mAnimationOut;
    public Animation mAnimationIn;
    /**
     * True while the overlay shows the spinner or a status panel. onLoading and display use it to
     * tell whether the content is already covered, so that they only need to switch between
     * spinner and panel.
     */
    public boolean showProgress = false;

    public UiProgress(Context context, Callback callback) {
        this(context, THEME_WHITE, callback);
    }

    /**
     * Loads the two animations once; every transition reuses them. The theme is applied before
     * attach so that attach picks up the themed colors and spinner.
     */
    public UiProgress(Context context, int theme, Callback callback) {
        mContext = context;
        mActionCallback = callback;
        // mAnimationOut is one shared object. Each startViewAnimation call replaces its listener,
        // so only the views from the latest call are hidden when it ends.
        mAnimationOut = AnimationUtils.loadAnimation(context, R.anim.view_load_out);
        mAnimationIn = AnimationUtils.loadAnimation(context, R.anim.view_load_in);
        initTheme(theme);
    }

    /**
     * 初始化主题
     */
    private void initTheme(int theme) {
        switch (theme) {
            case THEME_WHITE:
                break;
            case THEME_BLACK:
                THEME_COLOR = R.color.sdk_color_155;
                THEME_TEXT_COLOR = R.color.sdk_color_gray_dark;
                THEME_LOAD = R.raw.cycle_big_white;

                IMAGE_404 = R.drawable.uikit_blankpage_error_interface_dark;
                IMAGE_COMINGSOON = R.drawable.uikit_blankpage_coming_soon_dark;
                IMAGE_DELETED = R.drawable.blankpage_deleted_default_dark;
                IMAGE_EMPTY = R.drawable.uikit_blankpage_empty_dark;
                IMAGE_NETWORK_ERROR = R.drawable.uikit_blankpage_no_wifi_dark;
                IMAGE_NO_PERMISSION = R.drawable.uikit_blankpage_only_inside_dark;
                IMAGE_UPDATE = R.drawable.blankpage_update_dark;
                IMAGE_API_ERROR = R.drawable.blankpage_api_error_dark;

                break;
            default:
                break;
        }
    }

    /***
     * 设置布局层次
     * @param parentView 父布局
     */
    public UiProgress attach(ViewGroup parentView, View contentView) {
        // Passes -1 so the content view keeps its current visibility.
        attach(parentView, contentView, -1);
        return this;
    }

    /***
     * 设置布局层次
     * @param parentView 父布局
     * @param visibility 隐藏目标视图后的visibility
     */
    public UiProgress attach(ViewGroup parentView, View contentView, int visibility) {
        // Inflated without a root, so the overlay gets its layout params from addView below. For a
        // LinearLayout parent they are then replaced.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_progress_ui, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mLltLoad = (LinearLayout) mView.findViewById(R.id.llt_progress_load);
        mIvLoad = (LottieAnimationView) mView.findViewById(R.id.iv_progress_load);
        mLayoutDesc = (LinearLayout) mView.findViewById(R.id.layout_desc);
        mImg = (ImageView) mView.findViewById(R.id.img);
        mTvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        mBtnNavigator = (Button) mView.findViewById(R.id.btn_navigator);
        mFltRoot = mView.findViewById(R.id.flt_root);
        // Theme colors are applied here once. A setThemeColor call made before attach changes only
        // the field, and this line then uses it.
        mFltRoot.setBackgroundResource(THEME_COLOR);
        mLltLoad.setBackgroundResource(THEME_COLOR);
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, THEME_TEXT_COLOR));
        mTvDesc.setTextColor(ContextCompat.getColor(mContext, THEME_TEXT_COLOR));
        mIvLoad.setAnimation(THEME_LOAD);
        if (contentView != null) {
            // -1 leaves visibility alone. Any other value, for example View.GONE, is applied to
            // the content right away.
            if (visibility != -1) {
                contentView.setVisibility(visibility);
            }
            mContentView = contentView;
        }
        // Reads mProgress at click time, not at attach time. States not listed here
        // (TO_BE_CONTINUED, UPDATE_VERSION, NO_PERMISSION) do nothing, and their state methods
        // pass null or empty button text, so the button is hidden for them anyway.
        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (mProgress) {
                    case NETWORK_BLOCKED:
                    case NETWORK_NO:
                        if (mActionCallback != null) {
                            // Switches to the spinner before the callback, so a retry started
                            // there runs while loading is shown.
                            loading();
                            mActionCallback.todoAfterNetworkBlocked();
                        }
                        break;
                    case ERROR:
                    case API_ERROR:
                        if (mActionCallback != null) {
                            mActionCallback.todoAfterError();
                        }
                        break;
                    case LOADING_SUCCESS_BUT_EMPTY:
                        if (mActionCallback != null) {
                            mActionCallback.todoAfterEmpty();
                        }
                        break;
                }
            }
        });

        // Added as the last child, so in a FrameLayout or RelativeLayout parent the overlay draws
        // above the views added earlier.
        parentView.addView(getView());
        setLinearLayoutParams(parentView);
        return this;
    }

    /***
     * 重置LinearLayout布局大小
     * @param parentView 父布局
     */
    private void setLinearLayoutParams(ViewGroup parentView) {
        // Only a LinearLayout parent gets match-parent, centered params. Other parents keep the
        // params that addView gave.
        if (parentView instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            mView.setLayoutParams(params);
        }
    }

    /***
     * 重置顶部边距
     * @param view 需要避开的 view
     */
    public void setTopMargin(View view) {
        // Deferred with post so that it runs after layout, when view.getHeight() is set. For
        // example, a 56px bar gives a 56px top margin.
        mView.post(new Runnable() {
            @Override
            public void run() {
                setTopMargin(view.getHeight());
            }
        });
    }

    /***
     * 重置顶部边距
     * @param topMargin 顶部边距
     */
    public void setTopMargin(int topMargin) {
        // The cast needs the overlay's params to be MarginLayoutParams, and attach must have run
        // so that mView is not null.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mView.setLayoutParams(layoutParams);
    }

    /***
     * 进入载入状态
     */
    public void loading() {
        update(LOADING);
    }

    /***
     * 完成载入，隐藏loading视图
     */
    public void loadingSuccess() {
        // Clears image and texts (IMG_NULL and empty strings), so loadViewStatus hides every part
        // of the panel while the overlay goes away.
        configurate(IMG_NULL, "", "", "").update(LOADING_SUCCESS);
    }

    /***
     * 载入完成后，无数据
     */
    public void loadingSuccessButEmpty() {
        loadingSuccessButEmpty(IMG_DEFAULT,
                mContext.getString(R.string.empty_hint_text), null
        );
    }

    /***
     * 载入完成后，无数据
     * @param desc 描述文字
     */
    public void loadingSuccessButEmpty(String desc) {
        loadingSuccessButEmpty(IMG_DEFAULT, desc, null);
    }

    public void loadingSuccessButEmpty(int imgResId, String desc, String navigatorDesc) {
        loadingSuccessButEmpty(imgResId, "", desc, navigatorDesc);
    }

    public void loadingSuccessButEmpty(int imgResId, String title, String desc, String navigatorDesc) {
        configurate(imgResId, title, desc, navigatorDesc).update(LOADING_SUCCESS_BUT_EMPTY);
    }

    /***
     * 数据载入失败
     */
    public void error() {
        error(mContext.getString(R.string.load_page_error));
    }

    public void error(String desc) {
        error(IMG_DEFAULT, desc, null);
    }

    public void error(int imgResId, String desc, String navigatorDesc) {
        error(imgResId, "", desc, navigatorDesc);
    }

    public void error(int imgResId, String title, String desc, String navigatorDesc) {
        configurate(imgResId, title, desc, navigatorDesc).update(ERROR);
    }

    /**
     * 该页面暂未开放或敬请期待
     */
    public void toBeContinued() {
        configurate(IMG_DEFAULT,
                "",
                mContext.getString(R.string.hint_to_be_continued),
                null
        ).update(TO_BE_CONTINUED);
    }

    /**
     * 请更新客户端版本
     */
    public void updateVersion() {
        configurate(IMG_DEFAULT,
                "",
                mContext.getString(R.string.hint_update_version),
                null
        ).update(UPDATE_VERSION);
    }

    /**
     *  API错误、业务异常，
     */
    public void apiError() {
        configurate(IMG_DEFAULT,
                "",
                mContext.getString(R.string.hint_api_error),
                mContext.getString(R.string.button_retry)
        ).update(API_ERROR);
    }

    /**
     * 网络堵塞
     */
    public void networkblocked() {
        networkblocked(IMG_DEFAULT,
                mContext.getString(R.string.load_overtime_network),
                mContext.getString(R.string.button_retry)
        );
    }

    /**
     * errorCode is formatted into the string resource, so the message carries the code.
     */
    public void networkblocked(int errorCode) {
        networkblocked(IMG_DEFAULT,
                mContext.getString(R.string.load_overtime_network_errcode, errorCode),
                mContext.getString(R.string.button_retry)
        );
    }

    public void networkblocked(int imgResId, String desc, String navigatorDesc) {
        networkblocked(imgResId,"",desc,navigatorDesc);
    }
    /**
     * 网络堵塞
     */
    public void networkblocked(int imgResId, String title, String desc, String navigatorDesc) {
        configurate(imgResId, title, desc, navigatorDesc).update(NETWORK_BLOCKED);
    }



    /**
     * 没有网络
     */
    public void networkNo() {
        networkNo(IMG_DEFAULT,
                "",
                mContext.getString(R.string.load_no_network),
                mContext.getString(R.string.button_retry)
        );
    }
    public void networkNo(String title) {
        networkNo(IMG_DEFAULT,
                title,
                mContext.getString(R.string.load_no_network),
                mContext.getString(R.string.button_retry)
        );
    }

    /***
     * 没有权限
     */
    public void noPermission(String desc) {
        // Empty button text hides the button, and the click listener has no case for
        // NO_PERMISSION.
        configurate(IMG_DEFAULT,
                "",
                desc,
                ""
        ).update(NO_PERMISSION);
    }

    public void networkNo(int imgResId, String title, String desc, String navigatorDesc) {
        configurate(imgResId, title, desc, navigatorDesc).update(NETWORK_NO);
    }

    /***
     * 获取主view
     */
    public View getView() {
        return mView;
    }

    public int getProgress() {
        return mProgress;
    }

    /***
     * 设置主题颜色
     */
    public void setThemeColor(int color) {
        // Expects a color resource id, not an ARGB value, since it goes to setBackgroundResource.
        // The null checks make it safe before attach; in that case attach uses the new value.
        THEME_COLOR = color;
        if (null != mFltRoot) {
            mFltRoot.setBackgroundResource(THEME_COLOR);
        }
        if (null != mLltLoad) {
            mLltLoad.setBackgroundResource(THEME_COLOR);
        }
    }

    /***
     * 配置各个视图数据
     * @param imgResId 加载图标
     * @param title 标题
     * @param desc 描述文字
     * @param navigatorDesc 按钮文字
     */
    private UiProgress configurate(int imgResId, String title, String desc, String navigatorDesc) {
        // Only stores values; nothing is shown until update reaches loadViewStatus. It returns
        // this so that the state methods can chain update.
        mImgResId = imgResId;
        mTitle = title;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    /***
     * 加载各个视图
     */
    private void loadViewStatus(int defaultImgResId) {

        // For example, error() stores IMG_DEFAULT and display(IMAGE_404) passes that default, so
        // the 404 image shows. loadingSuccess stores IMG_NULL, so the image is hidden even though
        // onLoadingSuccess passes IMG_DEFAULT.
        if (mImgResId != IMG_DEFAULT) {
            if (mImgResId == IMG_NULL) {
                mImg.setVisibility(View.GONE);
            } else {
                mImg.setImageResource(mImgResId);
                mImg.setVisibility(View.VISIBLE);
            }
        } else {
            mImg.setImageResource(defaultImgResId);
            mImg.setVisibility(View.VISIBLE);
        }


        if (Utils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        if (Utils.isEmpty(mDesc)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (Utils.isEmpty(mNavigatorDesc)) {
            mBtnNavigator.setVisibility(View.GONE);
        } else {
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 更新视图状态
     * @param progress
     */
    private void update(int progress) {
        // Set before the dispatch so that startViewAnimation sees the new state against the old
        // one in mOldProgress.
        mProgress = progress;
        // 重置为默认
        if (isLastLoad) {
            mFltRoot.setVisibility(View.VISIBLE);
        }

        switch (progress) {
            case IDLE:
                onIdle();
                break;
            case LOADING: // 载入状态
                onLoading();
                break;
            case NETWORK_BLOCKED:
                display(IMAGE_NETWORK_ERROR);
                break;
            case ERROR:
                display(IMAGE_404);
                break;
            case LOADING_SUCCESS:
                onLoadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                display(IMAGE_EMPTY);
                break;
            case TO_BE_CONTINUED:
                display(IMAGE_COMINGSOON);
                break;
            case NETWORK_NO:
                display(IMAGE_NETWORK_ERROR);
                break;
            case UPDATE_VERSION:
                display(IMAGE_UPDATE);
                break;
            case API_ERROR:
                display(IMAGE_API_ERROR);
                break;
            case NO_PERMISSION:
                display(IMAGE_NO_PERMISSION);
                break;
            default:
                onIdle();
                break;
        }
        mOldProgress = progress;
    }

    /***
     * 进入载入状态
     */
    private void onLoading() {
        // Three paths. If a panel is already up, the content is hidden and the panel slides out
        // for the spinner. If nothing is up and there is content, the whole overlay animates in
        // over the content, hiding content and panel. With no content, the panel is simply hidden.
        mLltLoad.setVisibility(View.VISIBLE);

        mView.setVisibility(View.VISIBLE);
        mIvLoad.playAnimation();
        if (showProgress) {
            if (null != mContentView) {
                mContentView.setVisibility(View.GONE);
            }
            if (mLayoutDesc.getVisibility() == View.VISIBLE) {
                startViewAnimation(mLltLoad, mLayoutDesc);
            }
        } else {
            if (null != mContentView) {
                startViewAnimation(mView, mContentView, mLayoutDesc);
            } else {
                mLayoutDesc.setVisibility(View.GONE);
            }
        }
        // Set last so that the next state call knows the overlay is already covering the content.
        showProgress = true;
    }

    /**
     * When the state has not changed (for example, loading called twice), it hides the views at
     * once with no animation. On the first animated change, isLastLoad makes it hide them at once
     * as well. Otherwise it plays the out-animation and the listener hides them when it ends.
     * animateView gets the in-animation in both of the last two cases.
     */
    private void startViewAnimation(View animateView, View hideView, View hideView1) {
        if (mOldProgress == mProgress) {
            hideView.setVisibility(View.GONE);
            if (hideView1 != null)
                hideView1.setVisibility(View.GONE);
            return;
        }
        if (isLastLoad) {
            isLastLoad = false;
            hideView.setVisibility(View.GONE);
            if (hideView1 != null)
                hideView1.setVisibility(View.GONE);
        } else {
            hideView.startAnimation(mAnimationOut);
            if (hideView1 != null) {
                hideView1.startAnimation(mAnimationOut);
            }
        }
        animateView.startAnimation(mAnimationIn);
        // Replaces any listener from an earlier call on the shared animation. If the first-change
        // branch ran, the views are already hidden and this only repeats that.
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                hideView.setVisibility(View.GONE);
                if (hideView1 != null)
                    hideView1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startViewAnimation(View animateView, View hideView) {
        startViewAnimation(animateView, hideView, null);
    }

    /***
     * 进入载入完成状态
     */
    private void onLoadingSuccess() {
        // Applies the cleared panel data so that the image, texts and button are hidden, and stops
        // the spinner. The content is made visible before it animates in, while the overlay and
        // spinner are hidden.
        loadViewStatus(IMG_DEFAULT);
        mIvLoad.cancelAnimation();
        if (null != mContentView) {
            mContentView.setVisibility(View.VISIBLE);
            startViewAnimation(mContentView, mView, mLltLoad);
        } else {
            mView.setVisibility(View.GONE);
            mLltLoad.setVisibility(View.GONE);
        }
        showProgress = false;
    }

    /***
     * 进入载入失败状态
     *
     * @param resId 错误时加载的图片
     */
    private void display(int resId) {
        // Mirrors onLoading with the roles swapped: the panel is shown and the spinner is hidden
        // or animated out. loadViewStatus runs after the transition and uses resId unless the
        // caller gave its own image.
        mLayoutDesc.setVisibility(View.VISIBLE);
        mIvLoad.cancelAnimation();
        mView.setVisibility(View.VISIBLE);
        if (showProgress) {
            if (null != mContentView) {
                mContentView.setVisibility(View.GONE);
            }
            if (mLltLoad.getVisibility() == View.VISIBLE) {
                startViewAnimation(mLayoutDesc, mLltLoad);
            }
        } else {
            if (null != mContentView) {
                startViewAnimation(mView, mContentView, mLltLoad);
            } else {
                mLltLoad.setVisibility(View.GONE);
            }
        }
        loadViewStatus(resId);
        showProgress = true;
    }

    /**
     * Reached for IDLE or any unmatched code. It shows the content and animates the overlay away,
     * or just hides the overlay when there is no content.
     */
    private void onIdle() {
        if (null != mContentView) {
            mContentView.setVisibility(View.VISIBLE);
            startViewAnimation(mContentView, mView);
        } else {
            mView.setVisibility(View.GONE);
        }
        showProgress = false;
    }

    /**
     * Does nothing before attach, since mLayoutDesc is still null. The cast needs the panel's
     * params to be MarginLayoutParams.
     */
    public void setDescMarginBottom(int bottomMargin) {
        if (mLayoutDesc != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutDesc.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mLayoutDesc.setLayoutParams(params);
        }
    }

    /**
     * Does nothing before attach. It moves the spinner by its bottom margin, for example 100px, to
     * lift it above the center.
     */
    public void setLoadingMarginBottom(int marginBottom) {
        if (mIvLoad != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvLoad.getLayoutParams();
            params.bottomMargin = marginBottom;
            mIvLoad.setLayoutParams(params);
        }
    }


    /***
     * 状态回调
     */
    public interface Callback {
        /**
         * Which method runs depends on mProgress at the moment the button is clicked; see the
         * listener set in attach.
         */
        void todoAfterNetworkBlocked();

        void todoAfterEmpty();

        void todoAfterError();

    }

}
