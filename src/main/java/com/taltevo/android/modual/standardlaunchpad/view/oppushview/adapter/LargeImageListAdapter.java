/*
 * Feeds a RecyclerView from a Cursor as a list of large pictures with titles, each row becoming an
 * OPPushCard through LaunchPadOPPushCache. Index 0 of the card's properties is the image address
 * and index 1 the title. Each holder remembers the card it last bound, and a tap hands that card,
 * with the adapter's context, to OPPushUtils.itemRedirect.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

public class LargeImageListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>{
	private LayoutInflater mInflater;
	private Context mContext;
	private Long mModuleId;

	public LargeImageListAdapter(Context context, Cursor cursor){
		super(cursor);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_oppush_large_pic_feed, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
		((ViewHolder)holder).bindView(LaunchPadOPPushCache.build(cursor));
	}

	@Override
	public int getItemCount() {
		// A null cursor yields zero rows.
		return getCursor() == null ? 0 : getCursor().getCount();
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		private NetworkImageView ivCover;
		private TextView tvTitle;
		/**
		 * Replaced on every bind, including with null, so a click uses the card of the row
		 * currently shown.
		 */
		private OPPushCard opPushCard;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(mildClickListener);
			ivCover = (NetworkImageView) itemView.findViewById(R.id.picture);
			ivCover.setConfig(new NetworkImageView.Config(3));
			tvTitle = (TextView) itemView.findViewById(R.id.subject);
		}

		/**
		 * Initialized before the constructor body runs, so the listener attached to itemView is
		 * not null.
		 */
		private MildClickListener mildClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				OPPushUtils.itemRedirect(mContext, opPushCard);
			}
		};

		public void bindView(OPPushCard opPushCard){
			this.opPushCard = opPushCard;
			// A null card, a null list or an empty list gets the default background and a blank
			// title. Any entry that is read is cast to String.
			if(null == opPushCard || null == opPushCard.getProperties() || opPushCard.getProperties().size() <= 0){
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
				tvTitle.setText("");
			}else{
				List<Object> properties = opPushCard.getProperties();
				//图片
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));
				// With only an image entry the title is cleared, so a recycled view does not keep
				// its earlier title.
				if(properties.size() >= 2){
					// 标题
					tvTitle.setText((String)properties.get(1));
				}else{
					tvTitle.setText("");
				}
			}
		}
	}

	public void setmModuleId(Long mModuleId) {
		this.mModuleId = mModuleId;
	}
}
