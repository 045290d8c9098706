/*
 * Manages a loading, empty, error or no-network overlay that sits in a FrameLayout beside a
 * content view and switches visibility between the two. attach inflates the overlay, wires its
 * navigator button and adds it to the parent; it must run before any state method, because update
 * and its helpers use the inflated views. Each public state method stores image, description and
 * button text through configurate, then update records the state in mProgress and lays out the
 * views. The navigator button reads mProgress at click time to choose which Callback method to
 * run.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class Progress {
    /**
     * Image markers for configurate: IMG_DEFAULT uses the state's built-in drawable and IMG_NULL
     * hides the image; any other value is used as a drawable resource id.
     */
    public static final int IMG_DEFAULT = -1;
    public static final int IMG_NULL = 0;

    /**
     * State codes stored in mProgress and dispatched by both update and the navigator button.
     */
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_SUCCESS = 2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5;

    /**
     * Starts at IDLE, whose value is 0.
     */
    private int mProgress = 0;
    private int mImgResId;
    private String mDesc;
    private String mNavigatorDesc;
    private Context mContext;
    private Callback mActionCallback;
    private View mContentView;

    private View mView;
    private ProgressBar mProgressBar;
    private LinearLayout mLayoutDesc;
    private ImageView mImg;
    private TextView mTvDesc;
    private Button mBtnNavigator;

    public Progress(Context context, Callback actionCallback) {
        mContext = context;
        mActionCallback = actionCallback;
    }

    public Progress attach(FrameLayout parent, View contentView) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_progress, null);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        mLayoutDesc = (LinearLayout) mView.findViewById(R.id.layout_desc);
        mImg = (ImageView) mView.findViewById(R.id.img);
        mTvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        mBtnNavigator = (Button) mView.findViewById(R.id.btn_navigator);

        // Hides the overlay at once; mContentView is not assigned yet at this point, so the
        // content view's visibility is left as it was.
        update(IDLE);

        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the three result states can trigger a callback; with a null callback the
                // button does nothing.
                switch (mProgress){
                    case LOADING_SUCCESS_BUT_EMPTY:
                        if(mActionCallback != null){
                            mActionCallback.todoAfterEmpty();
                        }
                        break;
                    case ERROR:
                        if(mActionCallback != null){
                            mActionCallback.todoAfterError();
                        }
                        break;
                    case Progress.NETWORK_BLOCKED:
                        if(mActionCallback != null){
                            mActionCallback.todoAfterNetworkBlocked();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mContentView = contentView;
        // The overlay is added last, so the FrameLayout draws it above the children added before
        // it.
        parent.addView(getView());
        return this;
    }

    public View getView(){
        return mView;
    }

    public int getProgress(){
        return mProgress;
    }

    public void loading(){
        update(LOADING);
    }

    public void loadingSuccess(){
        update(LOADING_SUCCESS);
    }

    public void loadingSuccessButEmpty(){
        // The default empty page uses the built-in image, fixed text and a null button label, so
        // no button shows.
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

    /**
     * Every public path that reaches display calls this first, so text and images from an earlier
     * state never carry over into a new one.
     */
    private Progress configurate(int imgResId, String desc, String navigatorDesc){
        mImgResId = imgResId;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    /**
     * An unknown code falls back to the idle layout but is still stored in mProgress.
     */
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
                // Each result state passes its default drawable; display uses it only when
                // mImgResId is IMG_DEFAULT.
                display(R.drawable.uikit_blankpage_empty_icon);
                break;
            case ERROR:
                display(R.drawable.uikit_blankpage_error_interface_icon);
                break;
            case NETWORK_BLOCKED:
                display(R.drawable.uikit_blankpage_no_wifi_icon);
                break;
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

    /**
     * Loading shows only the spinner, hiding the description block and the content.
     */
    private void onLoading(){
        mLayoutDesc.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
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

    private void display(int resId){
        mLayoutDesc.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        if(mContentView != null){
            mContentView.setVisibility(View.GONE);
        }


        // Example: error(IMG_NULL, "x", null) hides the image, shows "x" and hides the button,
        // while error() shows the built-in error drawable.
        switch (mImgResId){
            case IMG_NULL:
                mImg.setVisibility(View.GONE);
                break;
            case IMG_DEFAULT:
                mImg.setBackgroundResource(resId);
                mImg.setVisibility(View.VISIBLE);
                break;
            default:
                mImg.setBackgroundResource(mImgResId);
                mImg.setVisibility(View.VISIBLE);
                break;
        }

        // A null description hides the text view instead of showing empty text.
        if(mDesc == null){
            mTvDesc.setVisibility(View.GONE);
        }else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }

        if(mNavigatorDesc == null){
            mBtnNavigator.setVisibility(View.GONE);
        }else {
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Actions for the navigator button, one for each result state that can show it.
     */
    public interface Callback{
        void todoAfterNetworkBlocked();
        void todoAfterEmpty();
        void todoAfterError();
    }
}
