/*
 * Shows the current community's maker-space topic, with its name, description and optional poster,
 * and lets the user apply to settle in it. onViewCreated binds the views, wires the apply button,
 * and sends a GetYellowPageTopicRequest for the community with this fragment as its RestCallback.
 * onRestComplete stores the topic in mTopic, which the apply button reads at click time, and fills
 * the views. The poster appears only when the showPost byte given to newInstance equals the TRUE
 * code and the topic has a poster URL.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.vendor.modual.hackerspace.rest.GetYellowPageTopicRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.yellowPage.GetYellowPageTopicCommand;
import com.taltevo.rest.yellowPage.GetYellowPageTopicRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

/**
 * 黑客空间的入驻信息：当前园区创客空间的介绍（名称、海报、描述），可申请入驻
 */
public class HackerSettledInfoFragment extends BaseFragment implements RestCallback {
    /**
     * Argument key for the poster flag, read in onRestComplete.
     */
    private static final String KEY_SHOW_POST = "key_show_post";

    private TextView mTvName;
    private TextView mTvDescription;
    private ImageView mIvPoster;
    /**
     * Null until the response arrives. Tapping apply before that sends source id 0 and a null
     * category id.
     */
    private ServiceAllianceDTO mTopic;

    public static HackerSettledInfoFragment newInstance(byte showPost) {
        HackerSettledInfoFragment fragment = new HackerSettledInfoFragment();
        Bundle args = new Bundle();
        args.putByte(KEY_SHOW_POST, showPost);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hacker_settled_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvName = view.findViewById(R.id.tv_name);
        mTvDescription = view.findViewById(R.id.tv_description);
        mIvPoster = view.findViewById(R.id.iv_poster);
        view.findViewById(R.id.btn_apply).setOnClickListener(v -> {
            // 创客空间的入驻申请与园区入驻共用一个表单
            long sourceId = mTopic == null || mTopic.getId() == null ? 0 : mTopic.getId();
            SettleApplyActivity.actionActivity(getContext(), ApplyEntryApplyType.MAKER_ZONE, new ApplyEntrySourceType(),
                    sourceId, mTopic == null ? null : mTopic.getCategoryId());
        });

        GetYellowPageTopicCommand cmd = new GetYellowPageTopicCommand();
        // The topic is scoped to the current community.
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        GetYellowPageTopicRequest request = new GetYellowPageTopicRequest(getContext(), cmd);
        // The result comes back through the RestCallback methods of this fragment.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Stored before the view check, so the apply button can use the topic even if the views
        // are not filled.
        mTopic = ((GetYellowPageTopicRestResponse) response).getResponse();
        // The response can arrive after the view is destroyed; the view fields would then point at
        // stale views, so nothing is set.
        if (mTopic == null || getView() == null) {
            return true;
        }
        mTvName.setText(mTopic.getName());
        mTvDescription.setText(mTopic.getDescription());
        // Only the TRUE code shows the poster; any other byte hides it.
        boolean showPost = getArguments().getByte(KEY_SHOW_POST) == TrueOrFalseFlag.TRUE.getCode();
        if (showPost && mTopic.getPosterUrl() != null) {
            mIvPoster.setVisibility(View.VISIBLE);
            Glide.with(this).load(mTopic.getPosterUrl()).into(mIvPoster);
        } else {
            // Hidden rather than left empty whenever the flag is off or there is no URL.
            mIvPoster.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
