/*
 * Base class for launchpad group views. It owns a FrameLayout root holding a vertical content
 * LinearLayout, which receives the subclass's newView, and a LoadingIndicatorView layered above
 * it. bindData stores the group data, then calls getView, which creates the view once and
 * registers it with EventBus, and finally calls the subclass's bindView. updateStatus turns each
 * load state into visibility settings for the root, the content and the indicator, and tells the
 * OnDataLoadListener. EventBus update events and the indicator's retry both end in updateData,
 * which subclasses override to reload.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.modual.launchpad.view.LoadingIndicatorView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LaunchPadBaseView implements LoadingIndicatorView.OnRetryListener {

    /**
     * Load states as source-only int constants, so status values are plain ints that are checked
     * by lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.IDLE, Status.LOADING, Status.LOAD_FINISHED, Status.LOAD_FAILED, Status.EMPTY})
    public @interface Status {
        int IDLE = 0; //成员变量默认值0，防止未经初始化，就直接调用updateStatus()
        int LOADING = 1;
        int LOAD_FINISHED = 2;
        int LOAD_FAILED = 3;
        int EMPTY = 4;
    }

    public LaunchPadBaseView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mRequestHandler = requestHandler;
        // The content layout spans the root's width and wraps its height (-1 is MATCH_PARENT, -2
        // is WRAP_CONTENT).
        mRoot = new FrameLayout(context);
        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mContentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));
        mRoot.addView(mContentLayout, new FrameLayout.LayoutParams(-1, -2));
        mHandler = handler;
    }

    protected LayoutInflater mLayoutInflater;
    protected FrameLayout mRoot;
    protected LinearLayout mContentLayout;
    protected FragmentActivity mContext;
    protected int mCurrentStatus;
    protected View mView; //用来存放每一个item的View
    protected RequestHandler mRequestHandler;
    protected ItemGroupDTO mItemGroup;
    protected Long mLayoutId;
    protected int mLaunchPadType;
    protected LaunchPadTitleViewController mLaunchPadTitleViewController;
    protected LaunchPadMoreAction mLaunchPadMoreAction;
    /**
     * Tags used to find and replace an earlier title or footer view in the content layout.
     */
    private String mTitleViewTag = "title_view";
    private String mFooterViewTag = "footer_view";
    private OnVisibilityChangedListener mOnVisibilityChangedListener;
    protected OnDataLoadListener mOnDataLoadListener;
    protected boolean mHiddenInitial = false; //是否默认隐藏
    /**
     * When true, an EMPTY status hides the whole root instead of showing empty content.
     */
    protected boolean mHiddenInEmpty = true;
    protected LoadingIndicatorView mLoadingIndicatorView;
    protected Handler mHandler;

    public abstract View newView(); //创建item的view

    public abstract void bindView(); //绑定item view的数据

    /**
     * Runs on the main thread. An event with no groupId refreshes every view, and otherwise only
     * the view whose group id matches reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchpadUpdateEvent(StandardLaunchpadUpdateEvent event){
        if(event == null || event.groupId == null){
            updateData();
            return;
        }

        if(mItemGroup.getGroupId() == null || event.groupId == null){
            return;
        }

        // Compares with longValue because == on two Long objects compares references.
        if(mItemGroup.getGroupId().longValue() != event.groupId.longValue()){
            return;
        }

        updateData();
    }

    public void updateData(){

    }

    public void cancelUpdateData(){

    }

    public void onDestroy(){
        cancelUpdateData();
        // Stops event delivery; nulling mView makes a later getView build the view again.
        EventBus.getDefault().unregister(this);
        mView = null;
    }

    public View getView(){
        // Creates the view and registers with EventBus only once per mView, and applies the
        // initial hidden state.
        if(mView == null){
            mView = newView();
            EventBus.clearCaches();
            EventBus.getDefault().register(this);
            mContentLayout.addView(mView);
            if(mHiddenInitial){
                hide();
            } else {
                show();
            }
        }
        // Added after the content, so the indicator is drawn above it in the FrameLayout.
        if(mLoadingIndicatorView == null){
            mLoadingIndicatorView = new LoadingIndicatorView(mContext);
            mLoadingIndicatorView.setOnRetryListener(this);
            mRoot.addView(mLoadingIndicatorView.getView());
        }
        // Callers get the root that wraps the content and the indicator, not mView.
        return mRoot;
    }

    public void bindData(int launchPadType, Long layoutId, ItemGroupDTO groupDTO){
        // The fields must be set before getView and bindView, since the subclass's bindView reads
        // them.
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mItemGroup = groupDTO;
        getView();
        bindView();
    }

    protected void configAndShowTitleView(LaunchpadTitleView.OnMoreClickListener listener){
        mLaunchPadTitleViewController = new LaunchPadTitleViewController(mItemGroup);
        mLaunchPadTitleViewController.setOnClickListener(new LaunchPadTitleViewController.OnClickListener() {
            @Override
            public void onViewMoreClicked() {
                listener.onMoreClicked();
            }
        });

        View title = mLaunchPadTitleViewController.getTitleView();
        if(title != null){
            title.setTag(mTitleViewTag);
            // Removes any earlier title first so that repeated calls leave one title at the top
            // and one footer at the bottom.
            mContentLayout.removeView(mContentLayout.findViewWithTag(mTitleViewTag));
            mContentLayout.addView(title, 0);
        }

        View footer = mLaunchPadTitleViewController.getFooterView();
        if(footer != null){
            footer.setTag(mFooterViewTag);
            mContentLayout.removeView(mContentLayout.findViewWithTag(mFooterViewTag));
            mContentLayout.addView(footer, mContentLayout.getChildCount());
        }
    }

    /**
     * The root's visibility changes only when needed, but the listener is told every time.
     */
    public void show(){
        if(mRoot != null){
            if(mRoot.getVisibility() != View.VISIBLE){
                mRoot.setVisibility(View.VISIBLE);
            }
            if(mOnVisibilityChangedListener != null){
                mOnVisibilityChangedListener.onVisibilityChanged(true);
            }
        }
    }

    public void hide(){
        if(mRoot != null){
            if(mRoot.getVisibility() != View.GONE){
                mRoot.setVisibility(View.GONE);
            }
            if(mOnVisibilityChangedListener != null){
                mOnVisibilityChangedListener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * Sets the displays for each state. LOADING shows the root with the content hidden and a
     * spinner. LOAD_FINISHED shows the content and hides the indicator, and LOAD_FAILED hides the
     * content and shows the indicator's message. EMPTY hides the root or shows empty content,
     * depending on mHiddenInEmpty, and IDLE is only stored. All states except LOADING and IDLE
     * notify the OnDataLoadListener.
     */
    public void updateStatus(@LaunchPadBaseView.Status int status){
        mCurrentStatus = status;
        switch (status){

            case Status.LOADING:
                show();
                setVisibility(View.GONE);
                if(mLoadingIndicatorView != null){
                    mLoadingIndicatorView.showIndicator();
                }
                break;
            case Status.LOAD_FINISHED:
                show();
                setVisibility(View.VISIBLE);
                if(mLoadingIndicatorView != null){
                    mLoadingIndicatorView.hide();
                }
                notifyDataLoadFinished();
                break;
            case Status.LOAD_FAILED:
                show();
                setVisibility(View.GONE);
                if(mLoadingIndicatorView != null){
                    mLoadingIndicatorView.showMsg();
                }
                notifyDataLoadFinished();
                break;
            case Status.EMPTY:
                if(mHiddenInEmpty){ //空的时候隐藏整个view
                    hide();
                } else {
                    show();
                    setVisibility(View.VISIBLE);
                    if(mLoadingIndicatorView != null){
                        mLoadingIndicatorView.hide();
                    }
                }
                notifyDataLoadFinished();
                break;
        }
    }

    //提供给LoadingIndicatorView的回调
    @Override
    public void onRetry() {
        // Puts the indicator back into loading before asking the subclass to reload.
        updateStatus(LaunchPadBaseView.Status.LOADING);
        updateData();
    }

    /**
     * Affects only the content layout; the root and the indicator keep their own visibility.
     */
    private void setVisibility(int visibility){
        if(mContentLayout != null){
            mContentLayout.setVisibility(visibility);
        }
    }

    public interface OnVisibilityChangedListener{
        void onVisibilityChanged(boolean visible);
    }

    public OnVisibilityChangedListener getOnVisibilityChangedListener() {
        return mOnVisibilityChangedListener;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        mOnVisibilityChangedListener = onVisibilityChangedListener;
    }

    public interface OnDataLoadListener{

        void onDataLoadFinished(LaunchPadBaseView view);

    }

    public OnDataLoadListener getOnDataLoadListener() {
        return mOnDataLoadListener;
    }

    public void setOnDataLoadListener(OnDataLoadListener onDataLoadListener) {
        mOnDataLoadListener = onDataLoadListener;
    }

    private void notifyDataLoadFinished(){
        if(mOnDataLoadListener != null){
            mOnDataLoadListener.onDataLoadFinished(this);
        }
    }

    public boolean isHiddenInitial() {
        return mHiddenInitial;
    }

    public void setContentBackgroundColor(int color) {
        mContentLayout.setBackgroundColor(color);
    }
}
