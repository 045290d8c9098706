/*
 * Shows the rows of a cursor as items with a title, a tag, a time and an optional cover image in a
 * RecyclerView. For each row, onBindViewHolderCursor builds an OPPushCard from the row through
 * LaunchPadOPPushCache.build and passes it to the holder's bindView. bindView reads the card's
 * properties by position: 0 is the cover URL, 1 the title, 2 the tag and 3 the time. The holder
 * keeps the bound card so that a click redirects to it through OPPushUtils.itemRedirect. With a
 * null cursor the list is empty until changeCursor supplies rows.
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
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

public class TextImageWithTagListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    private Long mModuleId;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The cursor may be null; the owning view passes null and supplies rows later through
     * changeCursor.
     */
    public TextImageWithTagListAdapter(Context context, Cursor cursor) {
        super(cursor);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_text_image_with_tag, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        // Builds a fresh card from the row the cursor is positioned on for this holder.
        OPPushCard opPushCard = LaunchPadOPPushCache.build(cursor);
        ((ViewHolder) viewHolder).bindView(opPushCard);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null cursor, so nothing is bound before the first changeCursor.
        return getCursor() == null ? 0 : getCursor().getCount();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTag;
        private TextView tvTime;
        private NetworkImageView ivCover;

        /**
         * Card from the latest bindView, read by the click listener so a recycled holder redirects
         * to its current card.
         */
        private OPPushCard opPushCard;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener field is initialized right after super(itemView), before this line
            // runs, so it is not null here.
            itemView.setOnClickListener(mildClickListener);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
            ivCover.setConfig(new NetworkImageView.Config(3));
        }

        public void bindView(OPPushCard opPushCard) {
            // Stored before any check, so a click uses this card even when it is null or empty.
            this.opPushCard = opPushCard;

            boolean hasValue = false;
            List<Object> properties;
            // The list is fetched once inside the condition, and the checks stop at the first null
            // card or null list.
            if (opPushCard != null && (properties = opPushCard.getProperties()) != null && properties.size() > 0) {
                hasValue = true;
                // Entries are cast to String, so a non-String value at a used position throws
                // ClassCastException.
                String coverUrl = (String) properties.get(0);
                // With no cover URL, the image view is hidden rather than showing the default
                // background; for example, the list ["", "Title"] shows only the title.
                if (Utils.isNullString(coverUrl)){
                    ivCover.setVisibility(View.GONE);
                }else {
                    ivCover.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, coverUrl);
                }
                if (properties.size() >= 2) {
                    tvTitle.setText((String) properties.get(1));
                } else {
                    // Cleared so a recycled holder does not keep the previous title when the list
                    // holds only the cover URL.
                    tvTitle.setText("");
                }
                // The tag and time are shown here when present and hidden otherwise, so a recycled
                // holder does not keep an old tag or time when the next card's list is shorter.
                if (properties.size() >= 3) {
                    tvTag.setText((String) properties.get(2));
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                if (properties.size() >= 4) {
                    tvTime.setText((String) properties.get(3));
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }

            }

            // For a null card, a null list or an empty list, the cover, tag and time are hidden
            // and the title and time text are cleared. The tag keeps its old text but stays
            // hidden.
            if (!hasValue) {
                ivCover.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvTitle.setText("");
                tvTime.setText("");
            }
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Redirects using the card stored by the latest bindView, which may be null.
                OPPushUtils.itemRedirect(mContext, opPushCard);
            }
        };
    }

    /**
     * Called by the owning view's setModuleId to keep the id in step with it.
     */
    public void setmModuleId(Long me) {
        mModuleId = me;
    }
}
