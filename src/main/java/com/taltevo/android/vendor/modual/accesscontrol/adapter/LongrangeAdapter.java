/*
 * Lists AesUserKeyDTO keys for remote opening, with each recycled row holding the door name and a
 * slide control; getView reuses a Holder kept in the row's tag. Sliding calls remoteOpenDoor on
 * the host AccesscontrolActivity with the row position and the key's auth id, so the context must
 * be that activity.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;

import java.util.List;

/**
 * 可开门设备适配器
 */
public class LongrangeAdapter extends BaseAdapter { 
	/**
	 * Kept by reference, so changes to the caller's list appear once the adapter is told to
	 * refresh.
	 */
	private List<AesUserKeyDTO> dataList;
	private Context mContext;
	private LayoutInflater mInflater;
	
	public LongrangeAdapter(Context context, List<AesUserKeyDTO> dataList) { 
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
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
			convertView = mInflater.inflate(R.layout.ac_item_longrange, parent, false);
		}
		
		AesUserKeyDTO dto = (AesUserKeyDTO) getItem(position);
		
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
		
		UnlockView unlockView;
		
		
		public Holder(View convertView) {
			
			tvName = (TextView) convertView.findViewById(R.id.tv_name);
			
			unlockView = (UnlockView) convertView.findViewById(R.id.view_unlock);
			
			
		}
		
		public void bindView(final int position, final AesUserKeyDTO dto) {
			
			// A null door name shows a single space instead of leaving a recycled row's old text.
			if(dto != null) {
				// 设置可开门项的名字
				tvName.setText(dto.getDoorName() == null? " " : dto.getDoorName());
			}
			
			
			// Status byte 100 draws the unlocked state and any other value the locked one; this is
			// set on every bind because rows are recycled.
			if(dto.getStatus() == (byte)100){
				unlockView.setStateUnlock(false);
			} else {
				unlockView.setStateLock(true);
			}
			
			// Replaced on each bind so the callback captures this row's position and key.
			unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {

				@Override
				public void onUnlock() {
					
					((AccesscontrolActivity)mContext).remoteOpenDoor(position,dto.getAuthId());
					
				}

				// Sliding back to locked needs no action here.
				@Override
				public void onLock() {
					
				}
			});
			
		}
	}
	
}
