/*
 * Feeds a list that mixes section header rows and address rows, choosing each row's layout from
 * its item's class. Views are recycled through holders kept in each view's tag, so every bind
 * resets each visibility it touches. Edit mode, switched by setEditMode, shows header hints and
 * delete icons. The row whose targetId equals the current address id gets a check mark, and delete
 * taps pass the bound item to the OnItemDelete callback.
 */
package com.taltevo.android.modual.address4service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address4service.IServiceAddressItem;
import com.taltevo.android.modual.address4service.ServiceHeaderInfo;
import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.List;

public class ServiceInfoAdapter extends BaseAdapter {
    /**
     * View type values must stay between 0 and getViewTypeCount() - 1, because ListView uses them
     * to index its recycle pools.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int HEADER_TYPE = 1;

    /**
     * The caller's list is kept by reference, not copied, so after changing it the caller must
     * call notifyDataSetChanged for the rows to refresh.
     */
    private List<IServiceAddressItem> items;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemDelete onItemDelete;
    /**
     * Receives the item of the row whose delete icon was tapped.
     */
    public interface OnItemDelete{
        void onDelete(ServiceInfoItem item);
    }

    /**
     * Compared with each content item's targetId in Holder.bindView to place the check mark.
     */
    private long curAddressId;

    private boolean isEditMode = false;


    public ServiceInfoAdapter(Context context,List<IServiceAddressItem> items,OnItemDelete onItemDelete){
        this.mContext = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.onItemDelete = onItemDelete;
    }

    /**
     * Does not refresh the list itself, so the check mark moves only when rows are next bound, for
     * example after notifyDataSetChanged.
     */
    public void setCurAddressId(long curAddressId) {
        this.curAddressId = curAddressId;
    }

    public boolean isHeader(int position) {
        // Positions at or past the end count as headers and skip getItem, which would throw for
        // them; with 5 items, position 5 returns true.
        return position >= items.size() ? true : getItemViewType(position) == HEADER_TYPE;
    }

    public void setEditMode(boolean isEditMode){
        this.isEditMode = isEditMode;
        // Rebinds the visible rows so header hints and delete icons follow the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IServiceAddressItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Header rows and items of any other class keep id 0; only content rows report their
        // targetId.
        long ret = 0;
        IServiceAddressItem item = getItem(i);
        if (item instanceof ServiceHeaderInfo) {
            // headers have no id
        } else if (item instanceof ServiceInfoItem) {
            ServiceInfoItem contentItem = (ServiceInfoItem) item;
            ret = item == null ? 0 : contentItem.targetId;
        }
        return ret;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int ret = 0;
        IServiceAddressItem item = getItem(position);

        if (item instanceof ServiceHeaderInfo) {
            ret = HEADER_TYPE;
        } else if (item instanceof ServiceInfoItem) {
            ret = CONTENT_TYPE;
        } else {
            // Any other item class gets BaseAdapter's default type, 0, which is the same value as
            // CONTENT_TYPE.
            ret = super.getItemViewType(position);
        }
        return ret;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        int itemViewType = getItemViewType(i);
        // ListView keeps a separate recycle pool per view type, so a recycled convertView already
        // has the right layout and only a fresh view needs the choice.
        if (null == convertView) {
            if (itemViewType == HEADER_TYPE) {
                convertView = inflater.inflate(R.layout.list_item_service_address_header_layout, viewGroup, false);
            } else {
                convertView = inflater.inflate(R.layout.list_item_service_address_layout, viewGroup, false);
            }
        }

        if(itemViewType == HEADER_TYPE) {
            HeaderHolder headerHolder = getHeaderHolder(convertView);
            // Every header except the one at position 0 shows its divider.
            headerHolder.bindView((ServiceHeaderInfo)getItem(i),!(i == 0));
        } else {
            Holder holder = getHolder(convertView);
            boolean isNeedShowDivider = false;

            // A content row shows its divider only when the next row is also content; for rows
            // [header, A, B, header, C], A gets one, B and C do not.
            if (i + 1 < items.size() && getItemViewType(i + 1) == itemViewType) {
                isNeedShowDivider = true;
            }
            holder.bindView((ServiceInfoItem)getItem(i),isNeedShowDivider);
        }

        return convertView;
    }

