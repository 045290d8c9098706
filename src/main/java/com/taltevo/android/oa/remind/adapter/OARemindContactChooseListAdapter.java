/*
 * Backs a list of chosen contacts followed by one trailing "add" entry. getCount is the contact
 * count plus one. getItemViewType gives type 0 to the last position and type 1 to the rest, and
 * getView inflates a different layout for each type. The add entry forwards taps to
 * OnAddContactsClickListener. Each contact row's ViewHolder carries its current position, so its
 * delete icon removes that contact and refreshes the list. Deletions change the list given to
 * setContactList, since it is held by reference.
 */
package com.taltevo.android.oa.remind.adapter;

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

public class OARemindContactChooseListAdapter extends BaseAdapter {

    private static final String TAG = "OARemindContactChooseListAdapter";
    /**
     * The same list object the caller passed in; deletions from the rows remove entries from it
     * directly.
     */
    private List<Contact> mContactList;
    private OnAddContactsClickListener mOnAddContactsClickListener;

    @Override
    public int getCount() {
        // A null list still yields 1, so the add entry is always shown.
        int size = mContactList == null ? 0 : mContactList.size();
        // extra trailing item for the "add" button
        size++;
        return size;
    }

    @Override
    public Contact getItem(int position) {
        // Out-of-range positions, including the trailing add entry, give null.
        if(mContactList != null && position >= 0 && mContactList.size() > position){
            return mContactList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        Long userId = null;

        Contact contact = getItem(position);
        if(contact != null){
            userId = contact.getUserId();
        }

        // The add entry and contacts without a user id both report 0.
        return userId == null ? 0 :userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because getViewTypeCount returns 2, ListView only recycles a view into a position of the
        // same type, so a reused add view never reaches the contact branch.
        if(getItemViewType(position) == 0){
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_remind_reciver_contact_add,null);
                convertView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(mOnAddContactsClickListener != null){
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }
        }else{
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_remind_reciver_choose_list,null);
                // The holder and its delete listener are created once per inflated view; later
                // reuse only updates the position and data.
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                holder.setOnItemDeleteClickListener(new ViewHolder.OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        // Uses the holder's position, which getView refreshes on each bind, so the
                        // contact removed is the one the row currently shows.
                        mContactList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            ViewHolder holder = (ViewHolder)convertView.getTag();
            // Must be set on every bind, not only at inflation, because a recycled row may now
            // show a different index.
            holder.position = position;
            holder.bindData(getItem(position));
        }
        return convertView;
    }

    public void setContactList(List<Contact> list){
        this.mContactList = list;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values 0 and 1 returned by getItemViewType; ListView requires types in
        // the range 0 to count - 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 contacts the count is 4 and position 3 is the add entry.
        if(position >= (getCount()-1)){
            return 0;
        }else{
            return 1;
        }
    }

    public void setOnAddContactsClickListener(OnAddContactsClickListener l){
        this.mOnAddContactsClickListener = l;
    }

    public interface OnAddContactsClickListener{
        void onAddContactsClick();
    }




    /**
     * Kept in the row view's tag so getView can find it again when the view is recycled.
     */
    public static class ViewHolder {
        private View mRoot;
        private CircleImageView mCivOARemindReciverChooseListItemIcon;
        private TextView mTvOARemindReciverListItemName;
        private ImageView mIvOARemindReciverListItemDelete;

        private OnItemDeleteClickListener mOnItemDeleteClickListener;

        /**
         * Read when the delete icon is clicked rather than captured when the holder is built, so
         * it follows recycling.
         */
        private int position;

        public ViewHolder(View root){
            this.mRoot = root;
            mCivOARemindReciverChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_oa_remind_reciver_choose_list_item_icon);
            mTvOARemindReciverListItemName = (TextView) mRoot.findViewById(R.id.tv_oa_remind_reciver_list_item_name);
            mIvOARemindReciverListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_oa_remind_reciver_list_item_delete);

            mIvOARemindReciverListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(mOnItemDeleteClickListener != null){
                        // Passes the position current at click time to the adapter's delete
                        // handler.
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(Contact contact){
            // A null contact leaves the row showing its previous avatar and name.
            if(contact != null){
                RequestManager.applyPortrait(mCivOARemindReciverChooseListItemIcon, R.drawable.logon_gender_male_unselected_icon, contact.getAvatar());
                mTvOARemindReciverListItemName.setText(contact.getDisplayName());
            }
        }

        public interface OnItemDeleteClickListener{
            void onItemDeleteClickListener(int position);
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener l){
            this.mOnItemDeleteClickListener = l;
        }


    }

}
