/*
 * Shows service alliance entries as image cards in a RecyclerView, followed by a footer with a
 * loading spinner, and adds an apply button to each card. Tapping a card opens the detail screen
 * with the entry as JSON plus the type. Tapping apply re-checks the entry's jump type and support
 * type, then either opens the apply screen, does nothing, or shows a cannot-apply dialog. The
 * button shows only when isShowButton is on and the jump type is not NONE. The adapter's type and
 * isShowButton are read at bind time, so changes made through their setters reach only rows bound
 * afterwards.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.JumpType;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private static final String TAG = ServiceAllianceImageAdapter.class.getSimpleName();


    private List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();

    /**
     * Starts true, hiding the footer spinner until loading more is enabled.
     */
    private boolean isStopLoadingMore = true;
    /**
     * Copied into each holder at bind time and passed on to the detail and apply screens.
     */
    private long type ;
    private Activity mActivity;


    /**
     * Defaults to false, so every apply button stays hidden until setIsShowButton(true) is called.
     */
    private boolean isShowButton;

    public ServiceAllianceImageAdapter(Activity activity, List<ServiceAllianceDTO> serviceAllianceDTOs, long type) {

        this.mServiceAllianceDTOs = serviceAllianceDTOs;
        this.type = type;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_ITEM: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_service_alliance_type, parent, false);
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
    public int getItemViewType(int position) {
        // With 3 entries the count is 4, so position 3 is the footer and positions 0 to 2 are
        // cards.
        return (position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM);
    }

    /**
     * set too the end and stop loading
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }
    /**
     * Stores the int into the long field without notifying, so rows already on screen keep the
     * type they were bound with until they are rebound.
     */
    public void setType(int type){
        this.type = type;
    }

    public long getType() {
        return type;
    }

    /**
     * Does not notify, so call it before binding or notify afterwards to update visible rows.
     */
    public void setIsShowButton(boolean isShowButton){
        this.isShowButton = isShowButton;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ServiceAllianceDTO dto = mServiceAllianceDTOs.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Passes the adapter's current type, which the holder keeps for its click handlers.
            viewHolder.bindView(dto, type);
        } else if (holder instanceof ServiceAllianceImageAdapter.FooterViewHolder) {
            ServiceAllianceImageAdapter.FooterViewHolder viewHolder = (ServiceAllianceImageAdapter.FooterViewHolder) holder;
            viewHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, present even when the list is empty.
        return mServiceAllianceDTOs.size() + 1;
    }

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

    /**
     * Non-static so updateApplyButton can read the adapter's isShowButton.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView logo;
        TextView title;
        TextView apply;
        TextView discountDesc;

        /**
         * Replaced on every bind and read by both click handlers, so a tap acts on the row's
         * current entry.
         */
        ServiceAllianceDTO serviceAllianceDTO;
        long type;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(3));
            title = (TextView) itemView.findViewById(R.id.title);
            apply = (TextView) itemView.findViewById(R.id.apply);
            discountDesc = (TextView) itemView.findViewById(R.id.discount_desc);

            // Set once per holder; it reads serviceAllianceDTO and type at click time, not at
            // construction.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The whole entry is serialized to JSON with GsonHelper and passed along with
                    // the type.
                    ServiceAllianceDetailFragment.actionActivity(v.getContext(), GsonHelper.toJson(serviceAllianceDTO), type);
                }
            });
            apply.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The jump type is recomputed at click time and the button visibility
                    // refreshed before acting.
                    JumpType jumpType = getJumpType();
                    updateApplyButton(jumpType);
                    // Support type 0 falls through to the same handling as 2, type 1 shows the
                    // dialog, and any other value does nothing.
                    switch (serviceAllianceDTO.getSupportType()) {
                        case 0:
                            //Support
                        case 2:
                            switch (jumpType) {
                                // Only TEMPLATE opens the apply screen, passing the entry as JSON
                                // and the type.
                                case TEMPLATE:
                                    String content = GsonHelper.toJson(serviceAllianceDTO);
                                    ServiceAllianceApplyActivity.actionActivity(apply.getContext(), content, type);
                                    break;
                                // NONE, and any jump type not listed here, takes no action.
                                case NONE:
                                    break;

                            }
                            break;
                        // Not support
                        case 1:
                            // The dialog has an empty title and a single OK button with no
                            // handler, which only dismisses it.
                            new AlertDialog.Builder(apply.getContext())
                                    .setTitle("")
                                    .setMessage(R.string.service_alliance_can_not_apply)
                                    .setNegativeButton(R.string.service_alliance_ok, null)
                                    .create()
                                    .show();
                            break;
                    }
                }
            });
        }

        private void updateApplyButton(JumpType jumpType) {
            // With isShowButton on, TEMPLATE shows the button and NONE hides it; with isShowButton
            // off, it is always hidden.
            if(!isShowButton || jumpType == JumpType.NONE){
                apply.setVisibility(View.GONE);
            } else {
                apply.setVisibility(View.VISIBLE);
            }
        }

        public void bindView(ServiceAllianceDTO serviceAllianceDTO, long type) {
            this.serviceAllianceDTO = serviceAllianceDTO;
            this.type = type;
            RequestManager.applyPortrait(logo, R.drawable.default_bg, serviceAllianceDTO.getPosterUrl());
            if (!Utils.isNullString(serviceAllianceDTO.getName())) {

                title.setText(serviceAllianceDTO.getName());
            } else {
                title.setText("");
            }
            // Visibility is set on every bind because holders are recycled.
            updateApplyButton(getJumpType());
            // The label comes from the entry even when the button is hidden.
            apply.setText(serviceAllianceDTO.getButtonTitle());
        }

        public JumpType getJumpType(){
            Long jumpTypeLong = serviceAllianceDTO.getJumpType();
            // A missing jump type counts as NONE, which hides the button and makes apply do
            // nothing.
            if(jumpTypeLong == null){
                return JumpType.NONE;
            }
            // Any non-null code is mapped by JumpType.fromCode.
            JumpType jumpType = JumpType.fromCode(jumpTypeLong);
            return jumpType;
        }
    }
}
