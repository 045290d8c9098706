/*
 * Backs a ListView of Wi-Fi scan results, showing each SSID, and marks the row matching mCurWifi
 * with a visible state label. Rows are reused through a Holder kept in the view tag.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

/**
 * WiFi列表
 */
public class WifiAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater mInflater;
    public List<ScanResult> dataList;
    /**
     * Name of the currently connected network, set through setCurWifi; null or blank means no row
     * is marked.
     */
    public String mCurWifi;

    public WifiAdapter(Context context, List<ScanResult> dataList){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return dataList==null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList==null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.aclink_list_item_aclink_wifi_setting, parent, false);
        }
        ScanResult result = (ScanResult) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(result);
        return convertView;
    }

    private Holder getHolder(View convertView){
        Holder holder = (Holder) convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Only stores the name; the caller must refresh the list, for example with
     * notifyDataSetChanged, for rows already shown to update.
     */
    public void setCurWifi(String name){
        this.mCurWifi = name;
    }

    public class Holder{
        public TextView mTvName;
        public TextView mTvState;

        private Holder(View containerView){
            this.mTvName = (TextView) containerView.findViewById(R.id.wifi_name);
            this.mTvState = (TextView) containerView.findViewById(R.id.wifi_state);
        }

        private void bindView(ScanResult result){
            if(result != null){
                mTvName.setText(result.SSID);
                // Matching ignores case, so if mCurWifi is "Office" a result with SSID "office"
                // gets the label.
                boolean isCurWifi = !Utils.isNullString(WifiAdapter.this.mCurWifi);
                if(isCurWifi && WifiAdapter.this.mCurWifi.equalsIgnoreCase(result.SSID)){
                    mTvState.setVisibility(View.VISIBLE);
                }else {
                    mTvState.setVisibility(View.GONE);
                }
            }
        }
    }

}
