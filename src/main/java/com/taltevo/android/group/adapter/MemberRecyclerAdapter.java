/*
 * Shows a club's members in a RecyclerView as a search header, section rows, member rows and a
 * loading footer, and turns taps on members into role-dependent actions. Row positions map onto
 * `items` shifted by one for the header, and getItemViewType picks each row's layout from
 * MemberItem.type and the member's role. A tap opens the member's profile, opens an action sheet,
 * or, in transfer mode, asks for confirmation before a creator transfer. Each action sends a REST
 * request tagged with a numeric id, and onRestComplete reads that id back to hide the progress
 * indicator and post EventBus refresh or finish events. setParams must be called first, because
 * clicks and the header read the role and group id it sets.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.RevokeAdminRoleRequest;
import com.taltevo.android.rest.group.RevokeGroupMemberRequest;
import com.taltevo.android.rest.group.TransferCreatorPrivilegeRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.RevokeAdminRoleCommand;
import com.taltevo.rest.group.RevokeGroupMemberCommand;
import com.taltevo.rest.group.TransferCreatorPrivilegeCommand;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RestCallback so that the requests it sends report their results back to this adapter.
 */
public class MemberRecyclerAdapter extends RecyclerView.Adapter implements RestCallback {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * these five values are ever produced.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_GROUP = 1;
    private static final int TYPE_ITEM_CHILD_NORMAL = 2;
    private static final int TYPE_ITEM_CHILD_GUILD = 3;
    private static final int TYPE_FOOTER = 4;

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Replaced in the constructor by the caller's list reference, so later changes to that list
     * appear once the adapter is notified.
     */
    private ArrayList<MemberItem> items = new ArrayList<MemberItem>();

    /**
     * When true, tapping any member row asks to transfer creator rights instead of running the
     * role-based actions.
     */
    private boolean isTransfer;
    private Long groupId;
    /**
     * Role of the current user, compared against 4, 5 and 7 in clickItem; while it is null, member
     * taps do nothing.
     */
    private Long appRole;

    /**
     * Read by the header row on each bind to show or hide the search entry.
     */
    private boolean isShowHeaderView;
    /**
     * Read by the footer on each bind; true hides the loading view.
     */
    private boolean isStopLoadingMore;

    private ClubType type;

