/*
 * Feeds a RecyclerView with one row per ServiceAllianceDTO plus one trailing footer row that holds
 * a loading-more progress bar. getItemCount reports the list size plus one, and getItemViewType
 * marks the last position as the footer; onCreateViewHolder and onBindViewHolder then branch on
 * that type. The adapter holds the caller's own list object by reference, so a caller that changes
 * the list must notify the adapter. The footer's spinner is shown or hidden from the shared
 * isStopLoadingMore flag, and setStopLoadingMore changes that flag and then rebinds every row.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ServiceAllianceListAdapter.class.getSimpleName();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Starts true, so the footer spinner stays hidden until a caller enables loading more.
     */
    private boolean isStopLoadingMore = true;

    private List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();

    /**
     * The passed list must not be null, because getItemCount calls size() on it for every layout
     * pass.
     */
    public ServiceAllianceListAdapter(List<ServiceAllianceDTO> serviceAllianceDTOs) {
        mServiceAllianceDTOs = serviceAllianceDTOs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_service_alliance, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Only positions below the list size get here, because the last position is always
            // typed as the footer, so get(position) stays in range.
            ServiceAllianceDTO serviceAllianceDTO = mServiceAllianceDTOs.get(position);
            ((ViewHolder) holder).bindView(serviceAllianceDTO);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_ITEM;
        // The last position is always the footer. For example, 3 items give a count of 4 and only
        // position 3 is a footer; an empty list gives a count of 1, and position 0 is the footer.
        if (position + 1 == getItemCount()) {
            viewType = TYPE_FOOTER;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // 加下拉加载更多的footer
        return mServiceAllianceDTOs.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView logo;
        TextView title;
        TextView content;
        LinearLayout discountContainer;
        TextView discountDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            discountContainer = (LinearLayout) itemView.findViewById(R.id.discount_container);
            discountDesc = (TextView) itemView.findViewById(R.id.discount_desc);
        }

        public void bindView(ServiceAllianceDTO data) {
            // Loads the poster URL into the logo through the shared image RequestManager before
            // any text is set.
            RequestManager.applyPortrait(logo, data.getPosterUrl());

            if (!Utils.isNullString(data.getName())) {
                title.setText(data.getName());
            } else {
                title.setText("");
            }
            // The title's line count is only known after layout, so this listener waits for the
            // next global layout and removes itself so it runs once. It then limits the summary to
            // 1 line when the title wraps and to 2 lines otherwise.
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (title.getLineCount() > 1) {
                        content.setMaxLines(1);
                    } else {
                        content.setMaxLines(2);
                    }
                }
            });
            // 目前名称有2行则显示简介的1行，否则正常显示
            String description = null;
            // Prefers the summary description. Otherwise it falls back to the full description,
            // passed through StringUtils.stripTags and trimmed. The text is cleared when nothing
            // remains, so a recycled row does not show a previous row's content.
            if (!Utils.isNullString(data.getSummaryDescription())) {
                description = data.getSummaryDescription().trim();
                content.setText(description);
            } else if (!Utils.isNullString(data.getDescription())) {
                description = data.getDescription();
                if (!Utils.isNullString(description)) {
                    description = StringUtils.stripTags(data.getDescription().trim()).trim();
                    if (!Utils.isNullString(description)) {
                        content.setText(description);
                    } else {
                        content.setText("");
                    }
                } else {
                    content.setText("");
                }
            } else {
                content.setText("");
            }
            // Both branches set visibility because holders are recycled: a row without a discount
            // must hide a container that an earlier row made visible.
            if (!Utils.isNullString(data.getDiscountDesc())) {
                discountContainer.setVisibility(View.VISIBLE);
                discountDesc.setText(data.getDiscountDesc());
            } else {
                discountContainer.setVisibility(View.GONE);
            }
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            // 加载更多
            progressBar = (ProgressBar) view.findViewById(R.id.loading_more);
        }

        /**
         * Only the progress bar is toggled, so the footer row still takes its slot in the list.
         */
        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, and that rebind is what applies the new flag to the
     * footer.
     */
    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }
}