    public Holder getHolder(View convertView) {
        // The holder made on the first bind stays in the tag, so findViewById runs once per view
        // rather than on every rebind.
        Holder holder = (Holder)convertView.getTag();
        if(null == holder) {
            holder = new Holder(convertView, onItemDelete);
            convertView.setTag(holder);
        }
        return holder;
    }
    
    public HeaderHolder getHeaderHolder(View convertView) {
        HeaderHolder holder = (HeaderHolder)convertView.getTag();
        if(null == holder) {
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
    

    class HeaderHolder {
        public TextView tvTitle;
        public View divider;
        public TextView tvHint;

        public HeaderHolder (View view) {
            this.divider = view.findViewById(R.id.divider);
            this.tvTitle = (TextView)view.findViewById(R.id.tv_title);
            this.tvHint = (TextView)view.findViewById(R.id.tv_hint);
        }


        public void bindView(ServiceHeaderInfo serviceHeaderInfo, boolean isNeedShowDivider) {
            this.tvTitle.setText(serviceHeaderInfo.getTitle());
            this.tvHint.setText(serviceHeaderInfo.getHint());
            this.tvHint.setVisibility(ServiceInfoAdapter.this.isEditMode ? View.VISIBLE : View.GONE);
            this.divider.setVisibility(isNeedShowDivider?View.VISIBLE:View.GONE);
        }
    }

    class Holder {
        public ImageView imgChecked;
        public TextView tagCompany;
        public TextView tagFamily;

        public TextView tvName;
        public TextView tvCellphone;
        public TextView tvAddress;
        public View divider;
        public ImageView imgDeletable;
        public OnItemDelete onItemDelete;

        /**
         * Replaced on each bindView, so it always names the item this view currently shows.
         */
        public ServiceInfoItem item;


        public Holder(View view, final OnItemDelete onItemDelete) {
            this.tagCompany = (TextView)view.findViewById(R.id.tag_company);
            this.tagFamily = (TextView)view.findViewById(R.id.tag_family);

            this.divider = view.findViewById(R.id.divider);

            this.tvName = (TextView)view.findViewById(R.id.tv_name);
            this.tvCellphone = (TextView)view.findViewById(R.id.tv_cellphone);
            this.tvAddress = (TextView)view.findViewById(R.id.tv_address);
            this.imgChecked = (ImageView)view.findViewById(R.id.img_checked);
            this.imgDeletable = (ImageView)view.findViewById(R.id.img_deletable);
            this.onItemDelete = onItemDelete;
            // The listener reads Holder.this.item at tap time, so after recycling it reports the
            // row's current item, not the first one bound; onItemDelete must be non-null.
            this.imgDeletable.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    onItemDelete.onDelete(Holder.this.item);
                }
            });
        }


        public void bindView(ServiceInfoItem contentItem, boolean isNeedShowDivider) {

            // Each visibility below is set in both branches, because a reused view may still show
            // the state of the item it held before.
            this.item = contentItem;
            this.tvName.setText(contentItem.name);
            this.tvCellphone.setText(contentItem.cellphone);
            this.tvAddress.setText(contentItem.address);

            divider.setVisibility(isNeedShowDivider ? View.VISIBLE : View.GONE);
            // as to delete button: only items with source type 1 can be deleted
            if(ServiceInfoAdapter.this.isEditMode){
                // In edit mode a sourceType 2 item still hides its delete icon, and outside edit
                // mode every row hides it.
                if(contentItem.sourceType == 1) {
                    this.imgDeletable.setVisibility(View.VISIBLE);
                } else{
                    this.imgDeletable.setVisibility(View.GONE);
                }
            }else{
                this.imgDeletable.setVisibility(View.GONE);
            }

            // as to check icon
            if(contentItem.targetId == ServiceInfoAdapter.this.curAddressId) {
                // Every row whose targetId equals curAddressId is marked; until setCurAddressId is
                // called that id is 0.
                this.imgChecked.setVisibility(View.VISIBLE);
            } else {
                this.imgChecked.setVisibility(View.GONE);
            }

            // source type 3 shows the family tag, 2 the company tag
            this.tagFamily.setVisibility(contentItem.sourceType == 3 ? View.VISIBLE : View.GONE);
            this.tagCompany.setVisibility(contentItem.sourceType == 2 ? View.VISIBLE : View.GONE);

        }
    }
}