    public MemberRecyclerAdapter(Context context, ArrayList<MemberItem> list, ClubType type) {
        this.mContext = context;
        this.items = list;
        mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Call before the list is shown: the header binds these values, and clickItem returns early
     * while appRole is null.
     */
    public void setParams(boolean isTransfer, Long appRole, Long groupId) {
        this.isTransfer = isTransfer;
        this.groupId = groupId;
        this.appRole = appRole;
    }

    public void setShowHeaderView(boolean showHeaderView) {
        isShowHeaderView = showHeaderView;
    }

    /**
     * Changes the footer only when it is next bound, so the caller must notify the adapter for the
     * change to show.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                view = mInflater.inflate(
                        R.layout.layout_search_frame, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case TYPE_ITEM_GROUP:
                view = mInflater.inflate(R.layout.layout_list_club_member_group, parent, false);
                holder = new GroupViewHolder(view);
                break;
            case TYPE_ITEM_CHILD_NORMAL:
                view = mInflater.inflate(
                        R.layout.simple_list_item, parent, false);
                holder = new NormalViewHolder(view);
                break;
            case TYPE_ITEM_CHILD_GUILD:
                view = mInflater.inflate(
                        R.layout.layout_list_club_member_guild, parent, false);
                holder = new GuildViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = mInflater.inflate(
                        R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bindView(groupId, appRole, isTransfer, isShowHeaderView);
        } else if (holder instanceof NormalViewHolder) {
            final NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.bindView(items.get(getCurPosition(position)), position);
        } else if (holder instanceof GuildViewHolder) {
            final GuildViewHolder guildViewHolder = (GuildViewHolder) holder;
            guildViewHolder.bindView(items.get(getCurPosition(position)), position);
        } else if(holder instanceof GroupViewHolder) {
            final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.bindView(items.get(getCurPosition(position)));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.setVisibility(isStopLoadingMore() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one header row and one footer row. Example: 3 items give 5 rows, with position 0
        // the header, 1 to 3 the items and 4 the footer.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last position is the footer. Otherwise, an item of type
        // 2 becomes a plain member row if its member role is 4 and a company-representative row
        // otherwise. Type 1 is always a plain member row, and any other type is a section title.
        // Example: with 3 items, position 2 reads items[1].
        return position==0 ? TYPE_HEADER : position==getItemCount()-1 ? TYPE_FOOTER : items.get(getCurPosition(position)).type == 2 ? (items.get(getCurPosition(position)).groupMemberDTO != null && items.get(getCurPosition(position)).groupMemberDTO.getMemberRole() != null && items.get(getCurPosition(position)).groupMemberDTO.getMemberRole() == 4) ? TYPE_ITEM_CHILD_NORMAL : TYPE_ITEM_CHILD_GUILD  : items.get(getCurPosition(position)).type == 1 ? TYPE_ITEM_CHILD_NORMAL : TYPE_ITEM_GROUP;
    }

    /**
     * Plain member row showing the nickname and avatar, with a divider under it.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mAvatar;
        TextView mTvName;
        View mDivider;

        public NormalViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.name);
            mAvatar = (CircleImageView) itemView.findViewById(R.id.avater);
            mDivider = itemView.findViewById(R.id.divider);
        }

        public void bindView(final MemberItem item, final int position) {
            // Leaves the row as previously bound when there is no member data, so a recycled view
            // keeps its old content.
            if (item == null || item.groupMemberDTO == null) {
                return;
            }
            mTvName.setText(item.groupMemberDTO.getMemberNickName());
            RequestManager.applyPortrait(mAvatar, R.drawable.user_avatar_icon, item.groupMemberDTO.getMemberAvatarUrl());

            // Hides the divider when the next row starts a new section, so sections are not
            // double-separated. It also hides the divider when no row follows.
            if (position + 1 < getItemCount()) {
                if (MemberRecyclerAdapter.this.getItemViewType(position + 1) == TYPE_ITEM_GROUP) {
                    mDivider.setVisibility(View.GONE);
                } else {
                    mDivider.setVisibility(View.VISIBLE);
                }
            } else {
                mDivider.setVisibility(View.GONE);
            }

            // The listener captures the bind-time position and maps it back to an item index when
            // tapped.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    clickItem(getCurPosition(position));
                }
            });
        }
    }

    /**
     * Section title row; it shows only the item's text and takes no clicks.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSectionName;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTvSectionName = (TextView) itemView.findViewById(R.id.tv_section_name);
        }

        public void bindView(MemberItem item) {
            mTvSectionName.setText(item.text);
        }
    }

    /**
     * Company-representative row that reads name, organization and avatar from the member's guild
     * application data instead of from the member fields.
     */
    class GuildViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mAvatar;
        TextView mTvName;
        TextView mTvCompany;
        View mDivider;

        public GuildViewHolder(View itemView) {
            super(itemView);
            mTvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mAvatar = (CircleImageView) itemView.findViewById(R.id.avater);
            mDivider = itemView.findViewById(R.id.divider);
        }

        public void bindView(MemberItem item, final int position) {
            // All three levels must be present, because every field below comes from
            // getGuildApplyDTO().
            if (item == null || item.groupMemberDTO == null || item.groupMemberDTO.getGuildApplyDTO() == null) {
                return;
            }
            // Prefixes the representative's name with a fixed label.
            mTvName.setText("企业代表：" + item.groupMemberDTO.getGuildApplyDTO().getName());
            if (item.groupMemberDTO != null && item.groupMemberDTO.getGuildApplyDTO() != null) {
                mTvCompany.setText(item.groupMemberDTO.getGuildApplyDTO().getOrganizationName());
            }
            RequestManager.applyPortrait(mAvatar, R.drawable.user_avatar_icon, item.groupMemberDTO.getGuildApplyDTO().getAvatarUrl());

            if (position + 1 < getItemCount()) {
                if (MemberRecyclerAdapter.this.getItemViewType(position + 1) == TYPE_ITEM_GROUP) {
                    mDivider.setVisibility(View.GONE);
                } else {
                    mDivider.setVisibility(View.VISIBLE);
                }
            } else {
                mDivider.setVisibility(View.GONE);
            }

            // Same click routing as the plain row; the role checks in clickItem decide what
            // happens.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    clickItem(getCurPosition(position));
                }
            });
        }
    }

    /**
     * Footer row whose loading view is shown while more pages may load.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private View loadingView;

        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    /**
     * Converts an adapter position into an index in `items` by removing the header offset.
     * Example: adapter position 1 becomes item 0.
     */
    private int getCurPosition(int position) {
        return position - 1;
    }

    /**
     * Receives an index into `items`, not an adapter position. Outside transfer mode, the result
     * depends on the pair of current-user role and tapped member's role. Other pairs fall through
     * and do nothing.
     */
    private void clickItem(int position) {

        final MemberItem item = items.get(position);
        if (!isTransfer) {
            if (item.groupMemberDTO == null) {
                return;
            }
            if (appRole == null) {
                return;
            }
            // Role 4 users get the action sheet for members of roles 5 and 7. Role 5 users get it
            // only for role 7, and role 7 users only ever open profiles.
            if (appRole == 4) {
                if (item.groupMemberDTO.getMemberRole() == 4) {
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                } else if (item.groupMemberDTO.getMemberRole() == 5) {
                    createBottomDialog(appRole, item.groupMemberDTO);
                } else if (item.groupMemberDTO.getMemberRole() == 7) {
                    createBottomDialog(appRole, item.groupMemberDTO);
                }
            } else if (appRole == 5) {
                if (item.groupMemberDTO.getMemberRole() == 4) {
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                } else if (item.groupMemberDTO.getMemberRole() == 5) {
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                } else if (item.groupMemberDTO.getMemberRole() == 7) {
                    createBottomDialog(appRole, item.groupMemberDTO);
                }
            } else if (appRole == 7) {
                if (item.groupMemberDTO.getMemberRole() == 4) {
                    //查看主页
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                } else if (item.groupMemberDTO.getMemberRole() == 5) {
                    //查看主页
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                } else if (item.groupMemberDTO.getMemberRole() == 7) {
                    //查看主页
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                }
            }
        }else{
            // Transfer mode asks for confirmation first. The request is sent only on the positive
            // button, using the tapped member's group and member ids.
            new AlertDialog.Builder(mContext).setTitle("确定转让？").setMessage("转让后创建者身份被转移")
                    .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    transferCreatorPrivilege(item.groupMemberDTO.getGroupId(), item.groupMemberDTO.getMemberId());
                }
            }).create().show();
        }

    }

    /**
     * Builds the action sheet for a tapped member. Only a role 4 user gets an admin toggle: cancel
     * for a role 5 member, set for a role 7 member. The profile and remove entries are added in
     * every case.
     */
    private void createBottomDialog(final Long role, final GroupMemberDTO dto) {
        if (role == null || dto == null) {
            return;
        }
        ArrayList<BottomDialogItem> list = new ArrayList<>();
        if (role == 4) {
            if (dto.getMemberRole() == 5) {
                list.add(new BottomDialogItem(INDEX_CANCEL_ADMIN, "取消管理员"));
            } else if (dto.getMemberRole() == 7) {
                list.add(new BottomDialogItem(INDEX_SETTING_ADMIN, "设置管理员"));
            }
        }
        list.add(new BottomDialogItem(INDEX_SEE_HOMEPAGE, "查看主页"));
        list.add(new BottomDialogItem(INDEX_REMOVE_USER, "移除成员", 1));

        // Dispatches on the item id chosen above. Each REST action sends an empty reason text.
        new BottomDialog(mContext, list, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.id) {
                    case INDEX_CANCEL_ADMIN:
                        revokeAdminRole(dto.getGroupId(), dto.getMemberId(), "");
                        break;
                    case INDEX_SETTING_ADMIN:
                        inviteToBeAdmin(dto.getGroupId(), dto.getMemberId(), "");
                        break;
                    case INDEX_SEE_HOMEPAGE:
                        UserInfoActivity.actionActivity(mContext, dto.getMemberId());
                        break;
                    case INDEX_REMOVE_USER:
                        revokeMember(dto.getGroupId(), dto.getMemberId(), "");
                        break;
                }
            }
        }).show();
    }

    /**
     * Ids of the action sheet entries, matched in the dialog's switch; they are separate from the
     * request ids used in onRestComplete.
     */
    private final int INDEX_CANCEL_ADMIN = 1;
    private final int INDEX_SEE_HOMEPAGE = 2;
    private final int INDEX_REMOVE_USER = 3;
    private final int INDEX_SETTING_ADMIN = 4;

    /**
     * Requires mContext to be a BaseFragmentActivity, since the cast shows a progress indicator.
     * onRestComplete or onRestError hides it again.
     */
    private void revokeAdminRole(Long groupId, Long userId, String revokeText) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        RevokeAdminRoleCommand cmd = new RevokeAdminRoleCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setRevokeText(revokeText);

        RevokeAdminRoleRequest request = new RevokeAdminRoleRequest(mContext, cmd);
        // Id 112 is what onRestComplete uses to treat this as an admin change.
        request.setId(112);
        request.setRestCallback(this);
        // The adapter is passed both as the request's callback and to the manager, so results
        // arrive in onRestComplete or onRestError below.
        RestRequestManager.addRequest(request.call(), this);
    }

    private void inviteToBeAdmin(Long groupId, Long userId, String invitationText) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        InviteToBeAdminCommand cmd = new InviteToBeAdminCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setInvitationText(invitationText);

        InviteToBeAdminRequest request = new InviteToBeAdminRequest(mContext, cmd);
        // Id 113 shares the admin-change branch with 112 in onRestComplete.
        request.setId(113);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void revokeMember(Long groupId, Long userId, String revokeText) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        RevokeGroupMemberCommand cmd = new RevokeGroupMemberCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setRevokeText(revokeText);

        RevokeGroupMemberRequest request = new RevokeGroupMemberRequest(mContext, cmd);
        // Id 111 makes onRestComplete refresh both the member list and the club.
        request.setId(111);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void transferCreatorPrivilege(Long groupId, Long userId) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        TransferCreatorPrivilegeCommand cmd = new TransferCreatorPrivilegeCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);

        TransferCreatorPrivilegeRequest request = new TransferCreatorPrivilegeRequest(mContext, cmd);
        // Id 115 makes onRestComplete post finish events as well as a club refresh.
        request.setId(115);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }



    /**
     * State changes are ignored; only completion and error are handled.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ((BaseFragmentActivity) mContext).hideProgress();
        switch (request.getId()) {
            // Member removal: refreshes the member list, shows a toast, then refreshes the club
            // data.
            case 111:
                EventBus.getDefault().post(new RefreshClubMemberEvent(type));
                ToastManager.show(mContext, "移除成功！");
                EventBus.getDefault().post(new RefreshClubEvent(type));
                break;
            // Admin granted or revoked: only the member list is refreshed.
            case 112:
            case 113:
                EventBus.getDefault().post(new RefreshClubMemberEvent(type));
                ToastManager.show(mContext, "操作成功！");
                break;
            // Creator transfer: posts events to close the club and member screens, plus a club
            // refresh.
            case 115:
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                EventBus.getDefault().post(new FinishMemberEvent(type));
                break;
        }
        // Returns false in every case, as does onRestError.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        ((BaseFragmentActivity) mContext).hideProgress();
        return false;
    }

    /**
     * Search header row. When enabled, it opens the club search with the group id, role and
     * transfer flag.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{

        View layoutSearch;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            layoutSearch = itemView.findViewById(R.id.layout_search);
        }

        public void bindView(final Long groupId, final Long appRole, final boolean isTransfer, final boolean isShowHeaderView){

            // The flag is read on each bind, so a hidden header takes up no space but still
            // occupies adapter position 0.
            if (isShowHeaderView){
                layoutSearch.setVisibility(View.VISIBLE);
                layoutSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Packs the values from setParams under the keys "group_id", "member_role"
                        // and "is_transfer" for the search screen, along with the club type code.
                        Bundle bundle = new Bundle();
                        bundle.putLong("group_id", groupId);
                        bundle.putLong("member_role", appRole);
                        bundle.putBoolean("is_transfer", isTransfer);
                        SearchClubActivity.actionActivity(mContext, 2, bundle, type.getCode());
                    }
                });
            } else {
                layoutSearch.setVisibility(View.GONE);
            }
        }
    }
}
