/*
 * Feeds a RecyclerView from a Cursor as a news-feed list, each row becoming an OPPushCard through
 * LaunchPadOPPushCache. Each row shows a cover, a subject, a pinned marker, a time and a like
 * count. The card's properties list is read by position: 0 is the image address, 1 the subject, 2
 * the pinned flag, 3 the time and 4 the like count. Every field is set on each bind, falling back
 * to blank, hidden or zero. A tap passes the holder's last-bound card to OPPushUtils.itemRedirect.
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

public class NewsFeedListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>{
	private LayoutInflater mInflater;
	private Context mContext;
	private Long mModuleId;

	public NewsFeedListAdapter(Context context, Cursor cursor){
		super(cursor);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_oppush_newsfeed_style, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
		((ViewHolder)holder).bindView(LaunchPadOPPushCache.build(cursor));
	}

	@Override
	public int getItemCount() {
		// Zero rows while the cursor is null.
		return getCursor() == null ? 0 : getCursor().getCount();
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Card from the last bind, read by the click listener.
		 */
		private OPPushCard opPushCard;

		private NetworkImageView ivCover;
		private TextView tvSubject;
		private TextView tvStick;
		private TextView tvTime;
		private TextView tvLikeCount;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(mildClickListener);
			ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
			ivCover.setConfig(new NetworkImageView.Config(3));
			tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
			tvStick = (TextView) itemView.findViewById(R.id.tv_stick);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvLikeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
		}

		private MildClickListener mildClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				OPPushUtils.itemRedirect(mContext, opPushCard);
			}
		};

		public void bindView(OPPushCard opPushCard){
			this.opPushCard = opPushCard;
			// With no card, no list or an empty list, the cover falls back to the default
			// background, the pinned marker is hidden and the like count reads 0 rather than
			// blank.
			if(null == opPushCard || null == opPushCard.getProperties() || opPushCard.getProperties().size() <= 0){
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
				tvSubject.setText("");
				tvStick.setVisibility(View.GONE);
				tvTime.setText("");
				tvLikeCount.setText("0");
			}else{
				List<Object> properties = opPushCard.getProperties();
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));

				if(properties.size() >= 2){
					tvSubject.setText((String)properties.get(1));
				}else{
					tvSubject.setText("");
				}

				// The pinned marker shows only for the exact string "1", while "0", "true", null
				// or a missing entry hide it. A non-String entry makes the cast throw
				// ClassCastException.
				if(properties.size() >= 3){
					String isStickStr = (String)properties.get(2);
					tvStick.setVisibility(null != isStickStr && isStickStr.equals("1") ? View.VISIBLE : View.GONE);
				}else{
					tvStick.setVisibility(View.GONE);
				}

				// The time and like count are used as strings exactly as stored. Missing ones are
				// reset as for an empty card, so a recycled view keeps no earlier values.
				if(properties.size() >= 4){
					tvTime.setText((String)properties.get(3));
				}else{
					tvTime.setText("");
				}

				if(properties.size() >= 5){
					tvLikeCount.setText((String)properties.get(4));
				}else{
					tvLikeCount.setText("0");
				}
			}
		}
	}

	public void setmModuleId(Long mModuleId) {
		this.mModuleId = mModuleId;
	}
}
