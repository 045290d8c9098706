/*
 * Backs a list of chosen contacts followed by one trailing add row. getCount reports the contacts
 * plus one, and getItemViewType sends the last position to the add layout and every earlier
 * position to a contact row. Contact rows bind the avatar, name and a delete icon through
 * ViewHolder. A delete click removes that index from the list given to setContactList and redraws.
 * A click on the add row is passed to the OnAddContactsClickListener.
 */
package com.taltevo.android.oa.meeting.adapter;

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

import java.util.List;

public class OAMeetingChooseListAdapter extends BaseAdapter {
    /**
     * This is the same list object given to setContactList, and delete clicks remove from it, so
     * the caller's list changes too.
     */
    private List<Contact> mContactList;

    private OnAddContactsClickListener mOnAddContactsClickListener;

    /**
     * When true, the first contact's delete icon is made invisible, so that entry has no delete
     * control in this list.
     */
    private boolean unDelete;

    @Override
    public int getCount() {
        int count = 0;

        if (mContactList != null) {
            count = mContactList.size();
        }

        // The extra one is the add row; with a null or empty list the count is 1 and position 0 is
        // the add row.
        return count + 1;
    }

    @Override
    public Contact getItem(int position) {
        Contact contact = null;
        // Positions out of range, including the add row at index size, yield null rather than
        // throwing.
        if (mContactList != null && position >= 0 && mContactList.size() > position) {
            contact = mContactList.get(position);
        }

        return contact;
    }

    @Override
    public long getItemId(int position) {
        Contact contact = getItem(position);
        Long id = null;

        if (contact != null) {
            id = contact.getUserId();
        }

        // A null contact and a null user id both map to 0.
        return id == null ? 0 : id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reciver_contact_add, null);

                // Attached once, when the add row is inflated; the listener field is read at click
                // time, so a listener set later still takes effect.
                convertView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnAddContactsClickListener != null) {
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }
        } else {
            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reciver_choose_list, null);

                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);

                viewHolder.setOnItemDeleteClickListener(new ViewHolder.OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        // The index comes from the holder's position field, which is refreshed on
                        // each bind, so a recycled row removes the contact it currently shows.
                        mContactList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            // Read from the tag on both fresh and recycled views; a recycled view keeps the delete
            // listener attached when it was first created.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.position = position;

            Contact contact = getItem(position);

            // Example: with unDelete true, position 0 gets hideDelete true and every later contact
            // shows its delete icon.
            viewHolder.bindData(contact, unDelete && position == 0);
        }

        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged, so the list redraws only when the caller triggers it.
     */
    public void setContactList(List<Contact> list, boolean unDelete) {
        this.mContactList = list;
        this.unDelete = unDelete;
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
        // Example: 3 contacts give a count of 4, so position 3 is type 0 (the add row) and
        // positions 0 to 2 are type 1.
        return position >= getCount() - 1 ? 0 : 1;
    }

    public static class ViewHolder {
        private CircleImageView mCivWorkReportReciverChooseListItemIcon;
        private TextView mTvWorkReportReciverListItemName;
        private ImageView mIvWorkReportReciverListItemDelete;

        private View mRoot;

        /**
         * Index of the contact this row shows; getView sets it before bindData, and delete clicks
         * report it.
         */
        private int position;

        private OnItemDeleteClickListener mOnItemDeleteClickListener;

        public ViewHolder(View root) {
            mRoot = root;

            mCivWorkReportReciverChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_workreport_reciver_choose_list_item_icon);
            mTvWorkReportReciverListItemName = (TextView) mRoot.findViewById(R.id.tv_workreport_reciver_list_item_name);
            mIvWorkReportReciverListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_workreport_reciver_list_item_delete);

            mIvWorkReportReciverListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemDeleteClickListener != null) {
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(Contact contact, boolean hideDelete) {
            // A null contact leaves the row's previous content in place.
            if (contact != null) {
                RequestManager.applyPortrait(mCivWorkReportReciverChooseListItemIcon, R.drawable.logon_gender_male_unselected_icon, contact.getAvatar());
                mTvWorkReportReciverListItemName.setText(contact.getDisplayName());
                // INVISIBLE keeps the icon's layout space, unlike GONE.
                mIvWorkReportReciverListItemDelete.setVisibility(hideDelete ? View.INVISIBLE : View.VISIBLE);
            }
        }

        public interface OnItemDeleteClickListener {
            void onItemDeleteClickListener(int position);
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
            mOnItemDeleteClickListener = onItemDeleteClickListener;
        }
    }

    public interface OnAddContactsClickListener {
        void onAddContactsClick();
    }

    public void setOnAddContactsClickListener(OnAddContactsClickListener onAddContactsClickListener) {
        mOnAddContactsClickListener = onAddContactsClickListener;
    }
}
