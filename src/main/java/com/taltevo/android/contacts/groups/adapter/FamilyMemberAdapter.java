/*
 * Shows the members of a family, one row each with avatar, name, phone and a call control. The
 * member list is kept by reference, and getView binds rows through a ViewHolder that caches the
 * row's phone and avatar URL. One shared click listener then opens the avatar preview or dials the
 * number for the member the row currently shows. The signed-in user's uid is read once at
 * construction and hides the call control on that user's own row.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.ArrayList;

public class FamilyMemberAdapter extends BaseAdapter{
    /*所在家庭的成员列表*/
    private ArrayList<FamilyMemberDTO> memberArray;
    private LayoutInflater mInflater;
    private Resources mResource;
    private Context mContext;

    /**
     * Uid of the signed-in user, read only in the constructor.
     */
    private long mUid;

    public FamilyMemberAdapter(Context context, ArrayList<FamilyMemberDTO> memberArray) {
        this.mContext = context;
        this.memberArray = memberArray;
        this.mInflater = LayoutInflater.from(mContext);
        this.mResource = mContext.getResources();
        this.mUid = LocalPreferences.getUid(mContext);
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
        FamilyMemberDTO member = getItem(position);
        // A null member or null id maps to 0.
        return member == null || member.getId() == null ? 0 : member.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_family_member, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is passed along so the holder can apply the last-row divider rule.
        holder.setData(memberArray.get(position), position);
        return convertView;
    }

    private class ViewHolder {
        NetworkImageView imgAvatar;
        TextView tvName;
        TextView tvPhone;
        ImageView imgPhone;
        LinearLayout layoutCall;
        View divider;

        /**
         * Per-row copies of the bound member's phone and avatar URL, read by the click listener at
         * tap time rather than at bind time.
         */
        private String phone = null;
        private String avatarUrl = null;

        FrameLayout.LayoutParams params;
        int marginLeft = 0;

        public ViewHolder(View convertView) {
            imgAvatar = (NetworkImageView) convertView.findViewById(R.id.contacts_listview_item_portrait);
            tvName = (TextView) convertView.findViewById(R.id.contacts_listview_item_name);
            tvPhone = (TextView) convertView.findViewById(R.id.contacts_listview_item_phone_number);
            imgPhone = (ImageView) convertView.findViewById(R.id.contacts_listview_item_ibtn_call);
            layoutCall = (LinearLayout) convertView.findViewById(R.id.contacts_listview_item_ll_call);
            divider = convertView.findViewById(R.id.divider);
            setListener();
        }

        public void setData(FamilyMemberDTO model, int position) {
            phone = model.getCellPhone();
            avatarUrl = model.getMemberAvatarUrl();
            RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, avatarUrl);
            tvName.setText(model.getMemberName());
            tvPhone.setText(phone);
            // Hides the call area on the signed-in user's own row, using GONE so it frees its
            // space.
            layoutCall.setVisibility(model.getMemberUid() == mUid ? View.GONE : View.VISIBLE);

            // The cast requires the divider's parent in the row layout to be a FrameLayout.
            params = (FrameLayout.LayoutParams) divider.getLayoutParams();

            // The last row's divider runs the full width; every other divider is indented by the
            // medium spacing, converted to pixels by getDimension and truncated to int.
            if (position == getCount() - 1) {
                marginLeft = 0;
            } else {
                marginLeft = (int)mContext.getResources().getDimension(R.dimen.sdk_spacing_medium);
            }

            params.setMargins(marginLeft, 0, 0, 0);
            // Setting the params again makes the view apply the new margin.
            divider.setLayoutParams(params);
        }

        /*点击监听*/
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // One listener serves both clickable views and tells them apart by id; a click on
                // any other view does nothing.
                switch (v.getId()){
                    case R.id.contacts_listview_item_portrait:
                        AlbumPreviewActivity.activeActivity(mContext, avatarUrl);
                        break;
                    case R.id.contacts_listview_item_ibtn_call:
                        DeviceUtils.call(mContext, phone);
                        break;
                }
            }
        };

        /**
         * 为界面控件设置监听
         */
        private void setListener() {
            imgAvatar.setOnClickListener(mMildClickListener);
            imgPhone.setOnClickListener(mMildClickListener);
        }
    }
}
