/*
 * Row view for one catalog entry. It is used by both the plain catalog adapter and the sectioned
 * adapter. The constructor inflates the layout and the field initializers find the icon, label and
 * divider views. bindData sets only the icon and name. showDivider is called separately by each
 * adapter to hide the divider on the last catalog row.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.filemanagement.FileCatalogDTO;

public class FileManagerIndexHolder extends RecyclerView.ViewHolder {

    private static final String TAG = FileManagerIndexHolder.class.getSimpleName();

    /**
     * These lookups run after super has stored the inflated layout, so itemView is not null here.
     */
    private NetworkImageView mIvFileManagerIndexIcon = (NetworkImageView) itemView.findViewById(R.id.iv_filemanager_index_icon);
    private TextView mTvFileManagerIndexLabel = (TextView) itemView.findViewById(R.id.tv_filemanager_index_label);
    private ImageView mIvFileManagerIndexNext = (ImageView) itemView.findViewById(R.id.iv_filemanager_index_next);
    private View mLayoutFileManagerIndexDivider = itemView.findViewById(R.id.layout_filemanager_index_divider);

    public FileManagerIndexHolder(Context context) {
        super(inflateView(context));
    }

    private static View inflateView(Context context){
        // No parent is given, so the root view's layout_* attributes are not applied at this
        // point.
        return LayoutInflater.from(context).inflate(R.layout.item_filemanager_index, null);
    }

    public void bindData(FileCatalogDTO fileCatalogDTO){
        // Icon loading is delegated to RequestManager with the entry's URL and a fallback drawable
        // resource.
        RequestManager.applyPortrait(mIvFileManagerIndexIcon, R.drawable.filemanagement_preview_default, fileCatalogDTO.getIconUrl());
        mTvFileManagerIndexLabel.setText(fileCatalogDTO.getName());
    }

    public void showDivider(boolean visible){
        if(visible){
            mLayoutFileManagerIndexDivider.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the divider's height reserved, so all catalog rows stay the same
            // size.
            mLayoutFileManagerIndexDivider.setVisibility(View.INVISIBLE);
        }
    }
}
