/*
 * Feeds a RecyclerView with a list of clubs, optionally topped by a search bar row and always
 * ending in a load-more footer, and lets the user open or join a club from its row. Rows map to
 * the shared mGroupDTOs list by subtracting one when the search header is shown, and
 * onBindViewHolder stores that data index in view tags so the click handlers can read the group
 * back. An open join goes through requestToJoin, which records the group in mPendingJoins keyed by
 * the request. onRestComplete or onRestError removes that entry and hides the progress, and a
 * success marks the row joined, raises the joined count and posts a RefreshClubEvent. Counting,
 * view types and binding all read mStyle, and setStyle does not refresh the list itself.
 */
package com.taltevo.android.group.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AllClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RestCallback{

    /**
     * Host used for the auth check, the progress dialog and the success toast, while mContext is
     * used for colours and for starting the detail, join-request and search screens.
     */
    private Activity mActivity;
    private Context mContext;
    private ClubType clubType;
    /**
     * Zero by default, which equals STYLE_NO_SEARCH, so without a setStyle call there is no header
     * row.
     */
    private int mStyle;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Values for setStyle; STYLE_WITH_SEARCH adds the search header at adapter position 0 and
     * shifts every club row down by one.
     */
    public final int STYLE_NO_SEARCH = 0;
    public final int STYLE_WITH_SEARCH = 1;

    /**
     * The constructor stores the caller's list object itself, so the caller's additions and
     * removals show up here once a notify call follows.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();
    /**
     * While true, the footer row is still laid out but its loading indicator is hidden; true is
     * the starting value.
     */
    private boolean isStopLoadingMore = true;
    /**
     * Join requests still in flight, each mapped to the group it was sent for; an entry leaves on
     * completion or on error.
     */
    private Map<RestRequestBase, GroupDTO> mPendingJoins = new HashMap<>();


    public AllClubAdapter(Activity activity, Context context, List<GroupDTO> groupDTOs, ClubType clubType) {
        this.mActivity = activity;
        this.mContext = context;
        this.mGroupDTOs = groupDTOs;
        this.clubType = clubType;
    }

    public void setStyle(int style){
        this.mStyle = style;
    }

    /**
     * Inflates the header, club row or footer according to the type from getItemViewType; a type
     * outside those three yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_frame, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_all_club, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Binds a club row from the group at its data index, or sets the footer indicator; the header
     * needs no binding because its click handler is set once in HeaderViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // With the header shown, adapter position 3 becomes data index 2, for example.
            if (mStyle == STYLE_WITH_SEARCH){
                position--;
            }
            ViewHolder itemHolder = (ViewHolder) holder;
            GroupDTO groupDTO = mGroupDTOs.get(position);
            // Both tags hold the data index, not the adapter position. The click handlers use it
            // directly as an index into mGroupDTOs.
            itemHolder.mContainer.setTag(position);
            itemHolder.mJoin.setTag(position);

            RequestManager.applyPortrait(itemHolder.mLogo, groupDTO.getAvatarUrl());
            if (!TextUtils.isEmpty(groupDTO.getName())){
                itemHolder.mName.setText(Html.fromHtml(groupDTO.getName().trim()));
            }else {
                itemHolder.mName.setText("");
            }

            // Both branches set background, colour and text, because a recycled holder would
            // otherwise keep the previous row's joined or unjoined look.
            if (ClubHelper.isJoined(groupDTO)){
                itemHolder.mJoin.setBackgroundResource(R.drawable.shape_rounded_rectangle_transparent_with_stroke);
                itemHolder.mJoin.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
                itemHolder.mJoin.setText("√  已加入");
            }else {
                itemHolder.mJoin.setBackgroundResource(R.drawable.sdk_selector_circle_theme);
                itemHolder.mJoin.setTextColor(mContext.getResources().getColor(R.color.text_color));
                itemHolder.mJoin.setText("+  加入");
            }

            // A null member count hides the line rather than showing a count with no number.
            if (groupDTO.getMemberCount() != null){
                itemHolder.mCount.setText("已加入" + groupDTO.getMemberCount() + ClubHelper.getMemberUnit(clubType));
                itemHolder.mCount.setVisibility(View.VISIBLE);}
            else {itemHolder.mCount.setVisibility(View.GONE);}

            // The policy image is shown only for groups whose join policy code equals
            // NEED_APPROVE's code.
            if (groupDTO.getJoinPolicy() == GroupJoinPolicy.NEED_APPROVE.getCode()){
                itemHolder.mImgJoinPolicy.setVisibility(View.VISIBLE);
            }else {
                itemHolder.mImgJoinPolicy.setVisibility(View.GONE);
            }

            // The divider is hidden only under the last club; INVISIBLE keeps the divider's space
            // in the layout.
            if( position == mGroupDTOs.size() - 1){
                itemHolder.mDivider.setVisibility(View.INVISIBLE);
            }else {
                itemHolder.mDivider.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder itemHolder = (FooterViewHolder) holder;
            itemHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * With the header and 3 groups the count is 5: position 0 is the header, positions 1 to 3 are
     * clubs and position 4 is the footer. Without the header the count is 4 and only position 3 is
     * the footer. An empty list still yields the footer, plus the header in search style.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        int type = TYPE_ITEM;
        if (mStyle == STYLE_WITH_SEARCH){
            if (position == 0){
                type = TYPE_HEADER;
            }else if( position + 1 == getItemCount()){
                type = TYPE_FOOTER;
            }else {
                type = TYPE_ITEM;
            }
        }else {
            if( position + 1 == getItemCount()){
                type = TYPE_FOOTER;
            }else {
                type = TYPE_ITEM;
            }
        }
        return type;
    }

    /**
     * Rebinds every row so the footer picks up the new flag.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    /**
     * One extra row for the footer, and one more for the header unless the style is
     * STYLE_NO_SEARCH.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (mStyle == STYLE_NO_SEARCH){
            count = mGroupDTOs.size() + 1;
        }else {
            count = mGroupDTOs.size() + 2;
        }
        return count;
    }

    /**
     * Holds a club row's views. Its listeners are made once here and read the row's data index
     * from the view tag set at bind time, so they act on whichever group is currently bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mContainer;
        NetworkImageView mLogo;
        TextView mName;
        TextView mCount;
        ImageView mImgJoinPolicy;
        TextView mJoin;
        View mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = (RelativeLayout) itemView.findViewById(R.id.container);
            mLogo = (NetworkImageView) itemView.findViewById(R.id.logo);
            mLogo.setConfig(new NetworkImageView.Config(1));
            mName = (TextView) itemView.findViewById(R.id.name);
            mCount = (TextView) itemView.findViewById(R.id.count);
            mImgJoinPolicy = (ImageView) itemView.findViewById(R.id.img_join_policy);
            mJoin = (TextView) itemView.findViewById(R.id.join);
            mDivider = itemView.findViewById(R.id.divider);

            // Tapping anywhere on the row opens the club's detail screen by group id.
            mContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    int position = (int) v.getTag();
                    GroupDTO dto = mGroupDTOs.get(position);
                    ClubDetailActivity.actionActivity(mContext, dto.getId());
                }
            });

            mJoin.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Nothing happens unless AccessController.verify passes for Access.AUTH.
                    if (!AccessController.verify(mActivity, Access.AUTH)) {
                        return;
                    }
                    int position = (int) v.getTag();
                    final GroupDTO dto = mGroupDTOs.get(position);

                    // A joined group opens its detail screen, and a group that ClubHelper says
                    // needs verification opens the join-request screen for its club type. Any
                    // other group is joined directly with an empty request text.
                    if (ClubHelper.isJoined(dto)){
                        ClubDetailActivity.actionActivity(mContext, dto.getId());
                    }else {
                        if (ClubHelper.isNeedVerify(dto)){
                            ClubHelper.actionJoinClubRequestActivity(mContext, ClubType.fromCode(dto.getClubType()), dto.getId());
                            return;
                        }
                        // Passing the position lets requestToJoin record the DTO for
                        // onRestComplete.
                        requestToJoin(v.getContext(), dto.getId(), "", position);
                    }
                }
            });
        }
    }

    /**
     * Sends a join command for one group and shows progress; the result comes back to
     * onRestComplete or onRestError because this adapter is the callback. position must be a valid
     * index into mGroupDTOs at call time.
     */
    private void requestToJoin(Context context, Long groupId, String requestText, int position){
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setRequestText(requestText);

        RequestToJoinRequest request = new RequestToJoinRequest(context, cmd);

        // The group is kept with the request, so onRestComplete finds its row again even if the
        // list changes before the response arrives.
        request.setId(position);
        mPendingJoins.put(request, mGroupDTOs.get(position));
        request.setRestCallback(this);
        // The progress dialog is shown only when the host is a BaseFragmentActivity, and
        // onRestComplete and onRestError hide it under the same check.
        if (mActivity instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)mActivity).showProgress();
        }
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Always returns false. Only a group that needs no verification is updated: the recorded DTO
     * and the list entry with the same id are both set ACTIVE, so the row is marked even if the
     * list now holds a different object for that group.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mActivity instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)mActivity).hideProgress();
        }
        // The DTO recorded in requestToJoin; its row is found again by group id.
        GroupDTO groupDTO = mPendingJoins.remove(request);
        if (groupDTO == null) {
            return false;
        }
        ClubType type = ClubType.fromCode(groupDTO.getClubType());

        if (!ClubHelper.isNeedVerify(groupDTO)) {
            groupDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
            // When indexOfGroup returns -1 because the group has left the list, no row is
            // refreshed, but the count, the event and the toast still happen.
            int requestId = indexOfGroup(groupDTO.getId());
            if (requestId >= 0) {
                mGroupDTOs.get(requestId).setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
                int changedPos = requestId;
                // Converts the data index back to an adapter position; for example, data index 2
                // is adapter position 3 when the header is shown.
                if (mStyle == STYLE_WITH_SEARCH){
                    changedPos = requestId + 1;
                }
                notifyItemChanged(changedPos);
            }
            // Raises the stored joined count for this club type by one.
            ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);

            EventBus.getDefault().post(new RefreshClubEvent(type, false));
            ToastManager.show(mActivity, "加入成功");
        }
        return false;
    }

    /**
     * Drops the pending entry so the map does not keep the request and its group after a failure;
     * always returns false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error, the progress shown in requestToJoin is hidden under the same check.
        mPendingJoins.remove(request);
        if (mActivity instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)mActivity).hideProgress();
        }
        return false;
    }

    /**
     * Linear scan for the first group whose id equals groupId; a null groupId or no match gives
     * -1.
     */
    private int indexOfGroup(Long groupId) {
        for (int i = 0; i < mGroupDTOs.size(); i++) {
            if (groupId != null && groupId.equals(mGroupDTOs.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    /**
     * Footer row whose loading indicator visibility follows isStopLoadingMore on every bind.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private IndicatorView progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (IndicatorView) itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    /**
     * Search bar row; tapping it opens SearchClubActivity with this adapter's club type code.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLayoutSearch;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLayoutSearch = (LinearLayout) itemView.findViewById(R.id.layout_search);
            mLayoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchClubActivity.actionActivity(mContext, 1, null , clubType.getCode());
                }
            });
        }
    }

}
