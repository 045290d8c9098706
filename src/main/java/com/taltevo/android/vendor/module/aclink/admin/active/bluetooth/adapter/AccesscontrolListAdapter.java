/*
 * Backs a ListView of Bluetooth devices. getView reuses rows through a Holder stored in the view
 * tag, and Holder.bindView fills one row. A device whose name contains "aclink" in any case is
 * shown as not yet activated, with an activate button. Other devices get the normal state text and
 * an arrow. The activate button opens AclinkActiveActivity for that device.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkActiveActivity;
import com.taltevo.ble.data.BleDevice;

import java.util.List;

/**
 * 蓝牙设备列表
 */
public class AccesscontrolListAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater mInflater;
    public List<BleDevice> dataList;

    public AccesscontrolListAdapter(Context context, List<BleDevice> dataList){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return dataList==null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null; bindView then leaves the row unchanged.
        return dataList==null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when the ListView has no recycled view to reuse.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.aclink_list_item_accesscontrol_list, parent, false);
        }
        BleDevice device = (BleDevice)getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(device);
        return convertView;
    }

    /**
     * Creates the Holder once per row view and caches it in the tag, so the findViewById lookups
     * happen only on first inflation.
     */
    private Holder getHolder(View convertView){
        Holder holder = (Holder) convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Inner (non-static) class so bindView can use the adapter's mContext when starting the
     * activation screen.
     */
    public class Holder{
        public View containerView;
        public TextView mTvName;
        public TextView mTvState;
        public TextView mTvMac;
        public Button mActiveBtn;
        public View mCircle;
        public ImageView mArrow;

        private Holder(View containerView){
            // The container, arrow and circle views are looked up from the row layout;
            // containerView is stored but not read by bindView.
            this.containerView = containerView.findViewById(R.id.container);
            this.mCircle = containerView.findViewById(R.id.view_status);
            this.mActiveBtn = (Button) containerView.findViewById(R.id.btn_active);
            this.mArrow = (ImageView) containerView.findViewById(R.id.img_arrow);
            this.mTvName = (TextView) containerView.findViewById(R.id.tv_name);
            this.mTvState = (TextView) containerView.findViewById(R.id.tv_state);
            this.mTvMac = (TextView) containerView.findViewById(R.id.tv_mac);
        }

        private void bindView(BleDevice device){
            if(device != null){
                mTvName.setText(device.getName());
                // A new listener is set on every bind, so a recycled row always opens the device
                // it currently shows.
                mActiveBtn.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        AclinkActiveActivity.actionActivity(mContext, device, 1);
                    }
                });
                // Same case-insensitive "aclink" test as AcListAdapter. It toggles the button,
                // arrow, state text and dot together, so a recycled row never mixes two states.
                if(!Utils.isNullString(device.getName()) && device.getName().toLowerCase().contains("aclink")){
                    mActiveBtn.setVisibility(View.VISIBLE);
                    mArrow.setVisibility(View.GONE);
                    mTvState.setText("未激活");
                    mCircle.setBackgroundResource(R.drawable.shape_circle_gray);
                }else {
                    mActiveBtn.setVisibility(View.GONE);
                    mArrow.setVisibility(View.VISIBLE);
                    mTvState.setText("正常");
                    mCircle.setBackgroundResource(R.drawable.shape_circle_theme);
                }
                // The MAC text is always set, blank when absent, so a recycled row never keeps the
                // previous device's address.
                if(!Utils.isNullString(device.getMac())){
                    mTvMac.setText(device.getMac());
                }else {
                    mTvMac.setText("");
                }
            }
        }
    }

}
