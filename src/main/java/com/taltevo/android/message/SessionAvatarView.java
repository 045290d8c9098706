package com.taltevo.android.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupChatMember;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;
import com.taltevo.rest.messaging.UserMessageType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 *  会话头像
 * 
 * */
public class SessionAvatarView {

    public Context context;

    public View view;

   public View layoutSingleAvatar;
    public View layoutTwoAvatar;
   public  View layoutThreeAvatar;
    public int[] twoAvatarIds = new int[]{
            R.id.iv_avatar_two_1,R.id.iv_avatar_two_2
    };
    public CircleImageView[] twoAvatarViews = new CircleImageView[twoAvatarIds.length];
    public int[] threeAvatarIds = new int[]{
            R.id.iv_avatar_three_1,R.id.iv_avatar_three_2,R.id.iv_avatar_three_3
    };
    public CircleImageView[] threeAvatarViews = new CircleImageView[threeAvatarIds.length];

    public CircleImageView ivAvatar;

    public SessionAvatarView(Context context, ViewGroup viewGroup) {

        this.context = context;

        this.view = LayoutInflater.from(context).inflate(R.layout.layout_chat_avatar, viewGroup, false);

        initView();

    }

    private void initView() {
        layoutThreeAvatar = view.findViewById(R.id.layout_three_avatar);
        layoutTwoAvatar = view.findViewById(R.id.layout_two_avatar);
        layoutSingleAvatar = view.findViewById(R.id.layout_single_avatar);

        ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        ivAvatar.setConfig(new NetworkImageView.Config(1));

        for (int i = 0; i < twoAvatarIds.length; i++) {
            twoAvatarViews[i] = (CircleImageView) view.findViewById(twoAvatarIds[i]);
            twoAvatarViews[i].setInset(DensityUtils.dp2px(context, 1.5f));
            twoAvatarViews[i].setConfig(new NetworkImageView.Config(1));


        }
        for (int i = 0; i < threeAvatarIds.length; i++) {
            threeAvatarViews[i] = (CircleImageView) view.findViewById(threeAvatarIds[i]);
            threeAvatarViews[i].setInset(DensityUtils.dp2px(context, 1.5f));
            threeAvatarViews[i].setConfig(new NetworkImageView.Config(1));


        }

    }

    public View getView() {
        return view;
    }

    /**
     *  设置自身头像Url
     *
     * */
    public void setAvatarUrl(GroupDTO groupDTO) {
        if (context == null) {
            return;
        }
        if (groupDTO == null) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);

