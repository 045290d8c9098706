/*
 * Shows a group name as a section header row; bindData passes an empty string when the name is
 * null or empty.
 */
package com.taltevo.android.oa.approval.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * <p>服务组的节点</p>
 */
public class ApprovalListSectionHolder extends RecyclerView.ViewHolder{

    private TextView mSectionTitle;

    public ApprovalListSectionHolder(View view) {
        super(view);
        mSectionTitle = (TextView) view.findViewById(R.id.tv_section_title);
    }

    public void bindData(String name) {
        mSectionTitle.setText(TextUtils.isEmpty(name) ? "" : name);
    }

}
