/*
 * Fetches the user's authorization entries per project, gives entries of the same project one
 * shared auth type, replaces the local cache with the result, and on a refresh updates the
 * selected project. After the base class finishes its background handling, onBackgroundResult
 * passes the response to loadUserAuthInfo. The cache contents read before the overwrite decide the
 * branch. An empty earlier cache counts as first use and selects the first entry. A non-empty one
 * either switches away from a project that is no longer listed or, when the new list is empty,
 * falls back to the community id saved by RongJiangUtils. Changes reach other code through
 * EventBus events and the helper's listeners.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.events.main.RefreshRongJiangComboEvent;
import com.taltevo.android.events.main.ShowRongJiangServeTipEvent;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoDTO;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangGetUserAuthInfoRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class GetUserAuthInfoRequest extends RestRequestBase {
    /**
     * loadUserAuthInfo touches the selected project and posts events only when this is true;
     * otherwise it just rewrites the cache. It stays false with the two-argument constructor.
     */
    public Boolean isRefresh = false;
    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand request,boolean isRefresh) {
        this(context, request);
        this.isRefresh = isRefresh;
    }

    public GetUserAuthInfoRequest(Context context, DingzhiRongjiangGetUserAuthInfoCommand request) {
        super(context, request);

        setApi("/dz/rongjiang/getUserAuthInfo");
        setResponseClazz(RongjiangGetUserAuthInfoRestResponse.class);
    }

    public void loadUserAuthInfo(RongjiangGetUserAuthInfoRestResponse response){
        // 优先加载缓存
        List<RongJiangUserInfoModel> cacheList = RongJiangUserInfoCache.getAll(getContext());
        List<DingzhiRongjiangGetUserAuthInfoDTO> dtoList = response.getResponse();
        // Entries that share a project id but have different auth types get one common type: the
        // earlier entry's, unless that is 0, in which case the later entry's. Example: (project 5,
        // type 0) and (project 5, type 2) both become type 2, while types 1 and 2 both become 1.
        // Lists of zero or one entry skip this step.
        if(CollectionUtils.isNotEmpty(dtoList)&&dtoList.size()>1){
            for (int i = 0; i < dtoList.size(); i++) {
                DingzhiRongjiangGetUserAuthInfoDTO dtoI = dtoList.get(i);
                for (int j = i; j < dtoList.size(); j++) {
                    DingzhiRongjiangGetUserAuthInfoDTO dtoJ = dtoList.get(j);
                    if(dtoI.getProjectId().equals(dtoJ.getProjectId())){
                        if(!dtoI.getAuthType().equals(dtoJ.getAuthType())){
                            Byte authType = dtoI.getAuthType();
                            if(dtoI.getAuthType()==0){
                                authType = dtoJ.getAuthType();
                            }
                            dtoList.get(i).setAuthType(authType);
                            dtoList.get(j).setAuthType(authType);
                        }

                    }
                }
            }
        }
        // 清空并保存最新数据
        RongJiangUserInfoCache.deleteOldThenInsertNew(getContext(), dtoList);

        if(isRefresh) {
            if (CollectionUtils.isNotEmpty(cacheList)) {
                if (CollectionUtils.isNotEmpty(dtoList)) {
                    CommunityModel communityModel = CommunityHelper.getCurrent();
                    // Stays 0 when no community is selected; the loop below then matches only an
                    // entry whose project id is 0.
                    Long projectId = 0L;
                    if (communityModel != null)
                        projectId = communityModel.getId();
                    Boolean bhave = false;
                    for (DingzhiRongjiangGetUserAuthInfoDTO dto : dtoList) {
                        if (dto.getProjectId().equals(projectId)) {
                            bhave = true;
                            break;
                        }
                    }
                    // The selected community is not among the returned projects, so the first
                    // entry becomes both the current user info and the current community, and a
                    // RefreshRongJiangComboEvent is posted.
                    if (!bhave && dtoList.get(0) != null) {
                        // 同步用户信息
                        RongJiangUserInfoHelper.setCurrent(dtoList.get(0));
                        CommunityHelper.setCurrent(dtoList.get(0).getProjectId());
                        EventBus.getDefault().post(new RefreshRongJiangComboEvent());
                    }
                } else {
                    // 提示冻结

                	EventBus.getDefault().post(new ShowRongJiangServeTipEvent(false));
                    // A value of 0 means no id was saved. A nonzero id becomes the current
                    // community, paired with a user-info record that carries only that project id.
                    Long erongjiang = RongJiangUserInfoHelper.getERongJiangCommunityId();

                    if(erongjiang!=null && erongjiang!=0){
                        CommunityHelper.setCurrent(erongjiang);
                        RongJiangUserInfoModel info = new RongJiangUserInfoModel();
                        info.setProjectId(erongjiang);
                        RongJiangUserInfoHelper.setCurrent(info);
                    }
                }
            } else {
                // With an empty earlier cache this is first use: the first entry is selected and
                // the tip event is posted with true, instead of the false used when a refresh
                // returns an empty list.
                if (CollectionUtils.isNotEmpty(dtoList) && dtoList.get(0) != null) {
                    // 打标签（首次使用）
                    RongJiangUserInfoHelper.setCurrent(dtoList.get(0));
                    CommunityHelper.setCurrent(dtoList.get(0).getProjectId());
                    EventBus.getDefault().post(new ShowRongJiangServeTipEvent(true));
                }
            }
        }
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        loadUserAuthInfo((RongjiangGetUserAuthInfoRestResponse)getRestResponse());
    }
}
