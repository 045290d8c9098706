/*
 * Lists group members for a managing view, showing avatar, nickname and a message control per row.
 * The creator's id is given at construction and its row gets a fixed label after the nickname,
 * while the current user's own row hides the message control and divider. getView inflates or
 * reuses a row and getHolder caches a Holder in its tag before bindView fills it.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class ManagerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GroupMemberDTO> dataSet = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Current user's id, read once from preferences in the constructor.
     */
    private long userId;

    /**
     * Id of the group creator; replaced by the constructor argument.
     */
    private long mSuperUserId = 0;

    class Holder {

        public TextView tvDisplayName;
        public TextView tvPhone;
        public TextView tvMsg;

        public CircleImageView imgAvatar;

        public View divider;

        public Holder(View convertView) {
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);

            divider = convertView.findViewById(R.id.divider);
        }

        public void bindView(GroupMemberDTO memberDTO) {

            // Rows match by member id: one equal to the creator id gets the label, e.g. with
            // superUserId 42 the member 42 shows the nickname followed by the label.
            if (memberDTO.getMemberId().longValue() == mSuperUserId) {
                tvDisplayName.setText(memberDTO.getMemberNickName() + " (创建者)");
            } else {
                tvDisplayName.setText(memberDTO.getMemberNickName());
            }

            // Both visibilities are set in each branch so a reused row from another member does
            // not keep the hidden or shown state.
            if (memberDTO.getMemberId().longValue() == userId) {
                divider.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
            }

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, memberDTO.getMemberAvatarUrl());

        }

    }

    public ManagerListAdapter(Context context, ArrayList<GroupMemberDTO> dataSet, long superUserId) {
        mInflater = LayoutInflater.from(context);
        this.dataSet = dataSet;
        this.context = context;
        // The uid is fetched once here and compared in every bindView.
        userId = LocalPreferences.getUid(context);
        mSuperUserId = superUserId;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public GroupMemberDTO getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        GroupMemberDTO groupMemberDTO = getItem(position);
        // Members with no id report 0.
        return groupMemberDTO == null || groupMemberDTO.getId() == null ? 0 : groupMemberDTO.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_manager, parent, false);
        }

        Holder holder = getHolder(convertView);
        holder.bindView(getItem(position));
        return convertView;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

}
