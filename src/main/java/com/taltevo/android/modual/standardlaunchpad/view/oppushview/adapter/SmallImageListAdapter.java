/*
 * Shows the rows of a cursor as small-picture feed items in a RecyclerView. For each row,
 * onBindViewHolderCursor turns the row the cursor points at into an OPPushCard through
 * LaunchPadOPPushCache.build. It then passes the card to the holder's bindView, which maps the
 * card's positional properties onto a cover image, a title and up to three info lines. The holder
 * keeps the last bound card so that its click listener redirects to whatever card the row shows
 * now. The item count follows the cursor, so a null cursor gives an empty list until changeCursor
 * supplies one.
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

public class SmallImageListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Module id passed down from the owning view through setmModuleId.
     */
    private Long mModuleId;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The cursor may be null; the owning view passes null here and supplies rows later through
     * changeCursor.
     */
    public SmallImageListAdapter(Context context, Cursor cursor) {
        super(cursor);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the root's layout params are resolved against it.
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_small_pic_feed, parent, false);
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
        // Returns zero for a null cursor, so the list is empty before the first changeCursor.
        return getCursor() == null ? 0 : getCursor().getCount();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private NetworkImageView ivCover;
        private TextView tvTitle;
        private TextView tvInfo1;
        private TextView tvInfo2;
        private TextView tvInfo3;

        /**
         * Card from the latest bindView, read by the click listener, so a recycled holder always
         * redirects to the card it currently shows.
         */
        private OPPushCard opPushCard;

        public ViewHolder(View itemView) {
            super(itemView);
            // mildClickListener is a field initializer, which Java runs right after
            // super(itemView), so it is already set when it is registered here.
            itemView.setOnClickListener(mildClickListener);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.picture);
            ivCover.setConfig(new NetworkImageView.Config(3));
            tvTitle = (TextView) itemView.findViewById(R.id.subject);
            tvInfo1 = (TextView) itemView.findViewById(R.id.info1);
            tvInfo2 = (TextView) itemView.findViewById(R.id.info2);
            tvInfo3 = (TextView) itemView.findViewById(R.id.info3);

        }

        /**
         * Properties are positional: 0 cover URL, 1 title, 2 to 4 info lines. For a list of size
         * 3, the cover, title and info1 are set, and info2 and info3 are hidden.
         */
        public void bindView(OPPushCard opPushCard) {
            // Stored before any check, so a click goes to this card even when the card is null or
            // has no properties.
            this.opPushCard = opPushCard;

            boolean hasValue = false;
            List<Object> properties;
            // The assignment inside the condition fetches the list once, and && short-circuits so
            // a null card or a null list never reaches size().
            if (opPushCard != null && (properties = opPushCard.getProperties()) != null && properties.size() > 0) {
                hasValue = true;
                // Each used entry is cast to String, so a non-String value at positions 0 to 4
                // throws ClassCastException.
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String) properties.get(0));
                if (properties.size() >= 2) {
                    tvTitle.setText((String) properties.get(1));
                } else {
                    // Cleared so a recycled holder does not keep the previous card's title when
                    // the list holds only the cover URL.
                    tvTitle.setText("");
                }
                // Info lines are shown when their entry exists and hidden otherwise, so a recycled
                // holder does not keep a line from the previous card.
                if (properties.size() >= 3) {
                    tvInfo1.setText((String) properties.get(2));
                    tvInfo1.setVisibility(View.VISIBLE);
                } else {
                    tvInfo1.setVisibility(View.GONE);
                }
                if (properties.size() >= 4) {
                    tvInfo2.setText((String) properties.get(3));
                    tvInfo2.setVisibility(View.VISIBLE);
                } else {
                    tvInfo2.setVisibility(View.GONE);
                }
                if (properties.size() >= 5) {
                    tvInfo3.setText((String) properties.get(4));
                    tvInfo3.setVisibility(View.VISIBLE);
                } else {
                    tvInfo3.setVisibility(View.GONE);
                }

            }

            // A null card, a null list or an empty list falls through to here: an empty URL loads
            // the default background, and the title and all info lines are reset.
            if (!hasValue) {
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                tvTitle.setText("");
                tvInfo1.setVisibility(View.GONE);
                tvInfo2.setVisibility(View.GONE);
                tvInfo3.setVisibility(View.GONE);
            }
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes the card stored by the latest bindView, which may be null when the row
                // produced no card.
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
