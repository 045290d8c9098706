/*
 * Shows DoorAccessDTO entries as label and value rows. Each recycled row gets its Holder from the
 * row's tag, and bindView writes a 1-based "设备N" label and the device's display name.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;

import java.util.List;

/**
 * 设备列表适配器
 */
public class ShowDeviceListAdapter extends BaseAdapter {
	private List<DoorAccessDTO> dataList;
	private Context mContext;
	private LayoutInflater mInflater;
	
	public ShowDeviceListAdapter(Context context, List<DoorAccessDTO> dataList) {
		this.mContext = context;
		this.dataList = dataList;
		this.mInflater = LayoutInflater.from(context);
		
		
	}

	/**
	 * 数据量
	 */
	@Override
	public int getCount() {
		// A null list counts as empty.
		return dataList == null ? 0 : dataList.size();
	}

	/**
	 * 根据位置获取数据
	 */
	@Override
	public Object getItem(int position) {
		return dataList == null ? null : dataList.get(position);
	}

	/**
	 * 获取数据ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 绑定数据视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
                Holder holder = null;
                
                if (convertView == null) {
                                convertView = mInflater.inflate(R.layout.ac_item_device, parent, false);
                }
		
		DoorAccessDTO dto = (DoorAccessDTO) getItem(position);
		
		// getHolder reuses the Holder tagged on a recycled row, so the view lookups run once per
		// inflated row.
		holder = getHolder(convertView);
		
		holder.bindView(position, dto);
		
		return convertView;
	}
	
	/**
	 * 设置Holder并产生Holder
	 */
	public Holder getHolder(View convertView) {
		Holder holder = (Holder) convertView.getTag();
		if (holder == null) {
			holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}
	
	private class Holder {
		
		TextView tvKey;
		
		TextView tvValue;
		
		public Holder(View convertView) {
			
			tvKey = (TextView) convertView.findViewById(R.id.tv_keyname);
			
			tvValue = (TextView) convertView.findViewById(R.id.tv_value);
			
		}
		
		public void bindView(int i, DoorAccessDTO dto) {
			
			// A null entry returns early, leaving whatever a recycled row showed before.
			if(dto == null) {
				return;
			}
			
			// 设置数据名字
			tvKey.setText("设备"+(i+1));     
			
			// A null display name becomes a single space; the label above adds one to the
			// position, so position 0 reads "设备1".
			tvValue.setText(dto.getDisplayName() == null ? " " : dto.getDisplayName());
			Log.i("xxxddd00..","......");  
		}
	}
	
}
