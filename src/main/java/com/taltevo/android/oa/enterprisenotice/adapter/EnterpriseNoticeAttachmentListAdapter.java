/*
 * Fills ListView rows for notice attachments with an icon loaded from its URL, the name and a
 * formatted size, treating a null list as empty. A row click hands that row's attachment to the
 * listener, if one is set.
 */
package com.taltevo.android.oa.enterprisenotice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.notice.EnterpriseNoticeAttachmentDTO;

import java.util.List;

/**
 * 公告附件：图标、文件名与大小，点一项打开附件
 */
public class EnterpriseNoticeAttachmentListAdapter extends BaseAdapter {

    private List<EnterpriseNoticeAttachmentDTO> mAttachmentList;
    private OnEnterpriseNoticeAttachmentListItemClickListener mListener;

    public void setAttachmentList(List<EnterpriseNoticeAttachmentDTO> attachmentList) {
        // Only stores the list; the caller must call notifyDataSetChanged for the list view to
        // refresh.
        mAttachmentList = attachmentList;
    }

    @Override
    public int getCount() {
        return mAttachmentList == null ? 0 : mAttachmentList.size();
    }

    @Override
    public EnterpriseNoticeAttachmentDTO getItem(int position) {
        // Assumes a set list and a valid position; with a null list getCount is 0, so the list
        // view does not call this.
        return mAttachmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every field below is set on each call to avoid showing an
        // older row's values.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_notice_attachment, parent, false);
        final EnterpriseNoticeAttachmentDTO dto = getItem(position);
        NetworkImageView ivIcon = (NetworkImageView) view.findViewById(R.id.iv_enterprise_notice_attachment_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_enterprise_notice_attachment_name);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_enterprise_notice_attachment_size);
        RequestManager.applyPortrait(ivIcon, dto.getIconUrl() == null ? "" : dto.getIconUrl());
        tvName.setText(dto.getName());
        // A missing size clears the text rather than leaving a recycled row's size.
        tvSize.setText(dto.getSize() == null ? "" : EnterpriseNoticeUtil.formatSize(dto.getSize()));
        // A fresh listener capturing this row's attachment is set on every bind, so a recycled row
        // opens the right item.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dto);
                }
            }
        });
        return view;
    }

    public void setOnEnterpriseNoticeAttachmentListItemClickListener(OnEnterpriseNoticeAttachmentListItemClickListener listener) {
        mListener = listener;
    }

    public interface OnEnterpriseNoticeAttachmentListItemClickListener {
        void onItemClick(EnterpriseNoticeAttachmentDTO enterpriseNoticeAttachmentDTO);
    }
}
