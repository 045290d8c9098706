/*
 * Feeds a RecyclerView from a Cursor with wide image-and-text items. Each row becomes an
 * OPPushCard through LaunchPadOPPushCache, with the image address, title and content at properties
 * indexes 0, 1 and 2. The item width depends on orientation and, in portrait, on how many rows the
 * cursor holds, so init recomputes it whenever the cursor is replaced through swapCursor or
 * changeCursor. Each bindView then applies the current width to the cover, so a holder takes up a
 * new width when it is rebound. A click passes the holder's last-bound card to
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

public class HorizontalScrollWideAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>{
	private LayoutInflater mInflater;
	private int mItemWidth;
	private Context mContext;
	private Long mModuleId;
	private RecyclerView mRecyclerView;

	/**
	 * Display width, read once in the constructor and reused by init; the orientation test in init
	 * reads the display again.
	 */
	private int mScreenWidth;

	public HorizontalScrollWideAdapter(Context context, Cursor cursor, RecyclerView recyclerView){
		super(cursor);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		// Used only for its horizontal padding, which is subtracted when a single item fills the
		// row.
		this.mRecyclerView = recyclerView;
		this.mScreenWidth = WidgetUtils.displayWidth(context);
		// Has to come after mScreenWidth and mRecyclerView are set, since init reads both of them.
		init(cursor);
	}

	/**
	 * In landscape the width is a third of the screen, so 1920 gives 640. In portrait with two or
	 * more rows it is 60% of the screen, so 1080 gives 648. In portrait with zero or one row, or a
	 * null cursor, it is the full width minus the list padding, so 1080 with 16 on each side gives
	 * 1048.
	 */
	private void init(Cursor cursor){
		if(WidgetUtils.displayWidth(this.mContext) > WidgetUtils.displayHeight(this.mContext)){
			mItemWidth = mScreenWidth / 3;
		}else{
			if (cursor != null && cursor.getCount() > 1) {
				mItemWidth = (int)(mScreenWidth * 0.6);
			}else{
				mItemWidth = mScreenWidth - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
			}
		}

	}

	@Override
	public Cursor swapCursor(Cursor newCursor) {
		// The width is updated before the base adapter takes the new cursor, so rows bound after
		// the swap use the width that matches the new row count.
		init(newCursor);
		return super.swapCursor(newCursor);
	}

	@Override
	public void changeCursor(Cursor cursor) {
		init(cursor);
		super.changeCursor(cursor);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_oppush_large_imagetext, parent, false);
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
		private RelativeLayout.LayoutParams params;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(mildClickListener);
			ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
			ivCover.setConfig(new NetworkImageView.Config(3));
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvContent = (TextView) itemView.findViewById(R.id.tv_content);
			params = (RelativeLayout.LayoutParams)ivCover.getLayoutParams();
		}

		private MildClickListener mildClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				OPPushUtils.itemRedirect(mContext, opPushCard);
			}
		};

		public void bindView(OPPushCard opPushCard){
			this.opPushCard = opPushCard;

			// The margins are taken out of the item width so that the cover plus its margins spans
			// mItemWidth: 648 with 8-pixel margins gives 632. This runs on every bind because
			// mItemWidth can change with the cursor.
			params.width = mItemWidth - params.leftMargin - params.rightMargin;
			ivCover.setLayoutParams(params);

			if(null == opPushCard || null == opPushCard.getProperties() || opPushCard.getProperties().size() <= 0){
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
				tvTitle.setText("");
				tvContent.setText("");
			}else {
				List<Object> properties = opPushCard.getProperties();
				RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String) properties.get(0));
				// The title and content are cleared when absent, so a shorter list leaves no
				// previous text on a recycled view.
				if (properties.size() >= 2) {
					tvTitle.setText((String) properties.get(1));
				} else {
					tvTitle.setText("");
				}
				if (properties.size() >= 3) {
					tvContent.setText((String) properties.get(2));
				} else {
					tvContent.setText("");
				}
			}
		}
	}

	public void setmModuleId(Long mModuleId) {
		this.mModuleId = mModuleId;
	}
}
