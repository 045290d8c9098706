/*
 * Shows one or more form users as RecyclerView rows, each with an avatar and a contact name, and
 * opens a contact info page when a row is tapped. The adapter holds the list, onCreateViewHolder
 * inflates a row into a UserViewHolder, and onBindViewHolder hands that holder the user at its
 * position. The holder keeps the user it last bound, so its click listener acts on whichever user
 * the row currently shows.
 */
package com.taltevo.android.modual.form.component.viewer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

import java.util.ArrayList;
import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data: getItemCount and onBindViewHolder read it directly, so its size is the row count.
     */
    public List<PostGeneralFormValueUser> users = new ArrayList<>();

    public PersonListAdapter(PostGeneralFormValueUser user) {
        this.users.add(user);
    }

    /**
     * Keeps the caller's list object rather than a copy, so later counts and binds see any changes
     * the caller makes to it.
     */
    public PersonListAdapter(List<PostGeneralFormValueUser> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates UserViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserViewHolder)holder).bindData(users.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_person_choose, parent, false);
        UserViewHolder holder = new UserViewHolder(view);
        return holder;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder{
        public View mRoot;
        public CircleImageView mCivContactChooseListItemIcon;
        public TextView mTvContactListItemName;
        public ImageView mIvContarListItemDelete;
        public PostGeneralFormValueUser mUser;

        public UserViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mCivContactChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
            mTvContactListItemName = (TextView) mRoot.findViewById(R.id.tv_contact_list_item_name);
            mIvContarListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_contact_list_item_delete);

            // This list offers no removal, so the row's delete icon stays hidden.
            mIvContarListItemDelete.setVisibility(View.GONE);
            // mildClickListener is a field initializer, which Java runs before this constructor
            // body, so it is already set here.
            mRoot.setOnClickListener(mildClickListener);
        }

        public void bindData(PostGeneralFormValueUser user) {
            this.mUser = user;
            // A null user leaves the row's views as they were, but mUser is still cleared, so a
            // tap then does nothing.
            if (mUser == null) {
                return;
            }
            RequestManager.applyPortrait(mCivContactChooseListItemIcon, R.drawable.user_avatar_icon, mUser.getAvatar());
            mTvContactListItemName.setText(mUser.getContactName());
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mUser != null) {
                    // Passes the user's target and detail ids, the account from LocalPreferences
                    // and false, and substitutes 0 for a null organization id so the Long never
                    // unboxes from null.
                    ContactInfoFragment.newInstance(view.getContext(), mUser.getTargetId(), mUser.getDetailId(), LocalPreferences.getAccount(view.getContext()), false, mUser.getOrganizationId()==null? 0L:mUser.getOrganizationId());
                }
            }
        };
    }

}
