/*
 * Shows service alliance categories in a RecyclerView as logo-and-title rows and reports taps to
 * an optional OnItemClickListener. Each ViewHolder remembers the category it last bound, and its
 * click handler passes that category with the holder's current adapter position to the listener. A
 * holder attaches its click handler only if the listener is already set when the holder is
 * constructed. So setOnItemClickListener has to be called before the RecyclerView creates its
 * first holders; holders made earlier never report clicks.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    /**
     * Stored by reference and read directly for size and elements, so the caller must call the
     * notify methods after changing it.
     */
    private ArrayList<ServiceAllianceCategoryDTO> mServiceAllianceCategoryDTOs;
    /**
     * Read by every ViewHolder, once at construction and again on each click.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public CategoryListAdapter(ArrayList<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs) {
        this.mServiceAllianceCategoryDTOs = serviceAllianceCategoryDTOs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_service_alliance_category_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mServiceAllianceCategoryDTOs.get(position));
    }

    @Override
    public int getItemCount() {
        return mServiceAllianceCategoryDTOs.size();
    }

    /**
     * Receives the adapter position at click time and the category that row was last bound to.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, ServiceAllianceCategoryDTO serviceAllianceCategoryDTO);
    }

    /**
     * Non-static so it can read the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private NetworkImageView logo;
        private TextView title;
        private ServiceAllianceCategoryDTO mServiceAllianceCategoryDTO;
        /**
         * There is one handler per holder, and it checks the listener again on each click, so
         * clearing the listener later stops the reports.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's current position, which can differ from
                    // the bind-time position after items move; it is RecyclerView.NO_POSITION (-1)
                    // while an update is pending.
                    mOnItemClickListener.onItemClick(getAdapterPosition(), mServiceAllianceCategoryDTO);
                }
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            title = (TextView) itemView.findViewById(R.id.title);
            // Checked only once, here, so a listener set later never reaches this holder.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(mMildClickListener);
            }
        }

        public void bindData(ServiceAllianceCategoryDTO serviceAllianceCategoryDTO) {
            // Saved before the name check, so a click reports this item even if the title text is
            // left unchanged.
            mServiceAllianceCategoryDTO = serviceAllianceCategoryDTO;
            // When Utils.isNullString accepts the name, the title is not updated, so a recycled
            // holder keeps its previous title.
            if (!Utils.isNullString(serviceAllianceCategoryDTO.getName())) {

                title.setText(serviceAllianceCategoryDTO.getName());
            }
            // The logo loads on every bind, with R.drawable.default_bg passed along with the URL.
            RequestManager.applyPortrait(logo, R.drawable.default_bg, serviceAllianceCategoryDTO.getLogoUrl());
        }

    }
}
