/*
 * Manages an overlay, inflated into a FrameLayout, that stands in for a content view while data
 * loads, when it is empty, when loading fails, or when the network is down. attach must run first,
 * because it inflates the overlay, finds its child views, adds it to the parent and sets the idle
 * state, and every other state call touches those views. The public methods store an optional
 * image, text and button label through configurate, then update records the state in mProgress and
 * shows either the spinner row, the message block or nothing. The content view is hidden whenever
 * the overlay is showing. A click on the message button goes to Callback according to the state
 * held at click time.
 */
package com.taltevo.android.oa.filemanager.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class SuperFileProgress {

    private Context mContext;

    private Callback mActionCallback;

    private Button mBtnNavigator;

    private TextView mTvProgressDes,mTvDesc;
    private ImageView mImg;
    private LinearLayout mLayoutDesc,mllProgress;
    private View mContentView;
    private View mView;

    /**
     * Holds one of the state constants below, not a percentage; the button handler and getProgress
     * both read it.
     */
    private int mProgress = 0;//进度
    private String mDesc;
    private String mNavigatorDesc;
    /**
     * Holds IMG_DEFAULT, IMG_NULL or a drawable resource id. It stays set between calls, and every
     * public method that leads to display sets it again through configurate.
     */
    private int mImgResId;

    public static final int IDLE = 0;//空闲状态
    public static final int LOADING = 1;//加载中
    public static final int LOADING_SUCCESS = 2;//加载成功
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3;//加载成功但是内容为空
    public static final int ERROR = 4;//加载失败
    public static final int NETWORK_BLOCKED = 5;//断网

    public static final int IMG_DEFAULT = -1;//图片,默认,根据状态显示不同的图片
    /**
     * 0 is never a valid resource id, so this sentinel cannot clash with a real drawable.
     */
    public static final int IMG_NULL = 0;//图片为空,不显示图片

    /**
     * @param context 上下文
     * @param callback 回调
     * */
    public SuperFileProgress(Context context, Callback callback){
        mContext = context;
        mActionCallback = callback;
    }

    /**
     * @param superView 进度条的包裹控件
     * @param contentView 进度条需要去影响的具体的内容控件
     * */
    public SuperFileProgress attach(FrameLayout superView, View contentView){
        // The layout is inflated without a parent, so the root's own layout_ attributes are
        // dropped; addView below then gives it FrameLayout's default match-parent size.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_super_file_progress, null);
        mLayoutDesc = (LinearLayout)mView.findViewById(R.id.layout_desc);
        mllProgress = (LinearLayout)mView.findViewById(R.id.ll_progress);
        mTvProgressDes = (TextView)mView.findViewById(R.id.tv_progress_desc);
        mImg = (ImageView)mView.findViewById(R.id.img);
        mTvDesc = (TextView)mView.findViewById(R.id.tv_desc);
        mBtnNavigator = (Button)mView.findViewById(R.id.btn_navigator);
        // This runs before mContentView is assigned, so the first idle call only hides the overlay
        // and leaves the content view's visibility as it was.
        update(IDLE);//设置默认状态
        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The state is read at click time, so a click in IDLE, LOADING or LOADING_SUCCESS
                // does nothing. The callback given to the constructor must be non-null for the
                // other three states.
                switch (mProgress){
                    case LOADING_SUCCESS_BUT_EMPTY:
                        mActionCallback.todoAfterEmpty();
                        break;
                    case ERROR:
                        mActionCallback.todoAfterError();
                        break;
                    case NETWORK_BLOCKED:
                        mActionCallback.todoAfterNetworkBlocked();
                        break;
                }
            }
        });

        mContentView = contentView;
        // FrameLayout draws later children on top, so the overlay covers earlier siblings. Call
        // attach only once: a second call inflates and adds another overlay, and the fields then
        // point only at the new one.
        superView.addView(getView());

        return this;
    }

    public View getView(){
        return mView;
    }

    public int getProgress(){
        return mProgress;
    }

    // ------------ 供外部调用的api ------------

    public void loading(){
        update(LOADING);
    }
    /**
     * Sets mProgress directly instead of going through update, so that the tip reaches onLoading.
     * A null or empty tip hides the tip text, just as loading() does.
     */
    public void loading(String tip){
        mProgress = LOADING;
        onLoading(tip);
    }
    public void loadingSuccess(){
        update(LOADING_SUCCESS);
    }
    public void loadingSuccessButEmpty(){
        // The null button label hides the button, so the default empty state shows only the empty
        // icon and its text.
        configurate(IMG_DEFAULT, "暂无内容", null).update(LOADING_SUCCESS_BUT_EMPTY);
    }
    public void loadingSuccessButEmpty(int imgResId, String desc, String navigatorDesc){
        configurate(imgResId, desc, navigatorDesc).update(LOADING_SUCCESS_BUT_EMPTY);
    }
    public void error(){
        configurate(IMG_DEFAULT, "出错了", null).update(ERROR);
    }
    public void error(int imgResId, String desc, String navigatorDesc){
        configurate(imgResId, desc, navigatorDesc).update(ERROR);
    }
    public void networkblocked(){
        configurate(IMG_DEFAULT, mContext.getString(R.string.no_network_dialog), "再试一次").update(NETWORK_BLOCKED);
    }
    public void networkblocked(int imgResId, String desc, String navigatorDesc){
        configurate(imgResId, desc, navigatorDesc).update(NETWORK_BLOCKED);
    }

    /** 配置参数 */
    private SuperFileProgress configurate(int imgResId, String desc, String navigatorDesc){
        mImgResId = imgResId;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    // ------------ 内部核心方法 ------------

    private void update(int progress){
        mProgress = progress;
        switch (mProgress){
            case IDLE:
                onIdle();
                break;
            case LOADING:
                onLoading();
                break;
            case LOADING_SUCCESS:
                onLoadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                display(R.drawable.uikit_blankpage_empty_icon);
                break;
            case ERROR:
                display(R.drawable.uikit_blankpage_error_interface_icon);
                break;
            case NETWORK_BLOCKED:
                display(R.drawable.uikit_blankpage_no_wifi_icon);
                break;
            // An unknown value falls back to idle, but mProgress keeps that value, and getProgress
            // returns it.
            default:
                onIdle();
                break;
        }
    }
    private void onIdle(){
        mView.setVisibility(View.GONE);
        if(mContentView != null){
            mContentView.setVisibility(View.VISIBLE);
        }
    }
    private void onLoading(){
        onLoading(null);
    }
    private void onLoading(String tip){
        mLayoutDesc.setVisibility(View.GONE);
        mllProgress.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(tip)){
            mTvProgressDes.setText("");
            mTvProgressDes.setVisibility(View.GONE);
        } else {
            mTvProgressDes.setText(tip);
            mTvProgressDes.setVisibility(View.VISIBLE);
        }

        if(mContentView != null){
            mContentView.setVisibility(View.GONE);
        }
    }
    private void onLoadingSuccess(){
        mView.setVisibility(View.GONE);
        if(mContentView != null){
            mContentView.setVisibility(View.VISIBLE);
        }
    }
    private void display(int defaultImgResId){
        mLayoutDesc.setVisibility(View.VISIBLE);
        mllProgress.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);

        if(mContentView != null){
            mContentView.setVisibility(View.GONE);
        }
        // Example: error() stores IMG_DEFAULT, its error text and a null label, then calls display
        // with the error icon. That icon becomes the image background, the text shows and the
        // button hides. The image is set with setBackgroundResource, not as the ImageView's
        // source.
        switch (mImgResId){
            case IMG_DEFAULT:
                mImg.setBackgroundResource(defaultImgResId);
                mImg.setVisibility(View.VISIBLE);
                break;
            case IMG_NULL:
                mImg.setVisibility(View.GONE);
                break;
            default:
                mImg.setBackgroundResource(mImgResId);
                mImg.setVisibility(View.VISIBLE);
                break;
        }
        if(mDesc == null){
            mTvDesc.setVisibility(View.GONE);
        }else{
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if(mNavigatorDesc == null){
            mBtnNavigator.setVisibility(View.GONE);
        }else{
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }

    public static interface Callback {
        /** when loading empty */
        public void todoAfterEmpty();
        /** when loading error */
        public void todoAfterError();
        /** when network blocked */
        public void todoAfterNetworkBlocked();
    }
}
