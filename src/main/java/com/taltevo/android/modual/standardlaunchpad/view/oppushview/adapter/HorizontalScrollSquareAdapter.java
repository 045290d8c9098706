/*
 * Feeds a RecyclerView from a Cursor, building an OPPushCard for each row through
 * LaunchPadOPPushCache and showing a square image-and-text item with a cover, a title and content.
 * The item width is worked out once from the screen size when the adapter is built, and it is
 * applied to the cover of every new holder. The properties list is read by index: 0 is the image
 * address, 1 the title and 2 the content. A click passes the holder's last-bound card to
 * OPPushUtils.itemRedirect.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

public class HorizontalScrollSquareAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>{
	private LayoutInflater mInflater;
	/**
	 * Cover width in pixels, fixed at construction; nothing in this class recomputes it if the
	 * display size changes later.
	 */
	private int mItemWidth;
	private Context mContext;
	private Long mModuleId;

	public HorizontalScrollSquareAdapter(Context context, Cursor cursor){
		super(cursor);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);

		// Landscape fits six covers across the display width and portrait fits three. A 1920-wide
		// landscape screen gives 320 pixels and a 1080-wide portrait screen gives 360, with
		// integer division dropping any remainder.
		if(WidgetUtils.displayWidth(this.mContext) > WidgetUtils.displayHeight(this.mContext)){
			mItemWidth = (WidgetUtils.displayWidth(context)) / 6;
		}else{
			mItemWidth = (WidgetUtils.displayWidth(context)) / 3;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_oppush_square_imagetext, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
		((ViewHolder)holder).bindView(LaunchPadOPPushCache.build(cursor));
	}

	@Override
	public int getItemCount() {
		return getCursor() == null ? 0 : getCursor().getCount();
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		private NetworkImageView ivCover;
		private TextView tvTitle;
		private TextView tvContent;
		private OPPushCard opPushCard;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(mildClickListener);
			ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
			ivCover.setConfig(new NetworkImageView.Config(3));
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvContent = (TextView) itemView.findViewById(R.id.tv_content);

			// The cast requires the cover's parent in the item layout to be a RelativeLayout.
			// Setting the width once per holder is enough because mItemWidth never changes after
			// construction.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivCover.getLayoutParams();
			params.width = mItemWidth;
			ivCover.setLayoutParams(params);
		}

		private MildClickListener mildClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				OPPushUtils.itemRedirect(mContext, opPushCard);
			}
		};

		public void bindView(OPPushCard opPushCard){
			this.opPushCard = opPushCard;
			// A null card, a null list or an empty list shows the default background and blank
			// texts. Entries read afterwards are cast to String.
			if(null == opPushCard || null == opPushCard.getProperties() || opPushCard.getProperties().size() <= 0){
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
				tvTitle.setText("");
				tvContent.setText("");
			}else{
				List<Object> properties = opPushCard.getProperties();

				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));
				// The title and content are cleared when absent, so a recycled view keeps no text
				// from its previous item.
				if(properties.size() >= 2){
					tvTitle.setText((String)properties.get(1));
				}else{
					tvTitle.setText("");
				}
				if(properties.size() >= 3){
					tvContent.setText((String)properties.get(2));
				}else{
					tvContent.setText("");
				}
			}
		}
	}

	public void setmModuleId(Long mModuleId) {
		this.mModuleId = mModuleId;
	}
}
