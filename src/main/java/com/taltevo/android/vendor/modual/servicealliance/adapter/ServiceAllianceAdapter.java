/*
 * Feeds a RecyclerView with service alliance entries followed by one extra footer row holding a
 * loading spinner. getItemCount reports the list size plus one, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder and onBindViewHolder branch on that type, so item
 * positions map directly to list indices. setStopLoadingMore toggles the spinner and rebinds
 * everything. Each item row shows a poster, a name, a summary that falls back to the description
 * with tags removed, and an optional discount line; the summary's line limit follows the title's
 * line count after layout.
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

public class ServiceAllianceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private static final String TAG = ServiceAllianceAdapter.class.getSimpleName();



    /**
     * The constructor always replaces this with its argument, held by reference; the caller
     * changes that list and notifies.
     */
    private List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();

    /**
     * Starts true, so the footer spinner stays hidden until loading more is turned on.
     */
    private boolean isStopLoadingMore = true;


    public ServiceAllianceAdapter(List<ServiceAllianceDTO> serviceAllianceDTOs) {

        this.mServiceAllianceDTOs = serviceAllianceDTOs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_ITEM: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_service_alliance, parent, false);
                holder = new ViewHolder(view);
                break;
            }
            case TYPE_FOOTER: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
            }
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Only item rows reach this branch, and their positions run from 0 to size-1, so the
            // index is always in range.
            ServiceAllianceDTO dto = mServiceAllianceDTOs.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindView(dto);
        } else if (holder instanceof ServiceAllianceAdapter.FooterViewHolder) {
            ServiceAllianceAdapter.FooterViewHolder viewHolder = (ServiceAllianceAdapter.FooterViewHolder) holder;
            // The spinner is GONE once loading has stopped and VISIBLE while more may come.
            viewHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries the count is 6, so position 5 is the footer and 0 to 4 are items; with an
        // empty list the single row, position 0, is the footer.
        return (position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM);
    }

    /**
     * set too the end and stop loading
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        // Rebinds every row, including the footer, so the spinner's visibility updates.
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, which is present even when the list is empty.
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

        public void bindView(ServiceAllianceDTO serviceAllianceDTO) {
            // The poster URL is handed to the image loader on every bind.
            RequestManager.applyPortrait(logo, serviceAllianceDTO.getPosterUrl());
            if (!Utils.isNullString(serviceAllianceDTO.getName())) {
                title.setText(serviceAllianceDTO.getName());
            } else {
                // Cleared explicitly because holders are recycled and would otherwise keep an old
                // name.
                title.setText("");
            }
            // The title's line count is only known after layout, so the content limit is set in a
            // global layout listener.
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so each bind's listener
                    // runs once and listeners do not pile up across rebinds.
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // A title of two or more lines leaves room for one line of content; a one-line
                    // title allows two.
                    if (title.getLineCount() > 1) {
                        content.setMaxLines(1);
                    } else {
                        content.setMaxLines(2);
                    }
                }
            });

            // The plain summary takes priority over the rich description.
            if (!Utils.isNullString(serviceAllianceDTO.getSummaryDescription())) {
                content.setText(serviceAllianceDTO.getSummaryDescription().trim());
            } else {
                String richText = serviceAllianceDTO.getDescription();
                if (!Utils.isNullString(richText)) {
                    // Tags are stripped from the description, and the result is trimmed again so
                    // whitespace left around removed tags is dropped too.
                    richText = StringUtils.stripTags(richText.trim()).trim();
                    // If nothing remains after stripping, for example a description of tags only,
                    // the content is cleared.
                    if (!Utils.isNullString(richText)) {
                        content.setText(richText);
                    } else {
                        content.setText("");
                    }
                } else {
                    content.setText("");
                }
            }

            // Without discount text the whole discount container is hidden, not just the text.
            if (!Utils.isNullString(serviceAllianceDTO.getDiscountDesc())) {
                discountContainer.setVisibility(View.VISIBLE);
                discountDesc.setText(serviceAllianceDTO.getDiscountDesc());
            } else {
                discountContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps the footer's spinner so onBindViewHolder can show or hide it.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loading_more);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }
}
