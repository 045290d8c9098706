/*
 * Row view for one directory entry. The constructor inflates the layout, and the field
 * initializers then look up its child views. The adapter calls bindData to show the icon, name and
 * creation time, and calls showDivider to toggle the bottom divider. Both methods are called on
 * every bind because holders are recycled between entries.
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
import com.taltevo.rest.filemanagement.FileContentDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileManagerDirectoryHolder extends RecyclerView.ViewHolder {

    private static final String TAG = FileManagerDirectoryHolder.class.getSimpleName();

    /**
     * One formatter is shared by every directory holder. It gives 24-hour time to the minute,
     * using the device's default locale and time zone.
     */
    private final static SimpleDateFormat DIRECTORY_CREATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Field initializers run after the super constructor returns, so itemView is already the
     * inflated layout when these lookups happen.
     */
    private NetworkImageView mIvFileManagerDirectoryIcon = (NetworkImageView) itemView.findViewById(R.id.iv_filemanager_directory_icon);
    private TextView mTvFileManagerDirectoryLabel = (TextView) itemView.findViewById(R.id.tv_filemanager_directory_label);
    private TextView mTvFileManagerDirectoryTime = (TextView) itemView.findViewById(R.id.tv_filemanager_directory_time);
    private ImageView mIvFileManagerDirectoryNext = (ImageView) itemView.findViewById(R.id.iv_filemanager_directory_next);
    private View mLayoutFileManagerDirectoryDivider = itemView.findViewById(R.id.layout_filemanager_directory_divider);

    public FileManagerDirectoryHolder(Context context) {
        super(inflateView(context));
    }

    private static View inflateView(Context context){
        // Inflating with a null parent means the layout root's own layout_* attributes are not
        // turned into layout params here.
        return LayoutInflater.from(context).inflate(R.layout.item_filemanager_directory, null);
    }

    public void bindData(FileContentDTO fileContentDTO){
        RequestManager.applyPortrait(mIvFileManagerDirectoryIcon, R.drawable.filemanagement_preview_default, fileContentDTO.getIconUrl());
        mTvFileManagerDirectoryLabel.setText(fileContentDTO.getName());
        // The creation time is converted through its millisecond value into a java.util.Date
        // before formatting.
        mTvFileManagerDirectoryTime.setText(DIRECTORY_CREATE_TIME.format(new Date(fileContentDTO.getCreateTime().getTime())));
    }

    public void showDivider(boolean visible){
        if(visible){
            mLayoutFileManagerDirectoryDivider.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the divider's space, so rows keep the same height
            // whether or not the divider shows.
            mLayoutFileManagerDirectoryDivider.setVisibility(View.INVISIBLE);
        }
    }
}
