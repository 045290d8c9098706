/*
 * Binds a list of GroupDTO clubs into a RecyclerView, with an optional search header row in front.
 * The style value decides the layout: with STYLE_WITH_SEARCH, position 0 is the header and every
 * later position maps to list index position minus one, so getItemCount, getItemViewType and
 * onBindViewHolder must agree on that offset. Item rows show the logo, the name, a lock for clubs
 * whose joins need approval, the member count, role badges, a pending-approval status and a
 * divider. Tapping a row opens the club detail screen, using the list index stored in the row's
 * tag. The header opens club search for this adapter's club type.
 */
package com.taltevo.android.group.adapter;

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
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;

import java.util.ArrayList;
import java.util.List;

public class MyClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * mStyle starts at 0, which equals STYLE_NO_SEARCH, so there is no header until
     * setStyle(STYLE_WITH_SEARCH) is called.
     */
    public final int STYLE_NO_SEARCH = 0;
    public final int STYLE_WITH_SEARCH = 1;

    private Context mContext;
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();
    private int mStyle;
    private ClubType type;

    /**
     * Changing the style shifts every item position by one, and nothing here notifies the
     * RecyclerView, so callers must refresh it after calling this.
     */
    public void setStyle(int style) {
        this.mStyle = style;
    }

    /**
     * The list is kept by reference, so later changes to it appear on the next bind, but the
     * adapter still has to be notified of them.
     */
    public MyClubAdapter(Context context, List<GroupDTO> dtos, ClubType type) {
        mContext = context;
        mGroupDTOs = dtos;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two below; getItemViewType only ever returns
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_club, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_frame, parent, false);
                viewHolder = new HeaderViewHolder(view);
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Example: with the search header, adapter position 3 binds mGroupDTOs index 2;
            // without it, position 3 binds index 3. The same index is stored as the container's
            // tag for the click listener.
            int index = mStyle == STYLE_WITH_SEARCH ? position - 1 : position;
            ((ViewHolder) holder).mContainer.setTag(index);
            GroupDTO item = mGroupDTOs.get(index);
            RequestManager.applyPortrait(((ViewHolder) holder).mLogo, item.getAvatarUrl());
            // The name is trimmed and rendered as HTML. A null or empty name clears the text, so a
            // recycled row does not keep the previous club's name.
            if (!TextUtils.isEmpty(item.getName())) {
                ((ViewHolder) holder).mName.setText(Html.fromHtml(item.getName().trim()));
            } else {
                ((ViewHolder) holder).mName.setText("");
            }
            //判断该俱乐部加入方式是否需要验证
            if (item.getJoinPolicy() == GroupJoinPolicy.NEED_APPROVE.getCode()){
                ((ViewHolder) holder).mImgLock.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).mImgLock.setVisibility(View.GONE);
            }
            // A null member count shows as 0. Example: 12 members gives the joined label, then 12,
            // then the unit that ClubHelper returns for this adapter's type.
            if (item.getMemberCount() != null) {
                ((ViewHolder) holder).mNum.setText("已加入" + item.getMemberCount()+ ClubHelper.getMemberUnit(type));
            }else {
                ((ViewHolder) holder).mNum.setText("已加入0" + ClubHelper.getMemberUnit(type));
            }
            //拥有者标记
            if (ClubHelper.isCreator(item)) {
                ((ViewHolder) holder).mFlagCreator.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).mFlagCreator.setVisibility(View.GONE);
            }
            //管理员标记
            if (ClubHelper.isAdmin(item)) {
                ((ViewHolder) holder).mFlagAdmin.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).mFlagAdmin.setVisibility(View.GONE);
            }
            // 普通成员不显示任何标记
            if (ClubHelper.isUser(item)) {
                ((ViewHolder) holder).mFlagAdmin.setVisibility(View.GONE);
                ((ViewHolder) holder).mFlagCreator.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).mDivider.setVisibility(index == mGroupDTOs.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            //申请状态
            if(item.getApprovalStatus() != null) {
                // Each earlier check sets visibility in both branches so recycled rows are reset.
                // Here only a waiting-for-approval status shows the status label, and agreement or
                // rejection hides it.
                switch (ApprovalStatus.fromCode(item.getApprovalStatus())) {
                    case WAITING_FOR_APPROVING:
                        //申请中
                        ((ViewHolder) holder).mStatus.setVisibility(View.VISIBLE);
                        break;
                    case AGREEMENT:
                        //同意
                        ((ViewHolder) holder).mStatus.setVisibility(View.GONE);
                        break;
                    case REJECTION:
                        //拒绝
                        ((ViewHolder) holder).mStatus.setVisibility(View.GONE);
                        break;
                }
            }else {
                ((ViewHolder) holder).mStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 in search style is the header; every other position is an item row.
        return mStyle == STYLE_WITH_SEARCH && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: 5 clubs give 5 rows without search and 6 rows with the header.
        return mStyle == STYLE_NO_SEARCH ? mGroupDTOs.size() : mGroupDTOs.size() + 1;
    }

    /**
     * Header row whose search bar opens SearchClubActivity with this adapter's club type code, so
     * type must be non-null by the time it is clicked.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLayoutSearch;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLayoutSearch = (LinearLayout) itemView.findViewById(R.id.layout_search);
            mLayoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchClubActivity.actionActivity(mContext, 1, null, type.getCode(), true);

                }
            });
        }
    }

    /**
     * Item row views, looked up once per inflated row and reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mContainer;
        NetworkImageView mLogo;
        TextView mName;
        ImageView mImgLock;
        TextView mFlagCreator;
        TextView mFlagAdmin;
        TextView mNum;
        TextView mStatus;
        View mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = (RelativeLayout) itemView.findViewById(R.id.container);
            mLogo = (NetworkImageView) itemView.findViewById(R.id.logo);
            mName = (TextView) itemView.findViewById(R.id.name);
            mImgLock = (ImageView) itemView.findViewById(R.id.img_lock);
            mFlagCreator = (TextView) itemView.findViewById(R.id.flag_creator);
            mFlagAdmin = (TextView) itemView.findViewById(R.id.flag_admin);
            mNum = (TextView) itemView.findViewById(R.id.num);
            mStatus = (TextView) itemView.findViewById(R.id.status);
            mDivider = itemView.findViewById(R.id.divider);

            // The tag is read at click time rather than captured here, because the holder is
            // rebound to different positions; it holds the list index, already corrected for the
            // header.
            mContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    int position = (int) v.getTag();
                    GroupDTO dto = mGroupDTOs.get(position);
                    ClubDetailActivity.actionActivity(mContext, dto.getId());
                }
            });
        }
    }
}
