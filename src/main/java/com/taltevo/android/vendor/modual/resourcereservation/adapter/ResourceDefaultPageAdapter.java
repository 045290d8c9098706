/*
 * Shows a paged list of rental sites as cards, followed by one load-more footer row, and sends a
 * tap on a card's reserve button to the right booking screen. The constructor keeps the caller's
 * list object itself, so rows follow whatever that list holds at the next notify call.
 * setStopLoadingMore hides the footer spinner once paging ends. A reserve tap checks whether the
 * site has a refund tip and whether ACache holds a per-site "don't show again" mark. If a tip must
 * be shown, showRefundTipsDialog runs first; it then calls navigate, which picks a screen from the
 * number of price rules and packages the site has.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceDefaultPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final String TAG = ResourceDefaultPageAdapter.class.getSimpleName();

    /**
     * The initial empty list is replaced by the constructor argument. If that argument is null,
     * getItemCount reports zero rows, not even the footer.
     */
    private List<RentalSiteDTO> mRentalSites = new ArrayList<>();
    private static final int TYPE_NORMAL_ITEM= 0;
    private static final int TYPE_FOOTER_ITEM= 1;
    /**
     * When true, the footer row is still present but its loading view is hidden.
     */
    private boolean isStopLoadingMore; //是否已经到底

    private OnItemClickListener mOnItemClickListener;

    public ResourceDefaultPageAdapter(List<RentalSiteDTO> rentalSiteDTOS) {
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
        // viewType comes from getItemViewType, which only ever returns these two values, so holder
        // is never left null.
        switch (viewType){
            case TYPE_NORMAL_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_default_page, parent, false);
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

            // Safe to index because the last adapter position is always the footer, so position
            // here is below mRentalSites.size().
            final RentalSiteDTO rentalSiteDTO = mRentalSites.get(position);

            // Each optional field is either filled and shown or hidden. This stops a recycled card
            // from showing the previous site's text.
            if (!Utils.isNullString(rentalSiteDTO.getAvgPriceStr())) {
                ((ViewHolder) holder).tvPrice.setText(RentalUtils.getSpannableRentalSitePrice(rentalSiteDTO.getAvgPriceStr()));
                ((ViewHolder) holder).tvPrice.setVisibility(View.VISIBLE);
            } else
                ((ViewHolder) holder).tvPrice.setVisibility(View.GONE);

            // The spec gets a " · " separator appended because it is shown before another piece of
            // text on the card.
            if (!Utils.isNullString(rentalSiteDTO.getSpec())) {
                ((ViewHolder) holder).tvSpec.setText(rentalSiteDTO.getSpec() + " · ");
                ((ViewHolder) holder).tvSpec.setVisibility(View.VISIBLE);
            } else
                ((ViewHolder) holder).tvSpec.setVisibility(View.GONE);


            ((ViewHolder) holder).ivCover.setConfig(new NetworkImageView.Config(3));
            // The cover loads from the site's URL, with default_bg used as the placeholder image.
            RequestManager.applyPortrait(((ViewHolder) holder).ivCover, R.drawable.default_bg, rentalSiteDTO.getCoverUrl());

            if (!Utils.isNullString(rentalSiteDTO.getSiteName())) {
                ((ViewHolder) holder).tvResourceName.setText(rentalSiteDTO.getSiteName());
                ((ViewHolder) holder).tvResourceName.setVisibility(View.VISIBLE);
            } else
                ((ViewHolder) holder).tvResourceName.setVisibility(View.GONE);

            if (!Utils.isNullString(rentalSiteDTO.getAddress())) {
                ((ViewHolder) holder).tvAddress.setText(rentalSiteDTO.getAddress());
                ((ViewHolder) holder).tvAddress.setVisibility(View.VISIBLE);
            } else
                ((ViewHolder) holder).tvAddress.setVisibility(View.GONE);

            // 预约：有退订提示且未勾选不再提示时先提示，再按价格规则打开预订页
            ((ViewHolder) holder).tvMakeAppoint.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Context context = v.getContext();
                    // The cache key is the site id as a string. A non-null entry means the user
                    // ticked the checkbox in an earlier tip dialog for this site, so the tip is
                    // skipped.
                    if (!Utils.isNullString(rentalSiteDTO.getRefundTip())
                            && ACache.get(context).getAsObject("" + rentalSiteDTO.getRentalSiteId()) == null) {
                        showRefundTipsDialog(context, rentalSiteDTO);
                    } else {
                        navigate(context, rentalSiteDTO);
                    }
                }
            });

        } else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 3 sites getItemCount is 4, so
        // position 3 is the footer and positions 0 to 2 are cards. With an empty list, position 0
        // is the footer.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER_ITEM;
        }else {
            return TYPE_NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row.
        return mRentalSites != null ? (mRentalSites.size() + 1) : 0;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.isStopLoadingMore = stopLoadingMore;
        // Rebinds every row so the footer picks up the new flag and shows or hides its spinner.
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvPrice;
        private TextView tvSpec;
        private NetworkImageView ivCover;
        private TextView tvResourceName;
        private TextView tvAddress;
        private TextView tvMakeAppoint;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
            tvResourceName = (TextView) itemView.findViewById(R.id.tv_resource_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvMakeAppoint = (TextView) itemView.findViewById(R.id.tv_make_appoint);

            // The listener is read when the holder is constructed, so it must be set before the
            // RecyclerView creates its rows. Holders made earlier get no row click.
            if(mOnItemClickListener != null){
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(mOnItemClickListener != null){
                            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while
                            // the row is being removed or re-laid out.
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Wraps the load-more row. Only its loading_view is toggled, not the whole item.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder{
        private View loadingView;
        public FooterViewHolder(View v) {
            super(v);
            loadingView = v.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }


    /**
     * The dialog cannot be cancelled, so the only way out is the positive button. That button
     * always continues to navigate.
     */
    private void showRefundTipsDialog(final Context context, final RentalSiteDTO rentalSiteDTO) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox, null);
        final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.check_box);

        new AlertDialog.Builder(context).setTitle("提示").setView(dialogView)
                .setMessage(rentalSiteDTO.getRefundTip())
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "don't show again" mark is stored only when the box is ticked. The
                        // booking screen opens either way.
                        if (checkBox.isChecked())
                            ACache.get(context).put("" + rentalSiteDTO.getRentalSiteId(), Byte.valueOf((byte) 1));
                        navigate(context, rentalSiteDTO);
                    }
                })
                .setCancelable(false).create().show();
    }

    /**
     * Chooses a booking screen from the price rules. More than one rule opens
     * ChooseTimeUnitFragment. One rule with several packages opens ChoosePackageFragment. One rule
     * with exactly one package opens ReserveFragment with that package. Anything else (no rules,
     * or one rule without packages) opens ReserveFragment with empty package data. For example,
     * rules [R] where R has packages [p1, p2] goes to ChoosePackageFragment with R's JSON.
     */
    private void navigate(final Context context, RentalSiteDTO rentalSiteDTO) {

        if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) &&
                rentalSiteDTO.getSitePriceRules().size() > 1) {
            ChooseTimeUnitFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO));

        } else if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) &&
                rentalSiteDTO.getSitePriceRules().size() == 1 &&
                CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules().get(0).getPricePackages()) &&
                rentalSiteDTO.getSitePriceRules().get(0).getPricePackages().size() > 1) {
            SitePriceRuleDTO priceRuleDTO = rentalSiteDTO.getSitePriceRules().get(0);
            // A null price type is passed as 0.
            ChoosePackageFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO), GsonHelper.toJson(priceRuleDTO), priceRuleDTO.getPriceType() != null ? priceRuleDTO.getPriceType() : 0);

        } else if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) &&
                rentalSiteDTO.getSitePriceRules().size() == 1 &&
                CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules().get(0).getPricePackages()) &&
                rentalSiteDTO.getSitePriceRules().get(0).getPricePackages().size() == 1) {
            SitePriceRuleDTO priceRuleDTO = rentalSiteDTO.getSitePriceRules().get(0);
            SitePricePackageDTO packageDTO = priceRuleDTO.getPricePackages().get(0);
            ReserveFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO), GsonHelper.toJson(packageDTO), priceRuleDTO.getPriceType() != null ? priceRuleDTO.getPriceType() : 0, "");

        } else {
            // Fallback with no package JSON and price type 0. The site JSON is still passed so the
            // reserve screen can show the site.
            ReserveFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO), "", (byte) 0, "");
        }
    }
}