            ivAvatar.setImageResource(R.drawable.message_group_avatar_default_img);
            return;
        }
        int defaultAvatarId = R.drawable.message_group_avatar_default_img;
        if(groupDTO.getDiscriminator() != null){
            switch (GroupDiscriminator.fromCode(groupDTO.getDiscriminator())){
                case GROUP: {
                    defaultAvatarId = R.drawable.message_group_avatar_default_img;
                    if (groupDTO.getDiscussionGroupType() != null) {
                        DiscussionGroupType discussionGroupType = DiscussionGroupType.fromCode(groupDTO.getDiscussionGroupType());
                        if (discussionGroupType != null) {
                            switch (discussionGroupType) {
                                case FAMILY_DISCUSSION_GROUP:
                                case ORGANIZATION_DISCUSSION_GROUP: {
                                    // 讨论组无头像时显示成员头像组合
                                    if (Utils.isNullString(groupDTO.getAvatarUrl())) {
                                        defaultAvatarId = R.drawable.message_list_avatar_default_img;
                                        List<GroupChatMember> chatMembers = groupDTO.getTopMembers();
                                        if (CollectionUtils.isNotEmpty(chatMembers)) {
                                            int size = chatMembers.size();
                                            if (size > 1) {
                                                layoutSingleAvatar.setVisibility(View.GONE);
                                                layoutTwoAvatar.setVisibility(View.GONE);
                                                layoutThreeAvatar.setVisibility(View.GONE);
                                                if (size > 2) {
                                                    layoutThreeAvatar.setVisibility(View.VISIBLE);
                                                    for (int i = 0; i < threeAvatarViews.length; i++) {
                                                        RequestManager.applyPortrait(threeAvatarViews[i], defaultAvatarId, chatMembers.get(i).getAvatar());
                                                    }
                                                } else {
                                                    layoutTwoAvatar.setVisibility(View.VISIBLE);
                                                    for (int i = 0; i < twoAvatarViews.length; i++) {
                                                        RequestManager.applyPortrait(twoAvatarViews[i], defaultAvatarId, chatMembers.get(i).getAvatar());
                                                    }
                                                }
                                                return;
                                            } else {
                                                layoutSingleAvatar.setVisibility(View.VISIBLE);
                                                layoutTwoAvatar.setVisibility(View.GONE);
                                                layoutThreeAvatar.setVisibility(View.GONE);
                                                RequestManager.applyPortrait(ivAvatar, defaultAvatarId, chatMembers.get(0).getAvatar());
                                                return;
                                            }
                                        }
                                    } else {
                                        layoutSingleAvatar.setVisibility(View.VISIBLE);
                                        layoutTwoAvatar.setVisibility(View.GONE);
                                        layoutThreeAvatar.setVisibility(View.GONE);
                                        RequestManager.applyPortrait(ivAvatar, defaultAvatarId, groupDTO.getAvatarUrl());
                                        return;
                                    }
                                }

                            }

                        }
                    }
                }
                break;
                case FAMILY: {
                    defaultAvatarId = R.drawable.message_group_home_avatar_default_img;
                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                    layoutTwoAvatar.setVisibility(View.GONE);
                    layoutThreeAvatar.setVisibility(View.GONE);
                    RequestManager.applyPortrait(ivAvatar, defaultAvatarId, groupDTO.getAvatarUrl());
                    return;
                }
                case ENTERPRISE: {
                    defaultAvatarId = R.drawable.message_group_company_avatar_default_img;
                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                    layoutTwoAvatar.setVisibility(View.GONE);
                    layoutThreeAvatar.setVisibility(View.GONE);
                    RequestManager.applyPortrait(ivAvatar, defaultAvatarId, groupDTO.getAvatarUrl());
                    return;
                }
                default:
                    defaultAvatarId = R.drawable.message_group_avatar_default_img;
                    break;
            }
        }
        layoutSingleAvatar.setVisibility(View.VISIBLE);
        layoutTwoAvatar.setVisibility(View.GONE);
        layoutThreeAvatar.setVisibility(View.GONE);
        RequestManager.applyPortrait(ivAvatar, defaultAvatarId, groupDTO.getAvatarUrl());
    }
    /**
     *  设置自身头像Url
     *
     * */
    public void setAvatarUrl(MessageSnapshot snapshot) {
        if (context == null) {
            return;
        }
        if (snapshot == null) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.message_list_avatar_default_img);
            return;
        }

        if (snapshot.type == MessageSnapshotType.HOT_LINE_SERVER_GROUP_SESSION) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, R.drawable.hotline_talk_service_avatar, snapshot.icon);
        } else if (!Utils.isNullString(snapshot.messageType) && snapshot.messageType.equals(UserMessageType.NOTICE.getCode())) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, snapshot.icon);
        } else {
            int defaultAvatarId = R.drawable.bg_default_grey;

            if (snapshot.key != null) {
                char keyType = snapshot.key.charAt(0);
                String type = String.valueOf(keyType);
                if (type.equals("U")) {
                    defaultAvatarId = R.drawable.message_list_avatar_default_img;
                    char secType = snapshot.key.charAt(snapshot.key.length() - 1);
                    if (secType == '\u0002') {
                        //小助手头像
                        defaultAvatarId = R.mipmap.ic_launcher;
                    }
                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                    layoutTwoAvatar.setVisibility(View.GONE);
                    layoutThreeAvatar.setVisibility(View.GONE);
                    RequestManager.applyPortrait(ivAvatar, defaultAvatarId, snapshot.icon);

                    return;
                } else if (type.equals("G")) {

                    MessageSession messageSession = TaltevoApp.getUserMessageApp().getMessageSession(snapshot.key);
                    if (messageSession != null && messageSession.getSessionType() == MessageSessionType.GROUP_SESSION) {
                        String channelToken = messageSession.getParticipants().get(0).getChannelToken();
                        long groupId = Long.valueOf(channelToken);
                        GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                        if (groupDTO != null &&groupDTO.getDiscriminator() != null) {
                            switch (GroupDiscriminator.fromCode(groupDTO.getDiscriminator())) {
                                case GROUP:{
                                    defaultAvatarId = R.drawable.message_group_avatar_default_img;
                                    if(groupDTO.getDiscussionGroupType() != null){
                                        DiscussionGroupType discussionGroupType = DiscussionGroupType.fromCode(groupDTO.getDiscussionGroupType());
                                        if (discussionGroupType != null) {
                                            switch (discussionGroupType){
                                                case FAMILY_DISCUSSION_GROUP:
                                                case ORGANIZATION_DISCUSSION_GROUP:{
                                                    // 讨论组无头像时显示成员头像组合
                                                    if (Utils.isNullString(groupDTO.getAvatarUrl())) {
                                                        defaultAvatarId = R.drawable.message_list_avatar_default_img;
                                                        List<GroupChatMember> chatMembers = groupDTO.getTopMembers();
                                                        if (CollectionUtils.isNotEmpty(chatMembers)) {
                                                            int size = chatMembers.size();
                                                            if(size > 1){
                                                                layoutSingleAvatar.setVisibility(View.GONE);
                                                                layoutTwoAvatar.setVisibility(View.GONE);
                                                                layoutThreeAvatar.setVisibility(View.GONE);
                                                                if(size > 2){
                                                                    layoutThreeAvatar.setVisibility(View.VISIBLE);
                                                                    for(int i = 0;i< threeAvatarViews.length;i++){
                                                                        RequestManager.applyPortrait(threeAvatarViews[i],defaultAvatarId,chatMembers.get(i).getAvatar());
                                                                    }
                                                                }else{
                                                                    layoutTwoAvatar.setVisibility(View.VISIBLE);
                                                                    for(int i = 0;i< twoAvatarViews.length;i++){
                                                                        RequestManager.applyPortrait(twoAvatarViews[i],defaultAvatarId,chatMembers.get(i).getAvatar());
                                                                    }
                                                                }
                                                                return;
                                                            } else{
                                                                layoutSingleAvatar.setVisibility(View.VISIBLE);
                                                                layoutTwoAvatar.setVisibility(View.GONE);
                                                                layoutThreeAvatar.setVisibility(View.GONE);
                                                                RequestManager.applyPortrait(ivAvatar, defaultAvatarId, chatMembers.get(0).getAvatar());
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        layoutSingleAvatar.setVisibility(View.VISIBLE);
                                                        layoutTwoAvatar.setVisibility(View.GONE);
                                                        layoutThreeAvatar.setVisibility(View.GONE);
                                                        RequestManager.applyPortrait(ivAvatar, defaultAvatarId, groupDTO.getAvatarUrl());
                                                        return;
                                                    }
                                                }

                                            }

                                        }
                                    }
                                }
                                break;
                                case FAMILY:{
                                    defaultAvatarId = R.drawable.message_group_home_avatar_default_img;
                                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                                    layoutTwoAvatar.setVisibility(View.GONE);
                                    layoutThreeAvatar.setVisibility(View.GONE);
                                    RequestManager.applyPortrait(ivAvatar, defaultAvatarId, snapshot.icon);
                                    return;
                                }
                                case ENTERPRISE:{
                                    defaultAvatarId = R.drawable.message_group_company_avatar_default_img;
                                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                                    layoutTwoAvatar.setVisibility(View.GONE);
                                    layoutThreeAvatar.setVisibility(View.GONE);
                                    RequestManager.applyPortrait(ivAvatar, defaultAvatarId, snapshot.icon);
                                    return;
                                }
                                default:
                                    defaultAvatarId = R.drawable.message_group_avatar_default_img;
                                    break;
                            }
                        }
                    } else {
                        defaultAvatarId = R.drawable.message_group_avatar_default_img;
                    }
                }
            }
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, defaultAvatarId, snapshot.icon);
        }


    }

}
