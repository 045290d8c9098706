/*
 * Feeds a RecyclerView from a Cursor, turning each row into an OPPushCard through
 * LaunchPadOPPushCache and showing it as a gallery-feed item with an image, a title and up to two
 * info lines. The card's properties list is read by position: index 0 is the image address, 1 the
 * title, and 2 and 3 the info lines. Each ViewHolder keeps the card it was last bound to. Its
 * click listener passes that card, with the adapter's context, to OPPushUtils.itemRedirect, so a
 * tap acts on the row currently shown.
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

public class HorizontalScrollSmallSquareAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>{
	private LayoutInflater mInflater;
	private Context mContext;
	private Long mModuleId;

	/**
	 * The cursor is handed to the base adapter, and the context is kept both for the inflater and
	 * for the click redirects.
	 */
	public HorizontalScrollSmallSquareAdapter(Context context, Cursor cursor){
		super(cursor);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_oppush_gallery_feed, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
		((ViewHolder)holder).bindView(LaunchPadOPPushCache.build(cursor));
	}

	@Override
	public int getItemCount() {
		// A null cursor counts as zero items, so the list renders empty until a cursor is
		// supplied.
		return getCursor() == null ? 0 : getCursor().getCount();
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		private NetworkImageView ivCover;
		private TextView tvTitle;
		private TextView tvInfo1;
		private TextView tvInfo2;
		/**
		 * Card from the latest bindView call, read by the click listener; it is null when the row
		 * produced no card.
		 */
		private OPPushCard opPushCard;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(mildClickListener);
			ivCover = (NetworkImageView) itemView.findViewById(R.id.picture);
			ivCover.setConfig(new NetworkImageView.Config(3));
			tvTitle = (TextView) itemView.findViewById(R.id.subject);
			tvInfo1 = (TextView) itemView.findViewById(R.id.info1);
			tvInfo2 = (TextView) itemView.findViewById(R.id.info2);
		}

		/**
		 * Instance field initializers run after super(itemView) but before the rest of the
		 * constructor body, so this listener already exists when the constructor attaches it to
		 * itemView.
		 */
		private MildClickListener mildClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				OPPushUtils.itemRedirect(mContext, opPushCard);
			}
		};

		public void bindView(OPPushCard opPushCard){
			this.opPushCard = opPushCard;
			// A null card, a null list or an empty list falls back to the default background with
			// an empty address, an empty title and both info lines hidden. Every entry read later
			// is cast to String, and a non-String entry throws ClassCastException.
			if(null == opPushCard || null == opPushCard.getProperties() || opPushCard.getProperties().size() <= 0){
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
				tvTitle.setText("");

				tvInfo1.setVisibility(View.GONE);
				tvInfo2.setVisibility(View.GONE);
			}else{
				List<Object> properties = opPushCard.getProperties();
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));
				// Each later field is set only when the list is long enough to hold it. With fewer
				// entries the title is cleared and the missing info lines are hidden, so a recycled
				// holder shows nothing from its previous binding.
				if(properties.size() >= 2){
					tvTitle.setText((String)properties.get(1));
				}else{
					tvTitle.setText("");
				}
				if(properties.size() >= 3){
					tvInfo1.setText((String)properties.get(2));
					tvInfo1.setVisibility(View.VISIBLE);
				}else{
					tvInfo1.setVisibility(View.GONE);
				}
				if(properties.size() >= 4){
					tvInfo2.setText((String)properties.get(3));
					tvInfo2.setVisibility(View.VISIBLE);
				}else{
					tvInfo2.setVisibility(View.GONE);
				}
			}
		}
	}

	public void setmModuleId(Long mModuleId) {
		this.mModuleId = mModuleId;
	}
}
