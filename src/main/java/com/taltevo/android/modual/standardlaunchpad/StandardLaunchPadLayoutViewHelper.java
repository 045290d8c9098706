package com.taltevo.android.modual.standardlaunchpad;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * Puts a launchpad layout (given by id or by name) into a scroll view, and tells its listener when
 * all of the layout's views have loaded their data. A screen swapping layouts builds a second helper
 * and swaps the two once the new one has loaded.
 */
public class StandardLaunchPadLayoutViewHelper implements StandardLaunchPadLayoutController.OnDataListener {

    private StandardLaunchPadLayoutController mController;
    private ObservableNestedScrollView mContentContainer;
    private OnDataListener mOnDataListener;

    /**
     * Until one of the init() methods runs, update() returns false and the getters return null.
     */
    public void init(FragmentActivity activity, ObservableNestedScrollView contentContainer, @LaunchPadType int launchPadType,
                     Long layoutId, RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        init(contentContainer, new StandardLaunchPadLayoutController(activity, launchPadType, layoutId, requestHandler, onLayoutListener));
    }

    public void init(FragmentActivity activity, ObservableNestedScrollView contentContainer, @LaunchPadType int launchPadType,
                     String layoutName, RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        init(contentContainer, new StandardLaunchPadLayoutController(activity, launchPadType, layoutName, requestHandler, onLayoutListener));
    }

    private void init(ObservableNestedScrollView contentContainer, StandardLaunchPadLayoutController controller) {
        mContentContainer = contentContainer;
        mController = controller;
        // The helper passes itself to its listener, so a screen holding two helpers can tell which
        // one finished loading.
        mController.setOnDataListener(this);
        // The container may be null. The view is still made and can be had from
        // getLaunchPadLayoutView().
        if (mContentContainer != null) {
            // A scroll view holds one child: the layout's view replaces whatever it held.
            mContentContainer.removeAllViews();
            mContentContainer.addView(mController.getView());
        }
    }

    /**
     * Loads the layout again; false when nothing was started because init() has not run.
     */
    public boolean update() {
        if (mController == null) {
            return false;
        }
        mController.update();
        return true;
    }

    public ObservableNestedScrollView getContentContainer() {
        return mContentContainer;
    }

    public View getLaunchPadLayoutView() {
        if (mController == null) {
            return null;
        }
        return mController.getView();
    }

    public Long getLayoutId() {
        return mController == null ? null : mController.getLayoutId();
    }

    public void smoothScrollToTop() {
        if (mContentContainer != null) {
            mContentContainer.smoothScrollTo(0, 0);
        }
    }

    public void setOnDataListener(OnDataListener listener) {
        mOnDataListener = listener;
    }

    public void destroy() {
        // The listener is cleared first, so nothing reaches the screen during teardown. The view
        // stays in the container.
        mOnDataListener = null;
        if (mController != null) {
            mController.setOnDataListener(null);
            mController.onDestroy();
        }
    }

    @Override
    public void onDataLoadFinished() {
        // Loads that finish before setOnDataListener() is called are not passed on.
        if (mOnDataListener != null) {
            mOnDataListener.onDataLoadFinished(this);
        }
    }

    public interface OnDataListener {

        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }
}
