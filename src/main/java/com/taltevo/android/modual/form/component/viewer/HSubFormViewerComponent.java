/*
 * Shows a sub-form value as a vertical list in which each entry has a numbered title followed by
 * its nested fields. createView parses the field's value JSON into entries and gives them to
 * SubformAdapter. Each SubformItemViewHolder builds the nested fields by inflating them with a
 * copy of the form layout controller tied to this component. The constructor sets
 * mHidePreviousComponentDivider, and createView turns off this component's own divider and makes
 * its background transparent, so entries are separated only by the list decoration.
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

/**
 * Description: 横向表现形式的子表单
 */
public class HSubFormViewerComponent extends BaseComponent {

    public LinearLayout mRoot;
    public RecyclerView mRecyclerView;
    public SubformAdapter mAdapter;

    public HSubFormViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
        // Set in the constructor rather than in createView, so the flag is already true before any
        // view is built.
        mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {
        setDividerEnable(false); // 关闭底部分隔线

        setRootBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent)); // 背景色设置透明

        mRoot = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_viewer_subform_vertical, null, false);
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Entries are separated by the gray rectangle drawable, sized to the small spacing
        // dimension, and no separator is drawn after the last entry.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1, ContextCompat.getDrawable(mContext, R.drawable.shape_bg_rectangle_activity_gray));
        decoration.setLastDividerEnable(false);
        decoration.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        mRecyclerView.addItemDecoration(decoration);
        PostGeneralFormSubformValue postFieldValue;
        try {
            // If the JSON is missing, null or unparseable, an empty value object is used; its
            // entry list may then be null.
            postFieldValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormSubformValue.class);
            if (postFieldValue == null) {
                postFieldValue = new PostGeneralFormSubformValue();
            }
        } catch (Exception e) {
            postFieldValue = new PostGeneralFormSubformValue();
            e.printStackTrace();
        }
        // This list may be null; the adapter counts a null list as zero entries.
        List<PostGeneralFormSubformValueItem> subFormsToPost = postFieldValue.getSubForms();
        mAdapter = new SubformAdapter(subFormsToPost);
        mRecyclerView.setAdapter(mAdapter);
        return mRoot;
    }

    @Override
    public boolean isContentEmpty() {
        // Reports empty when createView has not yet made the adapter, or when there are no
        // entries.
        if (mAdapter != null && mAdapter.getItemCount() != 0) {
            return false;
        }
        return true;
    }

    public class SubformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<PostGeneralFormSubformValueItem> subformValueItems;

        public SubformAdapter(List<PostGeneralFormSubformValueItem> postSubformItems) {
            subformValueItems = postSubformItems;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so onBindViewHolder is never asked to index into
            // it.
            return subformValueItems == null ? 0 : subformValueItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            SubformItemViewHolder holder = (SubformItemViewHolder)viewHolder;
            // The position is passed on so the entry's title can carry its number.
            holder.bindData(subformValueItems.get(i), i);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // attaches item views itself.
            View root = mLayoutInflator.inflate(R.layout.form_recycler_item_subform_horizontal, viewGroup, false);
            SubformItemViewHolder subformItemViewHolder = new SubformItemViewHolder(root);
            return subformItemViewHolder;
        }

        public class SubformItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public TextView tvTitle;
            private View childView;

            public SubformItemViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item's root view is the LinearLayout into which the nested fields are added
                // below the title.
                container = (LinearLayout) itemView;
                tvTitle = (TextView) container.findViewById(R.id.tv_subform_title);
            }

            private void bindData(PostGeneralFormSubformValueItem item, int position) {
                // The title is the field name plus the 1-based position; for example, a field
                // named "Item" at position 0 shows "Item1".
                tvTitle.setText(mFormFieldDTO.getFieldName() + (position + 1));

                // Each bind gets a new controller copy tied to this outer component, so nested
                // fields are inflated in the sub-form's context.
                FormLayoutController layoutController = mFormLayoutController.copy(HSubFormViewerComponent.this);
                // childView is null only on a holder's first bind.
                if (childView != null) {
                    container.removeView(childView);
                }
                // Builds one view holding all nested fields of this entry.
                childView = layoutController.inflateLayout(item.getFormFields());
                // Replaces the nested fields from the previous bind, so a recycled holder shows
                // only the current entry.
                container.addView(childView);
            }
        }
    }
}
