/*
 * Backs a list of selected report recipients that always ends with one extra add cell. getCount
 * adds one to the contact count, getItemViewType marks the last position as the add cell and the
 * others as contact rows, and getView inflates or recycles each kind. A contact row's delete icon
 * removes that contact from mContactList, refreshes the list, then reports the removed position to
 * OnItemDeleteClickListener. The add cell calls OnAddContactsClickListener, and setContactList
 * replaces the data and decides whether the first contact may be deleted.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class OAWorkReportChooseListAdapter extends BaseAdapter {

    /**
     * Held by reference: setContactList stores the caller's list and the delete handler removes
     * from it directly, so the caller's list changes too.
     */
    public List<OAContactsSelected> mContactList = new ArrayList<>();

    public OnAddContactsClickListener mOnAddContactsClickListener;

    public OnItemDeleteClickListener mOnItemDeleteClickListener;


    /**
     * When true, the first contact's delete icon is hidden.
     */
    public boolean unDelete;
    @Override
    public int getCount() {
        // One more than the number of contacts, for the trailing add cell; a null list still
        // yields the add cell alone.
        return (mContactList!=null?mContactList.size():0)+1;
    }

    @Override
    public OAContactsSelected getItem(int position) {
        // Returns null for the add cell and for any out-of-range position.
        return mContactList != null && position>=0 && mContactList.size() > position ? mContactList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        OAContactsSelected item = getItem(position);
        // An add cell, a missing detail DTO or a missing detail id maps to 0.
        Long id = item==null || item.getDetailDTO()==null ? null : item.getDetailDTO().getDetailId();
        return id==null ? 0 : id;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types from getItemViewType, so convertView recycling never hands a
        // contact row to the add cell or the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add cell (type 0) and all earlier ones are contacts (type 1);
        // with 3 contacts, positions 0 to 2 are rows and 3 is the add cell.
        return position >= getCount()-1 ? 0 : 1;
    }

    public List<OAContactsSelected> getContactList() {
        return mContactList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        View view = convertView;
        switch (viewType){
            case 0:
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_choose_add, null);
                    // The click listener is attached once, at inflation, and stays on the recycled
                    // view.
                    view.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (mOnAddContactsClickListener!=null) {
                                mOnAddContactsClickListener.onAddContactsClick();
                            }
                        }
                    });
                }
                break;
            case 1:
                ViewHolder viewHolder = null;
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_choose_list, null);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                    // Set only when the row is first inflated. It uses the position the holder
                    // sends on click, so it removes the contact bound at that moment, then tells
                    // the outer listener that same position.
                    viewHolder.setOnItemDeleteClickListener(position1 -> {
                        mContactList.remove(position1);
                        notifyDataSetChanged();
                        if (mOnItemDeleteClickListener!=null) {
                            mOnItemDeleteClickListener.onItemDeleteClickListener(position1);
                        }
                    });
                }
                viewHolder = (ViewHolder) view.getTag();
                // Refreshed on every bind, so a recycled row's delete click targets its current
                // position.
                viewHolder.position = position;

                // Hides the delete icon only for position 0, and only when unDelete is set.
                viewHolder.bindData(getItem(position),unDelete&&position==0);
                break;
        }
        return view;
    }

    public void setContactList(List<OAContactsSelected> list,boolean unDelete) {
        mContactList = list;
        this.unDelete = unDelete;
        notifyDataSetChanged();
    }

    public void setOnAddContactsClickListener(OnAddContactsClickListener l) {
        this.mOnAddContactsClickListener = l;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener l) {
        this.mOnItemDeleteClickListener = l;
    }


    public interface OnItemDeleteClickListener{
        void onItemDeleteClickListener(int position);
    }
    public interface OnAddContactsClickListener {
        void onAddContactsClick();
    }


    public static class ViewHolder {
        public View mRoot;
        public CircleImageView mCivWorkReportReciverChooseListItemIcon;
        public TextView mTvWorkReportReciverListItemName;
        public ImageView mIvWorkReportReciverListItemDelete;

        /**
         * Position last bound to this row, sent with each delete click.
         */
        public int position;

        public OnItemDeleteClickListener mOnItemDeleteClickListener;

        public ViewHolder(View root) {
            mRoot = root;
            mCivWorkReportReciverChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_workreport_reciver_choose_list_item_icon);
            mTvWorkReportReciverListItemName = (TextView) mRoot.findViewById(R.id.tv_workreport_reciver_list_item_name);
            mIvWorkReportReciverListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_workreport_reciver_list_item_delete);
            
            mIvWorkReportReciverListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemDeleteClickListener!=null) {
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(OAContactsSelected selected,boolean hide) {
            // Nothing is drawn without a detail DTO, since both the avatar and the name come from
            // it.
            if (selected == null || selected.getDetailDTO() == null) {
                return;
            }
            OrganizationMemberDetailDTO detailDTO = selected.getDetailDTO();
            RequestManager.applyPortrait(mCivWorkReportReciverChooseListItemIcon, R.drawable.logon_gender_male_unselected_icon, detailDTO.getAvatar());
            mTvWorkReportReciverListItemName.setText(detailDTO.getContactName());
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without it stay
            // aligned.
            mIvWorkReportReciverListItemDelete.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener mOnItemDeleteClickListener) {
            this.mOnItemDeleteClickListener = mOnItemDeleteClickListener;
        }

    }
}
