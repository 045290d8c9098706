/*
 * Lists uploaded file attachments, each with an icon chosen from its file name, the name itself, a
 * trailing icon, and a divider between rows. When the adapter is built as deletable, the trailing
 * icon is a delete button that removes that entry from the list and refreshes. Otherwise it shows
 * a next arrow that does not respond to taps. updateUploadFiles swaps in a new list and notifies;
 * the list is held by reference, so removals also change the caller's list.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

public class FileListAdapter extends BaseAdapter{
	
	private List<UploadFileInfo> mUploadFiles;
	private Context mContext;
	/**
	 * Fixed at construction; it chooses both the trailing icon and whether that icon responds to
	 * taps.
	 */
	private boolean mDeleteable;
	
	public FileListAdapter(Context context, List<UploadFileInfo> uploadFiles, boolean deleteable) {
		this.mContext = context;
		this.mUploadFiles = uploadFiles;
		this.mDeleteable = deleteable;
	}
	public void updateUploadFiles(List<UploadFileInfo> uploadFiles){
		this.mUploadFiles = uploadFiles;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list shows as an empty list instead of failing.
		return mUploadFiles == null ? 0 : mUploadFiles.size();
	}

	@Override
	public UploadFileInfo getItem(int position) {
		// Returns null for a null list or for a position past the end.
		return (mUploadFiles == null || position >= mUploadFiles.size()) ? null : mUploadFiles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Caches the row's child views in the convertView tag, so the findViewById calls happen once
	 * per inflated row.
	 */
	private static class ViewHolder {
		ImageView iv;
		TextView tv;
		ImageView deleteIv;
		View divider;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(null == convertView){
			viewHolder = new ViewHolder();
			// Inflated with a null parent, so the layout params of the layout's root are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_event_detail_accessory_list_item, null);
			viewHolder.iv = (ImageView) convertView.findViewById(R.id.accessory_list_item_iv);
			viewHolder.tv = (TextView) convertView.findViewById(R.id.accessory_list_item_tv);
			viewHolder.deleteIv = (ImageView) convertView.findViewById(R.id.accessory_list_item_icon_iv);
			viewHolder.divider = convertView.findViewById(R.id.accessory_list_divider);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		UploadFileInfo fileInfo = getItem(position);
		String fileNameStr = fileInfo.getFileName();
		viewHolder.iv.setImageResource(FileUtils.getFileImageResourceId(fileNameStr));
		viewHolder.tv.setText(fileNameStr);
    	if(mDeleteable){
    		viewHolder.deleteIv.setImageResource(R.drawable.ic_delete_dark);
    		viewHolder.deleteIv.setClickable(true);
    	}else{
    		viewHolder.deleteIv.setImageResource(R.drawable.ic_navigation_next);
    		viewHolder.deleteIv.setClickable(false);
    	}
    	// A new listener is set on every bind so that it captures this row's position; for
    	// example, tapping row 1 of [a, b, c] leaves [a, c] and redraws.
    	viewHolder.deleteIv.setOnClickListener(new MildClickListener() {
			
			@Override
			public void onMildClick(View v) {
				mUploadFiles.remove(position);
				notifyDataSetChanged();
			}
		});
    	// Needed after setOnClickListener, which makes the view clickable; without this line the
    	// arrow in non-deletable rows would accept taps.
    	viewHolder.deleteIv.setClickable(mDeleteable);
    	// Only the last row hides its divider; with 3 files, row 2 hides it. Other rows must reset
    	// it to visible because rows are recycled.
    	if(position == getCount() - 1){
    		viewHolder.divider.setVisibility(View.GONE);
    	}else{
    		viewHolder.divider.setVisibility(View.VISIBLE);
    	}
		return convertView;
	}

	
	
}
