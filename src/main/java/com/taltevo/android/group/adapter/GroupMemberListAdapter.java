/*
 * Lists group members, one row per member with their nickname and an add button that invites that
 * member into the group given at construction. getView inflates or reuses a row, getHolder caches
 * a Holder in the row's tag, and bindView records the member the row now shows. The Holder's click
 * listener is attached once when the holder is built and reads that recorded member and the
 * adapter's group and handler when tapped.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class GroupMemberListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GroupMemberDTO> dataSet = new ArrayList<>();
    private LayoutInflater mInflater;

    private GroupDTO mGroupDTO;
    private GroupHandler mGroupHandler;

    /**
     * Inner, not static, so its listener can reach the adapter's group and handler.
     */
    class Holder {

        private GroupMemberDTO memberDTO;

        public TextView tvDisplayName;

        public TextView tvAdd;

        public Holder(View convertView) {
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            tvAdd = (TextView) convertView.findViewById(R.id.tv_add);

            setListener();
        }

        private void setListener(){
            tvAdd.setOnClickListener(mMildClickListener);
        }

        public void bindView(GroupMemberDTO memberDTO) {
            // Kept so a click on this reused row invites the member it shows now, not the one it
            // was built for.
            this.memberDTO = memberDTO;

            if (memberDTO == null) {
                tvDisplayName.setText("");
            } else {
                // A missing nickname shows as an empty string rather than being passed to setText.
                tvDisplayName.setText(memberDTO.getMemberNickName() == null ? "" : memberDTO.getMemberNickName());
                tvAdd.setVisibility(View.VISIBLE);
            }
        }

        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                switch (v.getId()) {

                    case R.id.tv_add:
                        // A row with no member or no member id does nothing on click, and a
                        // missing handler skips the invite.
                        if (memberDTO == null || memberDTO.getMemberId() == null) {
                            return;
                        }

                        if (mGroupHandler != null) {
                            mGroupHandler.invite(mGroupDTO, memberDTO.getMemberId());
                        }

                        break;

                    default:
                        break;
                }
            }
        };

    }

    public GroupMemberListAdapter(Context context, GroupDTO groupDTO, GroupHandler handler, ArrayList<GroupMemberDTO> dataSet) {
        mInflater = LayoutInflater.from(context);
        mGroupDTO = groupDTO;
        mGroupHandler = handler;
        // The caller's list is stored as is, not copied, so count and items follow later changes
        // to it.
        this.dataSet = dataSet;
        this.context = context;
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
            convertView = mInflater.inflate(R.layout.list_item_phone_contact, parent, false);
        }

        // Binding happens on every call, whether the row is new or reused.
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
