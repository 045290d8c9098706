/*
 * Supplies list rows for a set of family members, each showing an avatar loaded through
 * RequestManager, a name and a phone number, with the call control hidden. getView inflates a row
 * only when no recycled view is passed in, and it keeps a ViewHolder in the view's tag. Recycled
 * rows therefore reuse the child views already looked up, and only setData runs again for them.
 * The adapter holds the caller's list by reference rather than copying it, so count and items
 * always reflect that list's current contents.
 */
package com.taltevo.android.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.ArrayList;

public class FamilyMemberChooseAdapter extends BaseAdapter {
    private Context mContext;

    private ArrayList<FamilyMemberDTO> memberArray;

    private LayoutInflater mInflater;

    private long mUid;

    public FamilyMemberChooseAdapter(Context context,
                                     ArrayList<FamilyMemberDTO> memberArray) {
        mContext = context;
        this.memberArray = memberArray;
        mInflater = LayoutInflater.from(mContext);
        mUid = LocalPreferences.getUid(context);
    }

    @Override
    public int getCount() {
        return memberArray.size();
    }

    @Override
    public FamilyMemberDTO getItem(int position) {
        return memberArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        FamilyMemberDTO avatar = getItem(position);
        // A null entry or a member without an id reports id 0, so several rows can share id 0.
        return null == avatar || null == avatar.getId() ? 0 : (long) avatar.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when nothing is recycled; otherwise the holder saved in the
        // tag is reused, which relies on every row having been built by this branch.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.list_item_family_member, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position is passed so the holder can tell whether this is the last row.
        viewHolder.setData(memberArray.get(position), position);
        return convertView;
    }

    private class ViewHolder {
        NetworkImageView imgAvatar;
        TextView tvName;
        TextView tvPhone;
        View ivCall;

        View divider;

        private String phone = null;
        private String avatarUrl = null;

        public ViewHolder(View view) {
            imgAvatar = (NetworkImageView) view.findViewById(R.id.contacts_listview_item_portrait);
            tvName = (TextView) view.findViewById(R.id.contacts_listview_item_name);
            tvPhone = (TextView) view.findViewById(R.id.contacts_listview_item_phone_number);
            ivCall = view.findViewById(R.id.contacts_listview_item_ll_call);
            // The call control is hidden once when the holder is built, and setData never shows
            // it, so recycled rows keep it hidden.
            ivCall.setVisibility(View.GONE);
            divider = view.findViewById(R.id.divider);
            setListener();
        }


        public void setData(FamilyMemberDTO member, int position) {
            phone = member.getCellPhone();
            avatarUrl = member.getMemberAvatarUrl();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon,avatarUrl);
            tvName.setText(member.getMemberName());
            tvPhone.setText(phone);
            // The divider is set on every bind because a recycled view may carry the other state;
            // with 3 members, position 2 equals getCount() - 1 and hides it, while positions 0 and
            // 1 show it.
            divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }

        private void setListener() {
        }

    }
}
