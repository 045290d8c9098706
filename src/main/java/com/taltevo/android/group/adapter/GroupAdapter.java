/*
 * Binds a list of groups into discovery rows, each showing the group's name, description, member
 * count, an avatar and a subscribe button. getView inflates or reuses a row, getHolder caches a
 * ViewHolder in the row's tag, and the holder's setData fills the widgets and decides whether the
 * button is active. The current user's uid is read once in the constructor and passed into every
 * bind, where it is compared with the group's creator. Tapping the button hands the group bound at
 * that moment to the GroupHandler's subscribe.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.contacts.BaseDiscoveryAdapter;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.List;

public class GroupAdapter extends BaseDiscoveryAdapter<GroupDTO>{

    private Context context;

    private GroupHandler handler;

    private LayoutInflater inflater;

    /**
     * Read once at construction, so a later change of the stored uid is not seen by this adapter.
     */
    private final long uid;

    public GroupAdapter(Context context, GroupHandler handler, List<GroupDTO> dataSet) {
        super(context, dataSet);
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.uid = LocalPreferences.getUid(context);
    }

    @Override
    public long getItemId(int position) {
        // Rows with no item or no group id all report 0, so such rows share one id.
        long itemId = 0;
        GroupDTO groupDTO = getItem(position);
        if (groupDTO != null && groupDTO.getId() != null) {
            itemId = groupDTO.getId().longValue();
        }
        return itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_discovery_nearbync, parent, false);
        }

        GroupDTO groupDTO = getItem(position);
        // The holder is taken from the row's tag, so a reused row does not repeat its view
        // lookups.
        ViewHolder viewHolder = getHolder(convertView);
        viewHolder.setData(groupDTO, handler, uid);

        return convertView;
    }

    public ViewHolder getHolder(View convertView) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    private class ViewHolder {
        public View root;

        public CircleImageView imgAvatar;
        public TextView tvDisplayName;
        public TextView tvDesc;
        public TextView tvStatistics;
        public TextView tvPrivateMsg;

        public GroupDTO groupDTO;
        public GroupHandler handler;

        public long uid;

        public ViewHolder(View convertView) {
            this.root = convertView;
            imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            tvStatistics = (TextView) convertView.findViewById(R.id.tv_statistics);
            tvPrivateMsg = (TextView) convertView.findViewById(R.id.tv_msg_private);
            tvPrivateMsg.setText(R.string.subscribe);
            tvDisplayName.setVisibility(View.VISIBLE);
        }

        public void setData(GroupDTO groupDTO, GroupHandler handler, long uid){
            // With a null group or a null handler nothing is rebound, and the row keeps whatever
            // it last showed.
            if (groupDTO != null && handler != null) {
                // Stored on the holder so the shared click listener acts on the group bound now,
                // not the one the row first showed.
                this.groupDTO = groupDTO;
                this.handler = handler;
                this.uid = uid;

                tvDisplayName.setText(Html.fromHtml(groupDTO.getName()));
                if(!TextUtils.isEmpty(groupDTO.getDescription())){
                    tvDesc.setText(Html.fromHtml(groupDTO.getDescription()));
                } else {
                    tvDesc.setText("");
                }
                tvStatistics.setText(context.getString(R.string.subscribed_num, groupDTO.getMemberCount()));

                // The button reads as already subscribed when the current user created the group
                // or holds ACTIVE member status; both branches set text, alpha and enabled so a
                // reused row never keeps the other state.
                if ((groupDTO.getCreatorUid() != null && groupDTO.getCreatorUid().longValue() == uid)
                        || (groupDTO.getMemberStatus() != null && groupDTO.getMemberStatus().intValue() == GroupMemberStatus.ACTIVE.getCode())) {
                    tvPrivateMsg.setText(R.string.subscribed);
                    tvPrivateMsg.setAlpha(0.5f);
                    tvPrivateMsg.setEnabled(false);
                } else {
                    tvPrivateMsg.setText(R.string.subscribe);
                    tvPrivateMsg.setAlpha(1.0f);
                    tvPrivateMsg.setEnabled(true);
                }

                int background;
                long id = groupDTO.getId() == null ? 0 : groupDTO.getId().longValue();
                // The background is picked by id modulo the table length; with five entries, for
                // example, id 7 gives index 2, and a missing id falls back to index 0.
                background = Constant.BACKGROUNDS[(int) (id % Constant.BACKGROUNDS.length)];

                RequestManager.applyPortrait(imgAvatar, background, R.drawable.default_avatar_forum_community_around, groupDTO.getAvatarUrl());

                // The same listener object is set on every bind; it reads the holder's fields only
                // at click time.
                setListener();
            }
        }

        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {

                    case R.id.tv_msg_private:
                        handler.subscribe(groupDTO);
                        break;

                    default:
                        break;
                }
            }
        };

        public void setListener() {
            tvPrivateMsg.setOnClickListener(mMildClickListener);

        }

    }
}
