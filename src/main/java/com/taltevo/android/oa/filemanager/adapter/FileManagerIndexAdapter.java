/*
 * Shows a list of catalog entries followed by a single footer row, and passes taps on catalog rows
 * to a registered listener. setDataList keeps the caller's list reference. getItemCount adds the
 * footer only when that list has entries, and getItemViewType treats every position except the
 * last as a catalog row. Binding stores each catalog object as the row view's tag, and the click
 * handler created in onCreateViewHolder reads that tag back. A recycled view therefore reports
 * whichever entry was bound to it most recently.
 */
package com.taltevo.android.oa.filemanager.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerFinishHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerIndexHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.filemanagement.FileCatalogDTO;

import java.util.List;

public class FileManagerIndexAdapter extends RecyclerView.Adapter {

    private static final String TAG = FileManagerIndexAdapter.class.getSimpleName();

    /**
     * Read when a click happens rather than when the holder is created, so a listener set after
     * the rows exist still receives taps.
     */
    private OnFileManagerIndexItemClickListener mOnFileManagerIndexItemClickListener;
    private List<FileCatalogDTO> mFileCatalogDTOList;

    // view type 1: catalog item, view type 2: finish footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            holder = new FileManagerIndexHolder(parent.getContext());
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Clicks before a listener is set are dropped.
                    if (mOnFileManagerIndexItemClickListener != null){
                        mOnFileManagerIndexItemClickListener.onFileManagerIndexItemClick((FileCatalogDTO)(holder).itemView.getTag());
                    }
                }
            });
        }else {
            holder = new FileManagerFinishHolder(parent.getContext());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are never bound. Their layout is fixed.
        if (getItemViewType(position) == 1) {
            FileCatalogDTO fileCatalogDTO = mFileCatalogDTOList.get(position);
            holder.itemView.setTag(fileCatalogDTO);

            FileManagerIndexHolder fileManagerIndexHolder = (FileManagerIndexHolder) holder;
            fileManagerIndexHolder.bindData(fileCatalogDTO);

            // The last catalog row hides its divider because the footer follows it. With 3
            // entries, positions 0 and 1 show a divider and position 2 does not.
            if (position < mFileCatalogDTOList.size() - 1) {
                fileManagerIndexHolder.showDivider(true);
            } else {
                fileManagerIndexHolder.showDivider(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 items, so no footer is shown. 3 entries give 4 items.
        int num = 0;
        if (mFileCatalogDTOList != null) {
            num += mFileCatalogDTOList.size();
        }
        // one extra footer item when the list is not empty
        return num != 0 ? num + 1 : num;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on getItemCount, so the footer is always the final position. With 3 entries,
        // positions 0 to 2 return 1 and position 3 returns 2.
        if (position < getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    public interface OnFileManagerIndexItemClickListener{
        void onFileManagerIndexItemClick(FileCatalogDTO fileCatalogDTO);
    }

    public void setOnFileManagerIndexItemClickListener(OnFileManagerIndexItemClickListener onFileManagerIndexItemClickListener){
        mOnFileManagerIndexItemClickListener = onFileManagerIndexItemClickListener;
    }

    public void setDataList(List<FileCatalogDTO> fileCatalogDTOList){
        mFileCatalogDTOList = fileCatalogDTOList;
    }
}
