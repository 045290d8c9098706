/*
 * Row view for one file entry. It inflates the file row layout, and its field initializers find
 * the icon, name, time, size and divider views. The adapter calls bindData to fill the icon, name,
 * creation time and a formatted size. It calls showDivider to hide the divider on the last file
 * row. Every field is overwritten on each bind, so a recycled holder shows nothing from its
 * previous entry.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.filemanagement.FileContentDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileManagerFileHolder extends RecyclerView.ViewHolder {

    private static final String TAG = FileManagerFileHolder.class.getSimpleName();

    /**
     * Shared by every file holder. It uses the same minute-precision, 24-hour pattern as the
     * directory rows, so both lists show times alike.
     */
    private final static SimpleDateFormat FILE_CREATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Looked up once per holder, after super has stored the inflated layout in itemView.
     */
    private NetworkImageView mIvFileManagerFileIcon = (NetworkImageView) itemView.findViewById(R.id.iv_filemanager_file_icon);
    private TextView mTvFileManagerFileLabel = (TextView) itemView.findViewById(R.id.tv_filemanager_file_label);
    private TextView mTvFileManagerFileTime = (TextView) itemView.findViewById(R.id.tv_filemanager_file_time);
    private TextView mTvFileManagerFileSize = (TextView) itemView.findViewById(R.id.tv_filemanager_file_size);
    private View mLayoutFileManagerFileDivider = itemView.findViewById(R.id.layout_filemanager_file_divider);

    public FileManagerFileHolder(Context context) {
        super(inflateView(context));
    }

    private static View inflateView(Context context){
        // No parent is given, so the layout root's layout_* attributes are not applied at
        // inflation.
        return LayoutInflater.from(context).inflate(R.layout.item_filemanager_file, null);
    }

    public void bindData(FileContentDTO fileContentDTO){
        RequestManager.applyPortrait(mIvFileManagerFileIcon, R.drawable.filemanagement_preview_default, fileContentDTO.getIconUrl());
        mTvFileManagerFileLabel.setText(fileContentDTO.getName());
        mTvFileManagerFileTime.setText(FILE_CREATE_TIME.format(new Date(fileContentDTO.getCreateTime().getTime())));
        // The size goes to FileManagerUtil.formatSize as an int value, and the returned text is
        // shown as is.
        mTvFileManagerFileSize.setText(FileManagerUtil.formatSize(fileContentDTO.getSize().intValue()));
    }

    public void showDivider(boolean visible){
        if(visible){
            mLayoutFileManagerFileDivider.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the divider's space, so the last row is as tall as the others.
            mLayoutFileManagerFileDivider.setVisibility(View.INVISIBLE);
        }
    }
}
