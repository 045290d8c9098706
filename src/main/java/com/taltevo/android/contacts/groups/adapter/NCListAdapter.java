/*
 * Lists group chats with avatar, display name, member count and an optional category label.
 * getView reuses rows through a Holder stored as the view tag and picks the alias or the name
 * depending on a flag. It caps the name width so the name fits beside the avatar and, when
 * present, the category label. The base width cap is computed once from the display width in the
 * constructor.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.group.GroupChatUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;

import java.util.ArrayList;

public class NCListAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, so later changes to it show after notifyDataSetChanged.
     */
    private ArrayList<GroupDTO> mNcList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Pixel width left for the name after the avatar and three medium spacings, e.g. a 1080 px
     * display, a 138 px avatar and 48 px spacing give 1080 − 138 − 144 = 798 px.
     */
    private int mTvGroupNameMaxWidth = 0;

    public NCListAdapter(Context context, ArrayList<GroupDTO> list) {
        mNcList = new ArrayList<GroupDTO>();
        this.mContext = context;
        this.mNcList = list;
        mInflater = LayoutInflater.from(this.mContext);
        //item/list_item_nc.xml
        mTvGroupNameMaxWidth = WidgetUtils.displayWidth(context)
                                - mContext.getResources().getDimensionPixelOffset(R.dimen.avatar_height_46)
                                - mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium) * 3;
    }

    @Override
    public int getCount() {
        return mNcList.size();
    }

    @Override
    public GroupDTO getItem(int position) {
        return mNcList.get(position);
    }

    @Override
    public long getItemId(int position) {
        GroupDTO item = getItem(position);
        // A null item or null id maps to 0.
        return (item == null || item.getId() == null) ? 0 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_nc, parent, false);
        }
        Holder holder = getHolder(view);

        //binding item data
        final GroupDTO item = getItem(position);

        // The fallback avatar is chosen per group by GroupChatUtils.
        RequestManager.applyPortrait(holder.imgAvatar, GroupChatUtils.getGroupChatDefaultAvatarResId(item), item.getAvatarUrl());
        holder.tvName.setText("");
        // A null flag code is read as NO_EMPTY, so only an explicit EMPTY shows the alias instead
        // of the name.
        switch (GroupNameEmptyFlag.fromCode(item.getIsNameEmptyBefore())==null?
                GroupNameEmptyFlag.NO_EMPTY : GroupNameEmptyFlag.fromCode(item.getIsNameEmptyBefore())){
            case EMPTY:
                holder.tvName.setText(item.getAlias());
                break;
            case NO_EMPTY:
            default:
                holder.tvName.setText(item.getName());
                break;
        }

        // A null member count is shown as 0 followed by the 人 suffix.
        holder.tvMemberCount.setText(String.valueOf(item.getMemberCount() ==null ? 0 : item.getMemberCount()) + "人");
        // The last row hides its divider.
        holder.divider.setVisibility(position == mNcList.size()-1 ? View.GONE : View.VISIBLE);
        String category = "";
        // Plain groups, and items without a discriminator, get no category text.
        if (item.getDiscriminator() != null &&
                !item.getDiscriminator().equals(GroupDiscriminator.GROUP.getCode())) {
            category = GroupChatUtils.getGroupCategory(item);
        }
        holder.tvCategory.setText(category);
        // With no category the label is hidden and the name may use the full width; otherwise the
        // name loses 31 dp plus the tiny spacing so the label stays on screen.
        if (Utils.isNullString(category)) {
            holder.tvCategory.setVisibility(View.GONE);
            holder.tvName.setMaxWidth(mTvGroupNameMaxWidth);
        } else {
            holder.tvCategory.setVisibility(View.VISIBLE);
            holder.tvName.setMaxWidth(mTvGroupNameMaxWidth
                    - WidgetUtils.dp2px(mContext, 31f)
                    - mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_tiny));
        }
        return view;
    }

    /**
     * Creates and tags a Holder the first time a view is seen, so a recycled view keeps its
     * holder.
     */
    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();

        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }

    class Holder {
        public CircleImageView imgAvatar;
        public View layoutGroupChatName;
        public TextView tvName, tvCategory, tvMemberCount;
        public View divider;
        public Holder(View v) {
            imgAvatar = (CircleImageView)v.findViewById(R.id.img_avatar);
            imgAvatar.setConfig(new NetworkImageView.Config(1));
            layoutGroupChatName = v.findViewById(R.id.layout_groupchat_name);
            tvName = (TextView)v.findViewById(R.id.tv_name);
            tvCategory = (TextView)v.findViewById(R.id.tv_category);
            tvMemberCount = (TextView)v.findViewById(R.id.tv_member_count);
            divider = v.findViewById(R.id.divider);
        }
    }
}
