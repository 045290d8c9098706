/*
 * Lays out up to three sections in order: catalog entries, directories and files. Each section is
 * preceded by a header row, and a single footer row follows them all. A null or empty list drops
 * its whole section, header included. The footer appears only when at least one section exists.
 * getItemViewType walks the sections, subtracting each header and item count. onBindViewHolder
 * repeats the same offsets to turn an adapter position into an index within the matching list, so
 * getItemCount, getItemViewType and those offsets must change together. Every row forwards taps to
 * one listener with its view type and tagged object.
 */
package com.taltevo.android.oa.filemanager.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerDirectoryHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerFileHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerFinishHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerIndexHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerSectionHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;

import java.util.List;

public class FileManagerListAdapter extends RecyclerView.Adapter {

    /**
     * View type values run 1 to 7 in top-to-bottom layout order. They are also the `type` argument
     * given to the click listener, so listeners compare against these numbers.
     */
    private static final int FILE_MANAGER_DIRECTORY_ITEM = 4;
    private static final int FILE_MANAGER_FILE_ITEM = 6;
    private static final int FILE_MANAGER_FINISH_ITEM = 7;
    private static final int FILE_MANAGER_INDEX_ITEM = 2;
    private static final int FILE_MANAGER_SECTION_DIRECTORY = 3;
    private static final int FILE_MANAGER_SECTION_FILE = 5;
    private static final int FILE_MANAGER_SECTION_INDEX = 1;
    private static final String TAG = FileManagerListAdapter.class.getSimpleName();

    private OnFileManagerListItemClickListener mOnFileManagerListItemClickListener;
    private List<FileCatalogDTO> mFileCatalogList;
    private List<FileContentDTO> mFileDirectoryList;
    private List<FileContentDTO> mFileFileList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;
        switch (viewType){
            case FILE_MANAGER_SECTION_INDEX:
                // Section headers get their title once, at creation, and are never rebound. This
                // works because each header type always carries the same title.
                holder = new FileManagerSectionHolder(parent.getContext(), "\u76ee\u5f55");
                break;
            case FILE_MANAGER_INDEX_ITEM:
                holder = new FileManagerIndexHolder(parent.getContext());
                break;
            case FILE_MANAGER_SECTION_DIRECTORY:
                holder = new FileManagerSectionHolder(parent.getContext(), "\u6587\u4ef6\u5939");
                break;
            case FILE_MANAGER_DIRECTORY_ITEM:
                holder = new FileManagerDirectoryHolder(parent.getContext());
                break;
            case FILE_MANAGER_SECTION_FILE:
                holder = new FileManagerSectionHolder(parent.getContext(), "\u6587\u4ef6");
                break;
            case FILE_MANAGER_FILE_ITEM:
                holder = new FileManagerFileHolder(parent.getContext());
                break;
            case FILE_MANAGER_FINISH_ITEM:
                holder = new FileManagerFinishHolder(parent.getContext());
                break;
            default:
                // A null title makes FileManagerSectionHolder hide the row. getItemViewType
                // returns only the seven constants above, so this adapter does not reach this
                // branch.
                holder = new FileManagerSectionHolder(parent.getContext(), null);
                break;
        }
        // Header and footer rows also get this handler. This adapter never sets a tag on them, so
        // the object passed for them is whatever their view's tag is.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mOnFileManagerListItemClickListener != null){
                    mOnFileManagerListItemClickListener.onFileManagerListItemClick(v, viewType, (holder).itemView.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case FILE_MANAGER_SECTION_INDEX:
                //do not rebind it
                break;
            case FILE_MANAGER_INDEX_ITEM:
                // Position 0 is the catalog header, so positions 1 to size map to indices 0 to
                // size-1. With 3 entries, position 3 equals size and is the last row, so its
                // divider is hidden.
                FileCatalogDTO fileCatalogDTO = mFileCatalogList.get(position - 1);
                holder.itemView.setTag(fileCatalogDTO);

                FileManagerIndexHolder fileManagerIndexHolder = (FileManagerIndexHolder) holder;
                if (position == mFileCatalogList.size()){
                    fileManagerIndexHolder.showDivider(false);
                }else {
                    fileManagerIndexHolder.showDivider(true);
                }
                fileManagerIndexHolder.bindData(fileCatalogDTO);
                break;
            case FILE_MANAGER_SECTION_DIRECTORY:
                if(holder instanceof FileManagerSectionHolder){
                    // The directory header needs no top gap when it opens the list. Otherwise it
                    // gets 12dp of space below the catalog section.
                    if(mFileCatalogList == null || mFileCatalogList.size() <= 0){
                        ((FileManagerSectionHolder)holder).setMargins(0, 0, 0, 0);
                    }else{
                        ((FileManagerSectionHolder)holder).setMargins(0, StaticUtils.dpToPixel(12), 0, 0);
                    }
                }
                break;
            case FILE_MANAGER_DIRECTORY_ITEM:
                // Removes the catalog block (its header plus its items) when that block exists.
                // With 3 catalog entries and 2 directories, the directory header sits at 4 and the
                // directories at 5 and 6. That gives positionIndex 1 and 2, list indices 0 and 1,
                // and no divider on index 1.
                int positionIndex = position - ((mFileCatalogList != null && mFileCatalogList.size() > 0) ? mFileCatalogList.size() + 1 : 0);
                FileContentDTO fileDirectoryDTO = mFileDirectoryList.get(positionIndex - 1);
                holder.itemView.setTag(fileDirectoryDTO);

                FileManagerDirectoryHolder fileManagerDirectoryHolder = (FileManagerDirectoryHolder) holder;
                if (positionIndex == mFileDirectoryList.size()){
                    fileManagerDirectoryHolder.showDivider(false);
                }else {
                    fileManagerDirectoryHolder.showDivider(true);
                }
                fileManagerDirectoryHolder.bindData(fileDirectoryDTO);
                break;
            case FILE_MANAGER_SECTION_FILE:
                if(holder instanceof FileManagerSectionHolder){
                    // The file header has no top gap only when both the catalog and directory
                    // sections are absent.
                    if((mFileCatalogList == null || mFileCatalogList.size() <= 0) && (mFileDirectoryList == null || mFileDirectoryList.size() <= 0)){
                        ((FileManagerSectionHolder)holder).setMargins(0, 0, 0, 0);
                    }else{
                        ((FileManagerSectionHolder)holder).setMargins(0, StaticUtils.dpToPixel(12), 0, 0);
                    }
                }
                break;
            case FILE_MANAGER_FILE_ITEM:
                // Subtracts both earlier blocks. With sizes 3, 2 and 2, those blocks take 4 and 3
                // positions, the file header is at 7, and the files at 8 and 9 get positionIndex 1
                // and 2.
                positionIndex = position - ((mFileCatalogList != null && mFileCatalogList.size() > 0) ? mFileCatalogList.size() + 1 : 0) - ((mFileDirectoryList != null && mFileDirectoryList.size() > 0) ? mFileDirectoryList.size() + 1: 0);
                FileContentDTO fileFileDTO = mFileFileList.get(positionIndex - 1);
                holder.itemView.setTag(fileFileDTO);

                FileManagerFileHolder fileManagerFileHolder = (FileManagerFileHolder) holder;
                if (positionIndex == mFileFileList.size()){
                    fileManagerFileHolder.showDivider(false);
                }else {
                    fileManagerFileHolder.showDivider(true);
                }
                fileManagerFileHolder.bindData(fileFileDTO);
                break;
            case FILE_MANAGER_FINISH_ITEM:
                //do not rebind it
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its size plus one header. Sizes 3, 2 and 2 give 4 + 3 + 3 = 10,
        // plus the footer makes 11. With all three lists empty or null, the count is 0 with no
        // footer.
        int num = 0;
        if (mFileCatalogList != null && mFileCatalogList.size() > 0){
            num += (mFileCatalogList.size() + 1);
        }
        if (mFileDirectoryList != null && mFileDirectoryList.size() > 0){
            num += (mFileDirectoryList.size() + 1);
        }
        if (mFileFileList != null && mFileFileList.size() > 0){
            num += (mFileFileList.size() + 1);
        }
        return num != 0 ? num + 1 : num;
    }

