/*
 * Shows a radio-style form field read-only, either as a grid of selected users or as plain text.
 * Both the field value and the field extra JSON are parsed with fallbacks to fresh empty objects,
 * so neither is null afterwards. The extra's options config picks the mode: "selectUser" shows the
 * value's users in a six-column grid, and anything else shows the value's text. mContentEmpty
 * records when the empty-value string was shown, and isContentEmpty reports it.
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
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

public class VSingleSwitchViewerComponent extends BaseComponent {

    public TextView mTvTitle;

    public TextView mTvValue;

    public NestedRecyclerView mRecyclerView;

    /**
     * Set only by createView when it falls back to the empty-value string; false before createView
     * runs.
     */
    public boolean mContentEmpty = false;

    public VSingleSwitchViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }


    @Override
    public View createView() {

        // Uses the multiline viewer layout, which holds both a text view and a recycler view; only
        // one of them is made visible below.
        View contentView = mLayoutInflator.inflate(R.layout.form_component_viewer_multiline_vertical, null, false);

        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvValue = (TextView) contentView.findViewById(R.id.tv_value);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);

        mDivider.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        PostGeneralFormRadioValue postGeneralFormRadioValue = null;
        GeneralFormRadioDTO generalFormRadioDTO = null;
        try {
            postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            // fromJson can return null without throwing, so that case is handled inside the try as
            // well as in finally.
            if (postGeneralFormRadioValue == null) {
                postGeneralFormRadioValue = new PostGeneralFormRadioValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally covers the exception path, where the catch only logs, so later code can
            // call getters without null checks.
            if (postGeneralFormRadioValue == null) {
                postGeneralFormRadioValue = new PostGeneralFormRadioValue();
            }
        }

        try {
            generalFormRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(),
                    GeneralFormRadioDTO.class);
            if (generalFormRadioDTO == null) {
                generalFormRadioDTO = new GeneralFormRadioDTO();
            }
        } catch (Exception e) {
            // 解析失败时使用默认配置
            generalFormRadioDTO = new GeneralFormRadioDTO();
        } finally {
            if (generalFormRadioDTO == null) {
                generalFormRadioDTO = new GeneralFormRadioDTO();
            }
        }

        // Exact, case-sensitive match on "selectUser"; a null config falls to the text branch.
        if (generalFormRadioDTO.getOptionsConfig() != null && generalFormRadioDTO.getOptionsConfig().equals("selectUser")) {

            // Only a null user list counts as empty here; a non-null empty list still takes the
            // grid branch and leaves mContentEmpty false.
            if (postGeneralFormRadioValue.getUser() != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);

                PersonListAdapter adapter = new PersonListAdapter(postGeneralFormRadioValue.getUser());
                // Six columns, so for example eight users fill one full row and two cells of a
                // second.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
                // The drawable is transparent, so the decoration adds only spacing, sized by the
                // small spacing dimension.
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, 0, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
                dividerItemDecoration.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
                mRecyclerView.addItemDecoration(dividerItemDecoration);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);

                mTvValue.setText(R.string.form_empty);
                mContentEmpty = true;
            }

        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);

            // Text mode: a blank text shows the empty-value string and marks the component empty;
            // otherwise the raw text is shown.
            if (Utils.isNullString(postGeneralFormRadioValue.getText())) {
                mTvValue.setText(R.string.form_empty);
                mContentEmpty = true;
            } else {
                mTvValue.setText(postGeneralFormRadioValue.getText());
            }
        }

        return contentView;
    }

    @Override
    public boolean isContentEmpty() {
        return mContentEmpty;
    }
}
