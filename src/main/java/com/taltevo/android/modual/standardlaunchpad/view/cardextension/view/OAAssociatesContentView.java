package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.cache.OAAssociatesCardCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAAssociatesCaredEvent;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.DashboardRequest;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.base.utils.UnreadMsgUtils;
import com.taltevo.android.oa.base.view.MsgView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.DashboardCommand;
import com.taltevo.rest.enterprisemoment.DashboardResponse;
import com.taltevo.rest.enterprisemoment.DashboardRestResponse;
import com.taltevo.rest.messaging.BadgeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Workplace card showing the dashboard title, an unread badge and up to three avatars; it draws
 * from cache first, then updates from the network.
 */
public class OAAssociatesContentView extends BaseContentView implements RestCallback {

    public long mAppId;
    public View mView;
    public TextView mTvTitle;
    public TextView mTvAddAssociates;
    public RelativeLayout mRlAvator1;
    public RelativeLayout mRlAvator2;
    public RelativeLayout mRlAvator3;
    public CircleImageView mCivAvator1;
    public CircleImageView mCivAvator2;
    public CircleImageView mCivAvator3;
    public MsgView mMsgView;
    public RelativeLayout[] mRlAvators;
    public CircleImageView[] mCivAvators;
    public String mApiKey;

    public OAAssociatesContentView(Context context, Bundle extras) {
        super(context, extras);
        // Transparent background with no title bar, so the card supplies its own header.
        mContentBackgroundColor = ContextCompat.getColor(mContext, android.R.color.transparent);
        mTitleEnable = false;
    }

    private void dashboardRequest() {
        DashboardCommand cmd = new DashboardCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setAppId(mAppId);
        DashboardRequest request = new DashboardRequest(mContext, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Builds a request only to read its cache key; the request is never sent.
     */
    private String getApiKey(){
        DashboardCommand cmd = new DashboardCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setAppId(mAppId);
        DashboardRequest request = new DashboardRequest(mContext, cmd);
        return request.getApiKey();
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_cardextension_oa_assocaites, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvAddAssociates = (TextView) mView.findViewById(R.id.tv_add_associates);
        mRlAvator1 = (RelativeLayout) mView.findViewById(R.id.rl_avator_1);
        mRlAvator2 = (RelativeLayout) mView.findViewById(R.id.rl_avator_2);
        mRlAvator3 = (RelativeLayout) mView.findViewById(R.id.rl_avator_3);
        mCivAvator1 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_1);
        mCivAvator2 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_2);
        mCivAvator3 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_3);
        mMsgView = (MsgView) mView.findViewById(R.id.msg_tip_num);
        tintDrawable();

        mRlAvators = new RelativeLayout[]{
                mRlAvator1,
                mRlAvator2,
                mRlAvator3
        };

        mCivAvators = new CircleImageView[]{
                mCivAvator1,
                mCivAvator2,
                mCivAvator3
        };

        // Hidden at first; initData shows the card right away if cached data exists.
        mOnContentViewListener.onViewHided();

        // The cache key comes from getApiKey once appId is read from the extras.
        parseArgument();
        initListener();
        initData();
        // A network refresh follows the cache read, and the response overwrites both the cache and
        // the UI.
        refresh();
        // Registers for badge events only after the view exists; destroy unregisters and cancels
        // pending requests.
        getLocalReceiver();
        return mView;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof DashboardRestResponse) {
            DashboardResponse rd = ((DashboardRestResponse) response).getResponse();
            // A null response is still written to the cache before the card is hidden.
            OAAssociatesCardCache.update(mContext, mApiKey, rd);
            if(rd != null) {
                updateCardUI(rd);
                mOnContentViewListener.onViewShowed();
            }else {
                mOnContentViewListener.onViewHided();
            }
        }
        // Returns true in both callbacks, and errors leave the cached UI as it is.
        return true;
    }

    private void updateCardUI(DashboardResponse rd) {
        if(rd == null) return;
        List<String> userList;
        if(rd.getAvatarUrls() == null){
            userList = new ArrayList<>();
        }else{
            userList = rd.getAvatarUrls();
        }
        Integer badgeType = rd.getBadgeType();
        String content = rd.getContent() == null ? "" : rd.getContent();
        Integer num = rd.getCountNum() == null ? 0 : rd.getCountNum().intValue();
        mTvTitle.setText(content);
        // The avatar order is reversed in place, which changes the list held by the response
        // object.
        Collections.reverse(userList);  //反转头像显示顺序
        //红色提醒逻辑
        UnreadMsgUtils.show(mMsgView, 0);
        // A number badge appears only when the count is above 0. A spot badge ignores the count,
        // and null or unknown types hide the badge.
        if (badgeType == null) { //没有badgeType字段，则隐藏
            mMsgView.setVisibility(View.INVISIBLE);
        } else if (BadgeType.SPOT_TYPE.getCode().equals(badgeType)) { //SPOT_TYPE红点
            mMsgView.setVisibility(View.VISIBLE);
        } else if (BadgeType.NUMBER_TYPE.getCode().equals(badgeType) && num > 0) { //NUMBER_TYPE数字
            UnreadMsgUtils.show(mMsgView, num);
            mMsgView.setVisibility(View.VISIBLE);
        } else { //其他状态（只要值存在，但内容为0，清空.）
            mMsgView.setVisibility(View.INVISIBLE);
        }

        // The three avatar slots follow the list order; slots past the list size are GONE, and a
        // null URL falls back to the default icon.
        for (int i = 0; i < mRlAvators.length; i++) {
            RelativeLayout relativeLayout = mRlAvators[i];
            CircleImageView civ = mCivAvators[i];
            if (userList.size() <= i) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                String path = userList.get(i);
                if (path == null) {
                    path = "";
                }
                RequestManager.applyPortrait(civ, R.drawable.user_avatar_icon, path);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode,String message) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void refresh() {
        dashboardRequest();
    }

    @Override
    public void destroy() {
        unregisterLocalReceiver();
        RestRequestManager.cancelAll(this);
    }

    private void parseArgument(){
        if(mExtras != null){
            mAppId = mExtras.getLong("appId", mAppId);
        }
        mApiKey = getApiKey();
    }

    private void tintDrawable() {
        // mutate() keeps the tint from changing the shared drawable used elsewhere.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.colleague_circle_workplatform_write_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
        // setCompoundDrawables needs explicit bounds, here the drawable's intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvAddAssociates.setCompoundDrawables(drawable, null, null, null);
        mTvAddAssociates.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 4f));
    }

    private void initListener(){
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssociatesMainActivity.actionActivity(mContext, WorkbenchHelper.getOrgId(), mAppId);
            }
        });
        mTvAddAssociates.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssocaitesEditDynamicActivity.actionActivity(mContext, WorkbenchHelper.getOrgId(), mAppId);
            }
        });

    }
    private void initData(){
        DashboardResponse rd = OAAssociatesCardCache.query(mContext, mApiKey);
        if(rd != null){
            updateCardUI(rd);
            mOnContentViewListener.onViewShowed();
        }else{
            mOnContentViewListener.onViewHided();
        }
    }

    private void getLocalReceiver() {
        // Guarded so that repeated getView calls do not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterLocalReceiver() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void getGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event) {
        refresh();
    }

    @Subscribe
    public void getOAAssociatesCardEvent(OAAssociatesCaredEvent event) {
    }
}
