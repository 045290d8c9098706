/*
 * A RecyclerView adapter for the settings card list, with an optional header in row 0 that shifts
 * every card down by one. getRealStartPosition and getRealEndIPosition turn that shift into the
 * inclusive range of card rows, which suits the drag and divider range setters. The card list is
 * kept as given, not copied, so reordering it outside the adapter shows after a notify. A long
 * press on any card row is passed on together with its holder.
 */
package com.taltevo.android.vendor.modual.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.card.CardModel;

import java.util.List;

/**
 * The cards of the settings screen, one row each under an optional header: the smart card itself
 * first, then the standalone cards; a long press on a row is handed to the listener (the screen
 * starts a drag from it).
 */
public class SmartCardSettingsAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CARD = 2;

    /**
     * Adapter position p shows card p - getRealStartPosition().
     */
    private final List<CardModel> mCardModels;
    private View mHeaderView;
    private OnLongClickListener mOnLongClickListener;

    public interface OnLongClickListener {
        boolean onLongClick(RecyclerView.ViewHolder viewHolder);
    }

    public SmartCardSettingsAdapter(RecyclerView recyclerView, List<CardModel> cardModels) {
        mCardModels = cardModels;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // Redraws everything, because adding a header shifts every card position by one.
        notifyDataSetChanged();
    }

    public boolean haveHeaderView() {
        return mHeaderView != null;
    }

    /** Adapter position of the first card. */
    public int getRealStartPosition() {
        // For example, with a header this returns 1; without one it returns 0.
        return haveHeaderView() ? 1 : 0;
    }

    /** Adapter position of the last card. */
    public int getRealEndIPosition() {
        // With a header and three cards this is 3. With no cards it comes out one below the start,
        // so the range is empty.
        return getRealStartPosition() + mCardModels.size() - 1;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return haveHeaderView() && position == 0 ? TYPE_HEADER : TYPE_CARD;
    }

    @Override
    public int getItemCount() {
        // For example, a header and three cards give 4 rows.
        return mCardModels.size() + getRealStartPosition();
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the single header view each time; the view is not inflated.
            return new SimpleRcvViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_smart_card_settings, parent, false);
        final SimpleRcvViewHolder holder = new SimpleRcvViewHolder(view);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, so the long press is not used up.
                return mOnLongClickListener != null && mOnLongClickListener.onLongClick(holder);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        CardModel cardModel = mCardModels.get(position - getRealStartPosition());
        ImageView icCard = (ImageView) holder.itemView.findViewById(R.id.ic_card);
        TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
        // A card with no standalone handler is the smart card itself.
        if (cardModel.getStandaloneHandler() == null) {
            icCard.setImageResource(R.drawable.card_title_mine_icon);
            tvTitle.setText(R.string.smart_card_mine);
        } else {
            icCard.setImageResource(R.drawable.card_title_key_icon);
            tvTitle.setText(cardModel.getStandaloneHandler().getTitle());
        }
        // The first card stays in place, so only the standalone cards show the drag handle.
        holder.itemView.findViewById(R.id.ic_drag).setVisibility(position == getRealStartPosition() ? View.INVISIBLE : View.VISIBLE);
    }
}
