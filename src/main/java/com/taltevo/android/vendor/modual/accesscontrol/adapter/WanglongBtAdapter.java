/*
 * Lists WanglongDevice entries with a name, a unique id and an icon chosen by device type,
 * recycling rows through a Holder kept in each row's tag. Tapping a row's open area acts only for
 * device type "2". In that case it gathers the device's unique id, the cached user's id as a
 * string and the device's keyU, and hands them to the OnHandleDeviceListener given to the
 * constructor, which does the actual opening.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.dialog.BottomListViewDialog;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;

import java.util.List;

public class WanglongBtAdapter extends BaseAdapter {
	private List<WanglongDevice> dataList;
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * May be null, in which case a tap does nothing beyond the type check.
	 */
	private OnHandleDeviceListener onHandleDeviceListener;
	private BottomListViewDialog bottomDialog;
	
	public WanglongBtAdapter(Context context, List<WanglongDevice> dataList,OnHandleDeviceListener kickDeviceListener) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
		this.onHandleDeviceListener=kickDeviceListener;
		
	}

	/**
	 * 数据量
	 */
	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	/**
	 * 根据位置获取可开门设备
	 */
	@Override
	public Object getItem(int position) {
		return dataList == null ? null : dataList.get(position);
	}

	/**
	 * 获取可开门设备ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 绑定可开门设备视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
		    convertView = mInflater.inflate(R.layout.ac_item_wanglong_bt, parent, false);
		}
		
		WanglongDevice dto = (WanglongDevice) getItem(position);
		
		Holder holder = getHolder(convertView);
		
		holder.bindView(position,dto);
		
		return convertView;
	}
	
	/**
	 * 设置Holder并产生holder标记
	 */
	public Holder getHolder(View convertView) {
		Holder holder = (Holder) convertView.getTag();
		if (holder == null) {
			holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}
	
	/**
	 *	可开门设备视图Holder
	 */
	private class Holder {
		TextView tvName;
		TextView tvId;
		ImageView imgLogo;
		RelativeLayout layoutOpen;
		public Holder(View convertView) {
			tvName = (TextView) convertView.findViewById(R.id.tv_name);
			tvId = (TextView) convertView.findViewById(R.id.tv_id);
			imgLogo=(ImageView) convertView.findViewById(R.id.img_key_logo);
			layoutOpen=(RelativeLayout) convertView.findViewById(R.id.layout_open);
			
		}
		
		public void bindView(final int position, final WanglongDevice dto) {
			// A null name or unique id shows a single space; type "1" gets the Bluetooth control
			// icon and every other type gets the door control icon.
			if(dto != null) {
				// 设置可开门项的名字
				tvName.setText(dto.getDeviceName() == null? " " : dto.getDeviceName());
				tvId.setText(dto.getDevUnique() == null? " " : dto.getDevUnique());
			    if(dto.getDevType().equalsIgnoreCase("1")){
			    	imgLogo.setImageResource(R.drawable.bluetooth_devices_bluetooth_control_enable_icon);
			    }else{
			    	imgLogo.setImageResource(R.drawable.bluetooth_devices_door_control_enable_icon);
			    }
			}

			    // Set on every bind so the tap acts on this row's device.
			    layoutOpen.setOnClickListener(new android.view.View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Other device types ignore the tap.
						if(dto.getDevType().equalsIgnoreCase("2")){
							if (bottomDialog != null)
						        bottomDialog.dismiss();
							String devUnique=dto.getDevUnique();
							// The cached user's id becomes a string by concatenating it with an
							// empty string.
							String userId=UserCacheSupport.get(TaltevoApp.getContext()).getId()+"";
							String keyU=dto.getKeyU();
							if(onHandleDeviceListener!=null){
							 // The secret code is passed as the fixed string "1" and the eks bytes
							 // as null.
							 onHandleDeviceListener.openDoor(devUnique, userId, keyU, "1",	null);
							}
						}
						
					}
				});
			
		}
	}
	/**
	 * Implemented by the host to open a door with the values collected from a row; the adapter
	 * only ever calls openDoor.
	 */
	public interface OnHandleDeviceListener {
		void openDoor(String devUnique, String userId, String keyU,String devSecretCode,byte[] eksBytes);

	}
}
