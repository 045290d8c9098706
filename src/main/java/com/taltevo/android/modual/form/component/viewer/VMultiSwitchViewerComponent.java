/*
 * Shows a read-only multi-select field in one of two ways. The field value gives the selected
 * items, and the field extra gives a config that decides the display. When that config's options
 * setting is "selectUser", the users attached to the selections go into a six-column grid through
 * PersonListAdapter. Otherwise the item texts are joined into one line, and an empty selection
 * shows the empty-form text. isContentEmpty reads mValue, which is only assigned in createView.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.viewer.adapter.PersonListAdapter;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VMultiSwitchViewerComponent extends BaseComponent {

    public TextView mTvValue;
    public TextView mTvTitle;
    public NestedRecyclerView mRecyclerView;
    /**
     * Null until createView runs; from then on it is never null, because the finally block
     * substitutes an empty value.
     */
    public PostGeneralFormCheckboxValue mValue = null;

    public VMultiSwitchViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View layout = mLayoutInflator.inflate(R.layout.form_component_viewer_multiline_vertical, null, false);
        mTvTitle = layout.findViewById(R.id.tv_title);
        mTvValue = layout.findViewById(R.id.tv_value);
        mDivider.setVisibility(View.GONE);
        mRecyclerView = layout.findViewById(R.id.recycler_view);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        try {
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mValue == null) {
                mValue = new PostGeneralFormCheckboxValue();
            }
        }
        // A bad or missing extra becomes an empty config, whose null options setting sends the
        // display down the text branch.
        GeneralFormRadioDTO dto = null;
        try {
            dto = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
        } catch (Exception e) {
            dto = new GeneralFormRadioDTO();
        } finally {
            if (dto == null) {
                dto = new GeneralFormRadioDTO();
            }
        }

        // Both branches need at least one selection; an empty or null list falls through to the
        // placeholder.
        if (CollectionUtils.isNotEmpty(mValue.getSelected())) {
            if (dto.getOptionsConfig() != null && dto.getOptionsConfig().equals("selectUser")) {
                List<PostGeneralFormValueUser> valueUsers = new ArrayList<>();
                // Selections with no user are skipped, so the grid can have fewer cells than there
                // are selections.
                for (PostGeneralFormCheckboxValueItem item : mValue.getSelected()) {
                    if (item != null && item.getUser() != null) {
                        valueUsers.add(item.getUser());
                    }
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);
                PersonListAdapter adapter = new PersonListAdapter(valueUsers);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
                DividerItemDecoration decoration = new DividerItemDecoration(mContext, 0, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
                // Only the orientation-0 decoration is added, so spacing comes from a width set to
                // the small spacing dimension.
                decoration.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
                mRecyclerView.addItemDecoration(decoration);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            } else {
                StringBuilder builder = new StringBuilder();
                // Null items and blank texts are skipped, and the separator is added only between
                // kept texts: "A", null, "B" gives "A，B".
                for (PostGeneralFormCheckboxValueItem item : mValue.getSelected()) {
                    if (item == null || Utils.isNullString(item.getText())) {
                        continue;
                    }
                    if (builder.length() > 0) {
                        builder.append("，");
                    }
                    builder.append(item.getText());
                }
                mRecyclerView.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);
                mTvValue.setText(builder.toString());
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
            mTvValue.setText(R.string.form_empty);
        }
        return layout;
    }

    @Override
    public boolean isContentEmpty() {
        // Needs createView to have run first, since mValue is null before then.
        return CollectionUtils.isEmpty(mValue.getSelected());
    }
}
