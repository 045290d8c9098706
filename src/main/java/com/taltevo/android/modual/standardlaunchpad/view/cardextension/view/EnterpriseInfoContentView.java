/*
 * Shows a card with a vertical list of organization quick notes fetched from the server. getView
 * inflates the layout, attaches a LinearLayoutManager and starts the first fetch, and refresh
 * repeats that same fetch. The request names this view as its callback, so each reply lands in
 * onRestComplete. There the returned list is stored, wrapped in a new adapter and set on the
 * RecyclerView, and the card is shown or hidden through mOnContentViewListener. The adapter fills
 * each row from one note, and the row's click handler reads the same stored list to forward to the
 * note's router.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.ListOrganizationOperationQuickNotesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesCommand;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesResponse;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesRestResponse;
import com.taltevo.rest.organization.OrganizationOperationQuickNoteDTO;

import java.util.List;

public class EnterpriseInfoContentView extends BaseContentView implements RestCallback {

    public View mView;
    public RecyclerView mRv;
    public EnterpriseInfoAdapter mAdapter;
    /**
     * Latest list from the last successful reply; the adapter and the row click handler hold the
     * same list reference, and each new reply replaces it.
     */
    public List<OrganizationOperationQuickNoteDTO> mQuickNoteDTOs;

    public EnterpriseInfoContentView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /**
     * initLayout
     */
    @Override
    public View getView() {
        // Inflated with a null parent, so the root's XML layout parameters are not applied here
        // and the caller that attaches this view decides them.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_enterpriseinfo, null);
        mRv = (RecyclerView) mView.findViewById(R.id.rv_enterpriseinfo_seemore);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);
        // The fetch starts as soon as the view is built; the list shows no rows until
        // onRestComplete sets an adapter.
        listOrganizationOperationQuickNotes();
        return mView;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void refresh() {
        // Sends the same request again; its reply builds a new adapter that replaces every row.
        listOrganizationOperationQuickNotes();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        // Errors are reported as handled without calling the listener, so the card keeps whatever
        // shown or hidden state it already had.
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only quick note replies are acted on; any other response type is ignored but still
        // reported as handled.
        if (response instanceof ListOrganizationOperationQuickNotesRestResponse){
            ListOrganizationOperationQuickNotesResponse quickNotesResponse = ((ListOrganizationOperationQuickNotesRestResponse) response).getResponse();
            if (quickNotesResponse != null){
                mQuickNoteDTOs = quickNotesResponse.getDtos();
                // A new adapter is built on each reply instead of updating the old one, so a
                // refresh cannot leave stale rows behind.
                mAdapter = new EnterpriseInfoAdapter(mQuickNoteDTOs);
                mRv.setAdapter(mAdapter);
                // The card shows only when at least one note came back; for example, a reply with
                // 0 notes or a null list calls onViewHided.
                if (mQuickNoteDTOs != null && mQuickNoteDTOs.size() > 0){
                    mOnContentViewListener.onViewShowed();
                }else {
                    mOnContentViewListener.onViewHided();
                }
            }else {
                mOnContentViewListener.onViewHided();
            }
        }
        return true;
    }

    /**
     * Builds the query from the app's namespace, the current community id and the code of
     * TrueOrFalseFlag.TRUE as the home display flag, and registers this view as the callback
     * before the request is queued.
     */
    private void listOrganizationOperationQuickNotes(){
        ListOrganizationOperationQuickNotesCommand command = new ListOrganizationOperationQuickNotesCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setHomeDisplay(TrueOrFalseFlag.TRUE.getCode());
        ListOrganizationOperationQuickNotesRequest request = new ListOrganizationOperationQuickNotesRequest(mContext,command);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(),this);
    }

    /**
     * Uses the list passed in without copying it; getItemCount treats a null list as zero rows.
     */
    public class EnterpriseInfoAdapter extends RecyclerView.Adapter<ViewHolder> {

        public List<OrganizationOperationQuickNoteDTO> mDtos;

        public EnterpriseInfoAdapter(List<OrganizationOperationQuickNoteDTO> dtos) {
            mDtos = dtos;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_launchpad_cardextension_enterpriseinfo_one, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OrganizationOperationQuickNoteDTO dto = mDtos.get(position);
            // Image config, default icon and border are set again on every bind, because a
            // recycled holder may still hold an earlier note's image.
            holder.iv.setConfig(new NetworkImageView.Config(3));
            RequestManager.applyPortrait(holder.iv, R.drawable.uikit_default_icon, dto.getLogoUrl());
            holder.iv.setBorderColor(ContextCompat.getColor(mContext, R.color.sdk_color_124));
            holder.iv.setBorderWidth(1);

            holder.tv_title.setText(dto.getOrganizationName());
            if (!Utils.isNullString(dto.getIndustry())) {
                holder.tv_Industry.setText(dto.getIndustry());
            } else {
                // Industry is cleared when missing so that a recycled row does not keep text from
                // an earlier note.
                holder.tv_Industry.setText("");
            }
            if (!Utils.isNullString(dto.getServiceContent())) {
                holder.tv_ServiceContent.setText(dto.getServiceContent());
            } else {
                // Service content and enterprise requirement fall back to a fixed placeholder text
                // instead of being left blank.
                holder.tv_ServiceContent.setText("暂无");
            }
            if (!Utils.isNullString(dto.getEnterpriseRequirment())) {
                holder.tv_EnterpriseRequirment.setText(dto.getEnterpriseRequirment());
            } else {
                holder.tv_EnterpriseRequirment.setText("暂无");
            }
            // Counts hidden establishment fields; the whole row hides when all three are empty
            int i = 0;
            // Scale and date each hide or show their own divider together with their text, so a
            // missing value leaves no stray separator; the establish method has no divider.
            if(!Utils.isNullString(dto.getEstablishMethod())){
                holder.tv_Establish.setVisibility(View.VISIBLE);
                holder.tv_Establish.setText(dto.getEstablishMethod());
            }else {
                holder.tv_Establish.setVisibility(View.GONE);
                i++;
            }
            if(!Utils.isNullString(dto.getScale())){
                holder.tv_Scale.setVisibility(View.VISIBLE);
                holder.view_Divider1.setVisibility(View.VISIBLE);
                holder.tv_Scale.setText(dto.getScale());
            }else {
                holder.tv_Scale.setVisibility(View.GONE);
                holder.view_Divider1.setVisibility(View.GONE);
                i++;
            }
            if(!Utils.isNullString(dto.getEstablishedDate())){
                holder.tv_Date.setVisibility(View.VISIBLE);
                holder.view_Divider2.setVisibility(View.VISIBLE);
                holder.tv_Date.setText(dto.getEstablishedDate());
            }else {
                holder.tv_Date.setVisibility(View.GONE);
                holder.view_Divider2.setVisibility(View.GONE);
                i++;
            }
            // For example, a note with only a scale gives i equal to 2, so the row stays visible
            // and shows the scale with its divider.
            if(i == 3){
                holder.llt_establish.setVisibility(View.GONE);
            }else{
                holder.llt_establish.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mDtos == null ? 0 : mDtos.size();
        }
    }

    /**
     * Finds each row view once when the holder is created, so binding only sets text, images and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public RoundedNetworkImageView iv;
        public TextView tv_title;
        public TextView tv_Establish;
        public View view_Divider1;
        public TextView tv_Scale;
        public View view_Divider2;
        public TextView tv_Date;
        public TextView tv_Industry;
        public TextView tv_ServiceContent;
        public TextView tv_EnterpriseRequirment;
        public View llt_establish;

        public ViewHolder(@NonNull View view) {
            super(view);
            llt_establish = view.findViewById(R.id.llt_enterpriseinfo_item_establish);
            iv = (RoundedNetworkImageView) view.findViewById(R.id.iv_enterpriseinfo_item);
            tv_title = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_title);
            tv_Establish = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_establish);
            tv_Industry = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_industry);
            tv_ServiceContent = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_service_content);
            tv_EnterpriseRequirment = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_enterprise_requirment);
            tv_Scale = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_scale);
            tv_Date = (TextView) view.findViewById(R.id.tv_enterpriseinfo_item_date);
            view_Divider1 = view.findViewById(R.id.view_divider_1);
            view_Divider2 = view.findViewById(R.id.view_divider_2);
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // On each click the listener's RESPONSE_GAP_TIME is set to 800, then the note
                    // is read from the outer mQuickNoteDTOs at this row's adapter position; after
                    // any reply this is the same list the adapter binds from.
                    RESPONSE_GAP_TIME = 800;
                    OrganizationOperationQuickNoteDTO noteDTO = mQuickNoteDTOs.get(getAdapterPosition());
                    // Rows whose note has no router do nothing on click; otherwise the router
                    // string is passed to ModuleDispatchingController.forward with the card's
                    // context.
                    if (!Utils.isNullString(noteDTO.getRouter())) {
                        ModuleDispatchingController.forward(mContext, null, noteDTO.getRouter());
                    }
                }
            });
        }
    }
}
