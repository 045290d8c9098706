/*
 * Shows a sub-form field read-only as a vertical list of cards, one per sub-form entry parsed from
 * the field value JSON. Each card gets a numbered title and a nested form layout, which the
 * controller returned by copy for this component builds from that entry's fields. The component
 * turns off its own divider and background and sets the flag to hide the previous component's
 * divider, since the list's own gray gaps separate the cards.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValue;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValueItem;

import java.util.List;

public class VSubFormViewerComponent extends BaseComponent {

    public LinearLayout mRoot;
    public RecyclerView mRecyclerView;
    public SubformAdapter mAdapter;

    public VSubFormViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
        // Set at construction, so the flag holds before createView is ever called.
        mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {

        setDividerEnable(false);

        setRootBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        mRoot = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_viewer_subform_vertical, null, false);
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.recycler_view);


        // Gray gaps of the small spacing height go between cards, and setLastDividerEnable(false)
        // leaves no gap after the last card.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, 1, ContextCompat.getDrawable(mContext, R.drawable.shape_bg_rectangle_activity_gray));
        dividerItemDecoration.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        dividerItemDecoration.setLastDividerEnable(false);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        PostGeneralFormSubformValue postGeneralFormSubformValue = null;
        try {
            // A null result and a parse exception both end with an empty value object, so
            // getSubForms below can always be called, though its list may be null.
            postGeneralFormSubformValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormSubformValue.class);
            if (null == postGeneralFormSubformValue) {
                postGeneralFormSubformValue = new PostGeneralFormSubformValue();
            }
        } catch (Exception e) {
           e.printStackTrace();
        } finally {
            if (null == postGeneralFormSubformValue) {
                postGeneralFormSubformValue = new PostGeneralFormSubformValue();
            }
        }

        List<PostGeneralFormSubformValueItem> subForms = postGeneralFormSubformValue.getSubForms();

        // The adapter accepts a null list and reports zero items for it.
        mAdapter = new SubformAdapter(subForms);
        mRecyclerView.setAdapter(mAdapter);

        return mRoot;
    }

    @Override
    public boolean isContentEmpty() {
        // True before createView has built the adapter, or when there are no sub-form entries.
        return mAdapter == null || mAdapter.getItemCount() == 0;
    }

    public class SubformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<PostGeneralFormSubformValueItem> subformValueItems;

        public SubformAdapter(List<PostGeneralFormSubformValueItem> subformValueItems) {
            this.subformValueItems = subformValueItems;
        }

        @Override
        public int getItemCount() {
            return subformValueItems == null ? 0 : subformValueItems.size();
        }

        /**
         * The cast holds because onCreateViewHolder creates only SubformItemViewHolder, for every
         * view type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SubformItemViewHolder) holder).bindData(subformValueItems.get(position), position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached; the RecyclerView
            // attaches it.
            View itemView = mLayoutInflator.inflate(R.layout.form_recycler_item_subform_vertical, parent, false);
            return new SubformItemViewHolder(itemView);
        }


        public class SubformItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public TextView tvTitle;
            /**
             * The nested form view currently inside this holder's card, kept so the next bind can
             * remove it.
             */
            private View formView;

            public SubformItemViewHolder(@NonNull View itemView) {
                super(itemView);

                container = (LinearLayout) itemView;
                tvTitle = (TextView) container.findViewById(R.id.tv_subform_title);
            }


            /**
             * Rebuilds the card's nested form on every bind instead of reusing the previous view.
             */
            private void bindData(PostGeneralFormSubformValueItem subformValueItem, int position) {

                // The title is the field name plus a 1-based index: with name "Item", position 0
                // gives "Item1".
                tvTitle.setText(mFormFieldDTO.getFieldName() + (position + 1));

                // The nested layout comes from the controller returned by copy(this), inflated
                // from this entry's form fields.
                View itemView = mFormLayoutController.copy(VSubFormViewerComponent.this).inflateLayout(subformValueItem.getFormFields());

                // The layout from an earlier bind is removed first, so a recycled holder keeps a
                // single form layout inside the card.
                if (formView != null) {
                    container.removeView(formView);
                }
                formView = itemView;
                container.addView(itemView);
            }
        }
    }

}
