/*
 * Builds the vertical card for one moment post by creating six section views up front and stacking
 * them in a single LinearLayout. getView builds the container lazily, once. bindData pushes the
 * same MomentDTO into every section, so one group can be rebound repeatedly, for example when it
 * is reused in a list.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.rest.enterprisemoment.MomentDTO;

/**
 * 一条同事圈动态：作者、正文、图片、位置、标签与点赞评论，自上而下排列
 */
public class OAAssociatesGroup {

    private final Activity mActivity;
    private final AssociatesAuthorView mAuthorView;
    private final AssociatesContentView mContentView;
    private final AssociatesPictureView mPictureView;
    private final AssociatesLocationView mLocationView;
    private final AssociatesTagView mTagView;
    private final AssociatesOperationView mOperationView;
    private LinearLayout mView;

    /**
     * Gives this group its own new RecycledViewPool for the picture section. Use the other
     * constructor to share one pool across several groups.
     */
    public OAAssociatesGroup(Activity activity) {
        this(activity, new RecyclerView.RecycledViewPool());
    }

    public OAAssociatesGroup(Activity activity, RecyclerView.RecycledViewPool recycledViewPool) {
        mActivity = activity;
        mAuthorView = new AssociatesAuthorView(activity);
        mContentView = new AssociatesContentView(activity);
        mPictureView = new AssociatesPictureView(activity, recycledViewPool);
        mLocationView = new AssociatesLocationView(activity);
        mTagView = new AssociatesTagView(activity);
        mOperationView = new AssociatesOperationView(activity);
    }

    /**
     * Builds the container on the first call and returns the same instance afterwards. Children
     * are added author, content, picture, location, tag, operation, and that order is the
     * on-screen order from top to bottom.
     */
    public View getView() {
        if (mView == null) {
            mView = new LinearLayout(mActivity);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mView.addView(mAuthorView.getView());
            mView.addView(mContentView.getView());
            mView.addView(mPictureView.getView());
            mView.addView(mLocationView.getView());
            mView.addView(mTagView.getView());
            mView.addView(mOperationView.getView());
        }
        return mView;
    }

    public void setOnOperationListener(AssociatesOperationView.OnOperationListener listener) {
        mOperationView.setOnOperationListener(listener);
    }

    public void bindData(MomentDTO dto, String apiKey, boolean isAdmin, long appId) {
        bindData(dto, apiKey, isAdmin, appId, false);
    }

    /**
     * The picture section receives !isScrolling, so it gets false while the list is scrolling. The
     * four-argument overload passes isScrolling as false, so the picture section gets true there.
     */
    public void bindData(MomentDTO dto, String apiKey, boolean isAdmin, long appId, boolean isScrolling) {
        mAuthorView.binData(dto);
        mContentView.bindData(dto, apiKey);
        mPictureView.binData(dto, !isScrolling);
        mLocationView.binData(dto);
        mTagView.binData(dto);
        mOperationView.bindData(dto, apiKey, isAdmin, appId);
    }
}