    @Override
    public int getItemViewType(int position) {
        // catalog 不为空时才划分到分组Section1
        if(mFileCatalogList != null && mFileCatalogList.size() > 0){
            // 判断分组1的头部
            if (position == 0){
                return FILE_MANAGER_SECTION_INDEX;
            }
            // Positions 1 to size are catalog items, and they reach 0 or less after this
            // subtraction. The decrement below accounts for this section's header, so the next
            // section starts counting from 0.
            position -=  mFileCatalogList.size();
            // 判断index
            if (position <= 0){
                return FILE_MANAGER_INDEX_ITEM;
            }
            //继续往下
            position --;
        }

        if(mFileDirectoryList != null && mFileDirectoryList.size() > 0){
            // 判断分组2的头部
            if (position == 0){
                return FILE_MANAGER_SECTION_DIRECTORY;
            }
            position -= mFileDirectoryList.size();
            // 判断index
            if (position <= 0){
                return FILE_MANAGER_DIRECTORY_ITEM;
            }
            position --;
        }

        //判断分组3
        if(mFileFileList != null && mFileFileList.size() > 0){
            // 判断分组3的头部
            if (position == 0){
                return FILE_MANAGER_SECTION_FILE;
            }
            // Worked trace with sizes 3, 2 and 2 at position 9. The catalog step gives 9 - 3 - 1 =
            // 5, the directory step gives 5 - 2 - 1 = 2, and 2 - 2 = 0 here means a file item.
            // Position 10 leaves 1, which falls through to the footer.
            position -= mFileFileList.size();
            // 判断index
            if (position <= 0){
                return FILE_MANAGER_FILE_ITEM;
            }
        }

        // footer
        return FILE_MANAGER_FINISH_ITEM;
    }

    /**
     * None of these setters notifies the adapter. Visible rows change only when RecyclerView is
     * told to refresh, and all three lists should be set before that refresh so the counts and
     * offsets agree.
     */
    public void setFileCatalogList(List<FileCatalogDTO> fileCatalogList){
        mFileCatalogList = fileCatalogList;
    }

    public void setFileDirectoryList(List<FileContentDTO> fileDirectoryList){
        mFileDirectoryList = fileDirectoryList;
    }

    public void setFileFileList(List<FileContentDTO> fileFileList){
        mFileFileList = fileFileList;
    }

    /**
     * `type` is one of the view type constants above. `object` is the row's tag: a FileCatalogDTO
     * for catalog rows and a FileContentDTO for directory and file rows.
     */
    public interface OnFileManagerListItemClickListener{
        void onFileManagerListItemClick(View view, int type, Object object);
    }

    public void setOnFileManagerListItemClickListener(OnFileManagerListItemClickListener onFileManagerListItemClickListener){
        mOnFileManagerListItemClickListener = onFileManagerListItemClickListener;
    }

}
