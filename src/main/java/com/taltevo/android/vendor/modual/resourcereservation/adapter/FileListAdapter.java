/*
 * Shows the attachments of a reservation, one row per file, with an icon picked from the file
 * name, the name itself and a readable size. When built with removable true, each row shows a
 * delete button that takes that entry out of the list given to the constructor and refreshes the
 * rows. Otherwise the button is hidden. A null list shows as empty.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.List;

/**
 * The attachments of a reservation, one row each with the icon of the file's type, its name and
 * its size; with removable set, a row's delete button takes it out of the list.
 */
public class FileListAdapter extends BaseAdapter {

    /**
     * Rows are inflated from this context rather than from the parent's.
     */
    private final Context mContext;
    /**
     * This is the caller's list object itself, so deletions made here change that list.
     */
    private final List<AttachmentDTO> mFiles;
    /**
     * Fixed at construction and applied to every row's delete button.
     */
    private final boolean mRemovable;

    public FileListAdapter(Context context, List<AttachmentDTO> files, boolean removable) {
        mContext = context;
        mFiles = files;
        mRemovable = removable;
    }

    @Override
    public int getCount() {
        return mFiles == null ? 0 : mFiles.size();
    }

    @Override
    public AttachmentDTO getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_rental_file, parent, false);
        }
        // A null file size shows as blank; any other size is narrowed to an int before it is
        // formatted.
        AttachmentDTO dto = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(FileUtils.getFileImageResourceId(dto.getName()));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dto.getName());
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(dto.getFileSize() == null ? "" : FileUtils.getReadableFileSize(dto.getFileSize().intValue()));
        View delete = convertView.findViewById(R.id.iv_delete);
        delete.setVisibility(mRemovable ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, and it removes the entry at the
        // position this row was bound with. notifyDataSetChanged then rebinds every row, so the
        // stored positions match the shorter list. For example, deleting row 1 of three leaves two
        // rows, bound again at positions 0 and 1.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFiles.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
