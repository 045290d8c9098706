/*
 * Binds a list of WanglongDevice entries to list rows, showing each device's name, its unique id
 * and an icon that depends on its type. getView reuses recycled row views and keeps a Holder in
 * each view's tag, so view lookups by id happen once per row view. Tapping the open area of a type
 * "2" row dismisses the bottom dialog when one is set. It then hands that device's ids and the
 * cached user's id to OnHandleDeviceListener.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.tikong.BottomListViewDialog;

import java.util.List;

public class WanglongBtAdapter extends BaseAdapter {


    /**
     * Backing list, which may be null; in that case the adapter reports zero rows and getItem
     * returns null.
     */
    public List<WanglongDevice> dataList;
    public OnHandleDeviceListener onHandleDeviceListener;

    /**
     * Receives an open-door request built from a tapped row; the adapter itself sends nothing over
     * the network.
     */
    public interface OnHandleDeviceListener {
        void openDoor(String devId, String userId, String creatorUId ,String lineId, byte[] extend);

    }

    public WanglongBtAdapter(Context context, List<WanglongDevice> WanglongDevices, OnHandleDeviceListener onHandleDeviceListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = WanglongDevices;
        this.onHandleDeviceListener = onHandleDeviceListener;
    }

    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Not assigned in this class; when a caller sets it, a tap on an openable row dismisses it
     * before the listener is called.
     */
    public BottomListViewDialog bottomDialog;

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (dataList == null) return null;
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position rather than the device
        // if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = null;
        // A null convertView means there is no recycled row, so a fresh one is inflated without
        // attaching it to the parent; otherwise the recycled view is bound again.
        if (convertView == null) {
            rootView = mInflater.inflate(R.layout.aclink_item_wanglong_bt, parent, false);
        } else {
            rootView = convertView;
        }

        final WanglongDevice wang = (WanglongDevice) getItem(position);
        Holder holder = getHolder(rootView);
        holder.bindView(position, wang);

        return rootView;
    }

    /**
     * Reads the Holder stored in the view's tag, creating and storing one on first use.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public class Holder {

        public TextView tvName;
        public TextView tvId;


        public ImageView imgKeyLogo;
        public RelativeLayout layoutOpen;


        private Holder(View rootView) {
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvId = (TextView) rootView.findViewById(R.id.tv_id);

            this.imgKeyLogo = (ImageView) rootView.findViewById(R.id.img_key_logo);
            this.layoutOpen = (RelativeLayout) rootView.findViewById(R.id.layout_open);

        }

        public void bindView(int position, final WanglongDevice data) {
            if (null != data) {
                // Blank text is set instead of skipping the call, so a recycled row never keeps
                // the previous device's name or id.
                if (data!=null)tvName.setText(data.getDeviceName()==null?" ":data.getDeviceName());
                if (data!=null)tvId.setText(data.getDevUnique()!=null?data.getDevUnique():" ");
                // Type "1" gets the Bluetooth control icon, and every other type, including "2",
                // gets the door control icon.
                if (data!=null&&data.getDevType().equalsIgnoreCase("1"))imgKeyLogo.setImageResource(R.drawable.bluetooth_devices_bluetooth_control_enable_icon);
                else imgKeyLogo.setImageResource(R.drawable.bluetooth_devices_door_control_enable_icon);

            }

            // The click listener is replaced on every bind, so a recycled row acts on the device
            // it now shows; only type "2" devices react to the tap.
            layoutOpen.setOnClickListener(v -> {
                if (data.getDevType().equalsIgnoreCase("2")) {
                    if (bottomDialog!=null) bottomDialog.dismiss();
                    String devId = data.getDevUnique();
                    // The cached user's id is converted to a String for the listener.
                    String userId = UserCacheSupport.get(ModuleApplication.getContext()).getId() + "";
                    String LineId = data.getKeyU();
                   // Arguments follow the interface's order, so the key value fills the creatorUId
                   // slot, the literal "1" fills lineId, and extend is null.
                   if (onHandleDeviceListener!=null) onHandleDeviceListener.openDoor(devId,userId,LineId,"1",null);
                }
            });


        }
    }
}
