/*
 * Launchpad card that fetches the project introduction list for the current community and shows
 * the first entry's digest and cover picture. A gradient overlay and a "more" link appear when the
 * digest runs past four lines. getView inflates the layout, reads appId and router from the extras
 * and sends the request, and refresh sends the same request again. The response arrives in
 * onRestComplete, which fills the views and tells mOnContentViewListener whether the card should
 * show or hide. The "more" link forwards to the router taken from the extras.
 */
package com.taltevo.android.vendor.custom.rongjiang;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.rest.ListProjectIntroDuctionRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangListProjectIntroductionCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangListProjectIntroductionResponse;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangProjectIntroductionDTO;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangListProjectIntroductionRestResponse;
import com.taltevo.rest.module.AccessControlType;

import java.util.List;

/**
 *<p>案例介绍</p>
 */
public class ProjectIntroductionContenView extends BaseContentView implements RestCallback {
    public View mView;
    public NetworkImageView mIvPicture;
    public TextView mTvContent;
    public View mViewGradient;
    /**
     * First item of the last non-empty response; null until one arrives.
     */
    public DingzhiRongjiangProjectIntroductionDTO mProjectIntroductionDTO ;
    public TextView mTvMore;
    /**
     * Zero unless the extras carry an "appId" long.
     */
    public long mAppId;
    public String mRouter;

    public ProjectIntroductionContenView(Context context, Bundle args) {
        super(context, args);
    }

    @Override
    public void refresh() {
        // Reuses the mAppId parsed in getView, so getView must have run first.
        listProjectIntroDuction();
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_cardextension_project_introduction,null);
        mIvPicture = mView.findViewById(R.id.iv_project_introduction_picture);
        mTvContent = mView.findViewById(R.id.tv_project_introduction_content);
        mViewGradient = mView.findViewById(R.id.view_project_introduction_gradient);
        mTvMore = mView.findViewById(R.id.tv_project_introduction_more);
        // Must run before the request so the command carries the appId from the extras instead of
        // zero.
        parseArgument();
        listProjectIntroDuction();

        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the router is checked; with an empty router a tap does nothing.
                if (!Utils.isNullString(mRouter)) {
                    ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(),mRouter);
                }

            }
        });

        return mView;
    }

    private void listProjectIntroDuction() {
        DingzhiRongjiangListProjectIntroductionCommand cmd = new DingzhiRongjiangListProjectIntroductionCommand();
        cmd.setAppId(mAppId);
        // The project id is the current community id, and the namespace comes from the app's base
        // config.
        cmd.setProjectId(CommunityHelper.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        RestRequestBase request = new ListProjectIntroDuctionRequest(mContext, cmd);
        request.setRestCallback(this);
        // This view is both the callback receiver and the tag passed to the request manager.
        RestRequestManager.addRequest(request.call(), this);

    }

    private void parseArgument() {
        if (mExtras != null) {
            // Falls back to the current mAppId, so a missing key keeps the previous value, which
            // is zero at first.
            mAppId= mExtras.getLong("appId", mAppId);
            mRouter  = mExtras.getString("router","");
        }

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response instanceof RongjiangListProjectIntroductionRestResponse){
            DingzhiRongjiangListProjectIntroductionResponse introductionResponse = ((RongjiangListProjectIntroductionRestResponse)response).getResponse();
            // A null inner response returns before either listener call, leaving the card's
            // visibility as it was.
            if (introductionResponse == null)
                return false;
            List<DingzhiRongjiangProjectIntroductionDTO> dtos = introductionResponse.getDtos();
            // Only the first DTO is shown; a null or empty list hides the card.
            if(dtos!=null && dtos.size() > 0 ){
                mOnContentViewListener.onViewShowed();
                mProjectIntroductionDTO = dtos.get(0);
                mTvContent.setText(mProjectIntroductionDTO.getDigest());
                RequestManager.applyPortrait(mIvPicture,mProjectIntroductionDTO.getCoverUrl());

                // The line count is only known after layout, so it is checked in a pre-draw
                // callback rather than right after setText.
                mTvContent.getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                            public boolean onPreDraw() {
                                try {
                                    Layout l = mTvContent.getLayout();
                                    // While the layout is still null, the listener stays
                                    // registered and runs again on the next pre-draw.
                                    if (l != null) {
                                        int lines = l.getLineCount ();
                                        // More than four lines, such as five, shows both the
                                        // gradient and "more"; four or fewer hides both.
                                        if (lines > 4) {
                                            mViewGradient.setVisibility(View.VISIBLE);
                                            mTvMore.setVisibility(View.VISIBLE);
                                        } else{
                                            mTvMore.setVisibility(View.GONE);
                                            mViewGradient.setVisibility(View.GONE);
                                        }
                                        mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                                    }
                                } catch (Exception e) {}
                                // Returning false cancels this draw pass, so the next pass
                                // includes the visibility changes.
                                return false;
                            }
                        });
            }else {
                mOnContentViewListener.onViewHided();
            }

        }
        return false;
    }
}
