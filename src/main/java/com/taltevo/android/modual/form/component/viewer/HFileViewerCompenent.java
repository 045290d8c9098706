/*
 * Shows an attachment field as a title plus either an empty placeholder or a file count, and opens
 * the attachment list when the row is tapped. The field value JSON is decoded into a file value
 * that falls back to an empty object. Its file list is forced non-null before the value is kept in
 * mValue. Both the click handler and the empty check read mValue, so createView must run before
 * either of them.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.ui.FormAttachmentsFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class HFileViewerCompenent extends BaseComponent {

    public TextView mTvValue;
    public TextView mTvTitle;
    public TextView mTvFileCount;
    /**
     * Decoded value kept for the click handler and isContentEmpty; its file list is non-null once
     * createView has set it.
     */
    public PostGeneralFormFileValue mValue;

    public HFileViewerCompenent(Context context, FormLayoutController container, GeneralFormFieldDTO formFieldDTO) {
        super(context, container, formFieldDTO);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_file_horizontal, null, false);
        mTvValue = view.findViewById(R.id.tv_value);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        mTvFileCount = view.findViewById(R.id.tv_file_count);

        PostGeneralFormFileValue value;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormFileValue.class);
            if (value == null) {
                value = new PostGeneralFormFileValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = new PostGeneralFormFileValue();
        }

        // Normalising to an empty list means later reads of getFiles never see null, including the
        // list handed to the attachments screen.
        if (value.getFiles() == null) {
            value.setFiles(new ArrayList<>(0));
        }

        if (CollectionUtils.isEmpty(value.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mTvValue.setVisibility(View.VISIBLE);
            mTvFileCount.setVisibility(View.GONE);
        } else {
            // The count resource is formatted with the list size; four files, for example, format
            // it with 4.
            mTvFileCount.setText(mContext.getString(R.string.form_attachment_count, value.getFiles().size()));
            mTvFileCount.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }
        mValue = value;

        // The listener covers the whole row and opens the attachments screen even when the list is
        // empty.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                FormAttachmentsFragment.actionActivity(mContext, mFormFieldDTO.getFieldName(), mValue.getFiles());
            }
        });
        return view;
    }

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }

    @Override
    public boolean isContentEmpty() {
        //如果value为empty 则文案为R.string.form_empty
        if (CollectionUtils.isEmpty(mValue.getFiles())) {
            return true;
        }
        return super.isContentEmpty();
    }
}
