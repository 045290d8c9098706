/*
 * Shows the users picked in a form as a RecyclerView of avatar and name rows, and opens a user's
 * contact details when a row is tapped. Binding goes through a bounds-checked getItem, so a null
 * list or a stray position binds a null user, which shows the default avatar and no name. Each
 * ViewHolder keeps its bound user for the click handler.
 */
package com.taltevo.android.modual.form.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

import java.util.List;

public class FormSelectedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PostGeneralFormValueUser> mUsers;

    public FormSelectedUsersAdapter(List<PostGeneralFormValueUser> users) {
        this.mUsers = users;
    }
    /**
     * Returns null instead of throwing for a null list or a position outside 0 to size - 1.
     */
    private PostGeneralFormValueUser getItem(int position) {
        if(mUsers == null){
            return null;
        }
        return position >= 0 && position < mUsers.size()? mUsers.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).bindData(getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_selected_user, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public NetworkImageView mIvAavatar;
        public TextView mTvName;
        public PostGeneralFormValueUser mUser;
        /**
         * Does nothing for a row bound to null. Otherwise it passes
         * ContactInfoFragment.newInstance the user's target id, detail id, the locally stored
         * account, false, and the organization id, with a null id replaced by 0L.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mUser != null) {
                    ContactInfoFragment.newInstance(v.getContext(), mUser.getTargetId(), mUser.getDetailId(),
                            LocalPreferences.getAccount(v.getContext()), false, mUser.getOrganizationId() == null ? 0L : mUser.getOrganizationId().longValue());
                }
            }
        };

        public ViewHolder(@NonNull View view) {
            super(view);
            // The listener is attached once per holder and reads mUser on each tap, so it follows
            // every rebinding.
            view.setOnClickListener(mildClickListener);
            mIvAavatar = view.findViewById(R.id.iv_avatar);
            mTvName = view.findViewById(R.id.tv_name);
        }
        public void bindData(PostGeneralFormValueUser user) {
            this.mUser = user;
            if(user == null){
                // A null user still goes through applyPortrait, with a null avatar URL and the
                // same placeholder used for real users.
                RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, null);
                mTvName.setText("");
                return;
            }else {
                RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, user.getAvatar());
                mTvName.setText(user.getContactName());
            }
        }
    }
}
