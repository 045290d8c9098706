/*
 * Backs a list of chosen contacts that always ends with one extra "add contact" row.
 * setContactList builds the list with locked entries first. getView binds each contact row through
 * a ViewHolder whose delete button removes that entry from the shared list and refreshes. The
 * trailing row forwards taps to an OnAddContactsClickListener. Two view types keep the row layouts
 * apart, so a recycled view is only reused for its own kind of row, and getContactList hands out
 * the live list, including deletions.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactChooseInterimListAdapter extends BaseAdapter {

    /**
     * Rows shown above the add entry, in display order; deletions made from getView edit this list
     * in place.
     */
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Entries whose delete button is hidden; membership is checked with indexOf, so Contact
     * equality decides it.
     */
    private List<Contact> unEditList = new ArrayList<>();

    @Override
    public int getCount() {
        int size = 0;
        if (mContactList != null) {
            size = mContactList.size();
        }
        // The extra slot is the add-contact row, so an empty or null list still yields a count of
        // 1.
        return size + 1;
    }

    @Override
    public Contact getItem(int position) {
        // Returns null for the trailing add row and for any out-of-range position, so callers must
        // handle null.
        if (mContactList != null && position >= 0 && mContactList.size() > position){
            return mContactList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        Contact contact = getItem(position);
        Long contactId = null;
        if (contact != null) {
            contactId = contact.getUserId();
        }
        // Falls back to 0 when the position has no contact or the contact has no user id.
        return contactId == null ? 0L : contactId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = convertView;
        // The add row never gets a holder or tag, so its click listener is attached only when the
        // view is first inflated.
        if (getItemViewType(position) == 0) {
            // 添加联系人条目
            if (root == null) {
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_interim_contact_add, null);
                root.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnAddContactsClickListener != null) {
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }
        } else {
            if (root == null) {
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_interim_choose_list, null);
                ViewHolder viewHolder = new ViewHolder(root);
                root.setTag(viewHolder);
                viewHolder.setOnItemDeleteClickListener(new ViewHolder.OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        // Uses the position stored on the holder at its latest bind, because the
                        // holder is reused across positions.
                        mContactList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            ViewHolder viewHolder = (ViewHolder) root.getTag();
            // Refreshed on every bind so a delete click removes whichever row this recycled view
            // currently shows.
            viewHolder.position = position;
            Contact contact = getItem(position);
            viewHolder.bindData(contact, unEditList.indexOf(contact) > -1);
        }
        return root;
    }

    /**
     * The first argument becomes the locked entries and goes on top; entries of the second
     * argument not already in the first follow them. For example, first [A, B] and second [B, C]
     * give rows A, B, C plus the add row, with A and B undeletable.
     */
    public void setContactList(List<Contact> contactList, List<Contact> unEditList) {
        List<Contact> container = getListByRemoveSimple(contactList, unEditList);
        // A null result happens only when the second argument is null.
        this.mContactList = container == null ? new ArrayList<Contact>() : container;
        this.unEditList = contactList == null ? new ArrayList<Contact>() : contactList;
        // Prepending after filtering keeps locked entries unique and first, at positions 0 to
        // their count minus 1.
        this.mContactList.addAll(0, this.unEditList);
        notifyDataSetChanged();
    }

    /**
     * Returns simpleList entries absent from contactList, compared through indexOf; when either
     * list is null or empty it returns simpleList itself rather than a copy.
     */
    private List<Contact> getListByRemoveSimple(List<Contact> contactList, List<Contact> simpleList) {
        if (contactList == null || contactList.isEmpty()
                || simpleList == null || simpleList.isEmpty()) {
            return simpleList;
        }
        List<Contact> remaining = new ArrayList<>();
        for (Contact contact: simpleList) {
            if (contactList.indexOf(contact) < 0) {
                remaining.add(contact);
            }
        }
        return remaining;
    }

    public List<Contact> getContactList() {
        return mContactList;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, the one past all contacts, is the add row.
        if (position >= getCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    public static class ViewHolder {
        private View mRoot;
        private CircleImageView mCivContactChooseListItemIcon;
        private TextView mTvContactListItemName;
        private ImageView mIvContarListItemDelete;
        /**
         * Set by the adapter on each bind and read by the delete click.
         */
        private int position;
        public ViewHolder(View root) {
            mRoot = root;
            mCivContactChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
            mTvContactListItemName = (TextView) mRoot.findViewById(R.id.tv_contact_list_item_name);
            mIvContarListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_contact_list_item_delete);
            mIvContarListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemDeleteClickListener != null) {
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        /**
         * A null contact leaves the previous values on the recycled view. Locked entries hide the
         * delete icon with INVISIBLE, so it still takes its space in the row.
         */
        public void bindData(Contact contact, boolean isUnEdit) {
            if (contact != null) {
                RequestManager.applyPortrait(mCivContactChooseListItemIcon, R.drawable.user_avatar_icon, contact.getAvatar());
                mTvContactListItemName.setText(contact.getDisplayName());
                mIvContarListItemDelete.setVisibility(isUnEdit ? View.INVISIBLE : View.VISIBLE);
            }
        }

        private OnItemDeleteClickListener mOnItemDeleteClickListener;

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
            this.mOnItemDeleteClickListener = onItemDeleteClickListener;
        }

        public interface OnItemDeleteClickListener {
            void onItemDeleteClickListener(int position);
        }
    }

    public interface OnAddContactsClickListener {
        void onAddContactsClick();
    }

    private OnAddContactsClickListener mOnAddContactsClickListener;
    public void setOnAddContactsClickListener(OnAddContactsClickListener addContactsClickListener) {
        this.mOnAddContactsClickListener = addContactsClickListener;
    }
}
