package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.events.oa.UnReadEnterpriseNoticeUpdateEvent;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.marqueeview.BulletinItemViewType;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAEnterpriseNoticeContentView extends BaseContentView implements RestCallback{

    public View mView;
    public MarqueeView mMarqueeView;
    public List<MyEnterpriseNoticeDTO> mBulletList = new ArrayList<>();
    public int mRowCount = 2;
    public int mNoticeCount = 1;

    public int PAGE_SIZE = 100;

    public OAEnterpriseNoticeContentView(Context context, Bundle bundle) {
        super(context, bundle);
        mContentBackgroundColor = ContextCompat.getColor(mContext, android.R.color.transparent);

    }

    private void parseArgument() {
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_cardextension_oa_enterprise_notice, null);
        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mOnContentViewListener.onViewHided();
        parseArgument();
        initListener();
        refresh();
        if (!EventBus.getDefault().isRegistered(OAEnterpriseNoticeContentView.this)) {
            EventBus.getDefault().register(OAEnterpriseNoticeContentView.this);
        }
        return mView;
    }

    private void initListener(){
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mBulletList != null && !mBulletList.isEmpty()){
                    int position = mMarqueeView.getmCurIndex();
                    if (position <= 0){
                        position = 0;
                    }
                    if (position < mBulletList.size()){
                        EnterpriseNoticeDTO noticeDTO = mBulletList.get(position);
                        if (noticeDTO == null){
                            return;
                        }
                        Long id = noticeDTO.getId();
                        if (id != null){
                            String title = noticeDTO.getTitle() == null? "企业公告" : noticeDTO.getTitle();
                            EnterpriseNoticeDetailActivity.actionActivity(mContext,
                                        id,
                                        WorkbenchHelper. getOrgId(),
                                        title,1);
                        }
                    }
                }
            }
        });

        mMarqueeView.setOnItemClickListener(module -> {
            if (module != null){
                EnterpriseNoticeDTO noticeDTO = mBulletList.get(module.getPosition());
                if (noticeDTO == null){
                    return;
                }
                Long id = noticeDTO.getId();
                if (id != null){
                    String title = noticeDTO.getTitle() == null? "企业公告" : noticeDTO.getTitle();
                    EnterpriseNoticeDetailActivity.actionActivity(mContext,
                            id,
                            WorkbenchHelper. getOrgId(),
                            title, 1);
                }
            }
        });
    }

    @Override
    public void refresh() {
        listEnterpriseNoticeByUserId();
    }

    private void listEnterpriseNoticeByUserId(){
        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setPageOffset(null);
        cmd.setOnlyUnRead((byte)1);
        cmd.setPageSize(PAGE_SIZE);

        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RestRequestManager.cancelAll(this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        List<MyEnterpriseNoticeDTO> dtos = ((ListEnterpriseNoticeByUserIdRestResponse)response).getResponse().getDtos();

        if (dtos == null || dtos.isEmpty()){
            mOnContentViewListener.onViewHided();
        } else {

            mBulletList.clear();
            mBulletList.addAll(dtos);

            addBulletinItemViews();

            mOnContentViewListener.onViewShowed();
        }

        try {
            String json = GsonHelper.toJson(dtos);
            UnReadEnterpriseNoticeUpdateEvent unReadEnterpriseNoticeUpdateEvent =  new UnReadEnterpriseNoticeUpdateEvent(json);
            EventBus.getDefault().post(unReadEnterpriseNoticeUpdateEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return true;
    }

    private void addBulletinItemViews(){

        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();

        if (mBulletList == null || mBulletList.size() == 0){
            return;
        }

        List<MarqueeView.ItemModule> itemModules = new ArrayList<>();

        for (int i = 0; i < mBulletList.size(); i++) {
            EnterpriseNoticeDTO entity = mBulletList.get(i);
            if (entity == null) {
                continue;
            }

            if (Utils.isNullString(entity.getTitle())) {
                continue;
            }

            itemModules.add(new MarqueeView.ItemModule(i, entity.getTitle()));
        }


        mMarqueeView.setConfig(mRowCount, mNoticeCount);
        mMarqueeView.startWithList(itemModules, BulletinItemViewType.OA_BULLETIN_ITEM_VIEW);
    }


    @Subscribe
    public void getGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event){
        refresh();
    }

}
