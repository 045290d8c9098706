/*
 * Shows rental sites as rows, each with a name, a strip of feature tags and a TimelineView of the
 * site's available time ranges. Every bind rebuilds the tag strip from scratch: first an optional
 * people-capacity tag, then one tag for each structure the site marks as supported. It then hands
 * the site's time ranges to the timeline. Both a tap on the row and a tap inside the timeline
 * report the row's adapter position to a single OnItemClickListener, which has to be set before
 * rows are created. setStopLoadingMore stores a flag that decides whether a bound footer shows its
 * loading view.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.view.TimelineView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.rentalv2.RangeDTO;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SiteStructureDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final String TAG = ResourceTimelineAdapter.class.getSimpleName();

    private List<RentalSiteDTO> mRentalSites = new ArrayList<>();
    private static final int TYPE_NORMAL_ITEM= 0;
    private static final int TYPE_FOOTER_ITEM= 1;
    private boolean isStopLoadingMore; //是否已经到底

    private OnItemClickListener mOnItemClickListener;

    public ResourceTimelineAdapter(List<RentalSiteDTO> rentalSiteDTOS) {
        mRentalSites = rentalSiteDTOS;
    }

    public static interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType){
            case TYPE_NORMAL_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_resource_timeline, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){

            // Indexes the list directly because getItemCount equals the list size.
            final RentalSiteDTO rentalSiteDTO = mRentalSites.get(position);

            if(!Utils.isNullString(rentalSiteDTO.getSiteName())){
                ((ViewHolder) holder).name.setText(rentalSiteDTO.getSiteName());
                ((ViewHolder) holder).name.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).name.setVisibility(View.GONE);
            }

            // Counts tags already placed ahead of the structure tags, so those tags are inserted
            // after them. The strip is then cleared because a recycled row still holds the
            // previous site's tags.
            int structureViewCount = 0;

            ((ViewHolder) holder).structures.removeAllViews();

            // 人间
            if(rentalSiteDTO.getPeopleSpec() != null){
                // Inflated with no parent. Its layout params are supplied when it is added to the
                // strip.
                View structureView = View.inflate(((ViewHolder) holder).structures.getContext(), R.layout.layout_resource_structure, null);
                TextView name = (TextView) structureView.findViewById(R.id.name);

                // For example, a people spec of 4 gives the label "4人间".
                String peopleText = rentalSiteDTO.getPeopleSpec() + "人间";

                name.setText(peopleText);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 4dp right margin spaces each tag from the next one in the horizontal strip.
                lp.setMargins(0, 0, StaticUtils.dpToPixel(4), 0);
                ((ViewHolder) holder).structures.addView(structureView, 0, lp);
                structureViewCount++;
            }

            if(CollectionUtils.isNotEmpty(rentalSiteDTO.getStructures())){
                List<SiteStructureDTO> siteStructureDTOs = rentalSiteDTO.getStructures();
                List<SiteStructureDTO> siteStructureDTOs1 = new ArrayList<>();
                for(SiteStructureDTO r : siteStructureDTOs){
                    // The comparison starts from the flag constant, so a structure with a null
                    // support flag is skipped rather than throwing.
                    if(TrueOrFalseFlag.TRUE.getCode().equals(r.getIsSurport())){
                        siteStructureDTOs1.add(r);
                    }
                }
                if(siteStructureDTOs1.size() > 5){
                    siteStructureDTOs1 = siteStructureDTOs1.subList(0, 4);
                }

                // Insert index is offset by the people tag. With that tag at index 0, structure i
                // goes to index i + 1. Without it, structure i goes to index i.
                for(int i=0, len=siteStructureDTOs1.size(); i<len; i++){
                    View structureView = View.inflate(((ViewHolder) holder).structures.getContext(), R.layout.layout_resource_structure, null);
                    TextView name = (TextView) structureView.findViewById(R.id.name);

                    String displayName = siteStructureDTOs1.get(i).getDisplayName();
                    // The tag view is freshly inflated, so a missing display name leaves the
                    // layout's own text in place.
                    if(!Utils.isNullString(displayName)){
                        name.setText(displayName);
                    }

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, StaticUtils.dpToPixel(4), 0);
                    ((ViewHolder) holder).structures.addView(structureView, i + structureViewCount, lp);
                }
            }

            // setRange is called on every bind, with null when the site has no ranges, so the
            // timeline always gets the current site's value.
            if(CollectionUtils.isNotEmpty(rentalSiteDTO.getEnableTimeRanges())){
                List<RangeDTO> rangeDTOs = rentalSiteDTO.getEnableTimeRanges();
                Log.d("bbb", GsonHelper.toJson(rangeDTOs));
                ((ViewHolder) holder).timelineView.setRange(rangeDTOs);

            }else {
                ((ViewHolder) holder).timelineView.setRange(null);
            }

        } else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Unlike ResourceDefaultPageAdapter, no extra row is counted here.
     */
    @Override
    public int getItemCount() {
        return mRentalSites.size();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.isStopLoadingMore = stopLoadingMore;
        // Rebinds every row so a bound footer shows or hides its loading view from the new flag.
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        LinearLayout structures;
        TimelineView timelineView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            structures = (LinearLayout) itemView.findViewById(R.id.structures);
            timelineView = (TimelineView) itemView.findViewById(R.id.timeline);

            // Both listeners are attached only if the adapter listener is already set when the
            // holder is built.
            if(mOnItemClickListener != null){
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
                // The position inside the timeline is ignored. The callback receives the row's
                // adapter position, just as for a tap on the row itself.
                timelineView.setOnItemClickListener(new TimelineView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if(mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds the load-more row. setVisibility changes only its loading_view.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder{
        View loadingView;
        public FooterViewHolder(View v) {
            super(v);
            loadingView = v.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

}
