/*
 * List adapter showing uploaded file names, with a check box per row in edit mode. Each row keeps
 * a Holder in its view tag, and every bind installs fresh listeners for that row's file. The
 * selection list comes from the caller and is changed in place: in edit mode a row's box mirrors
 * whether its file is in the list, and outside edit mode binding clears the list. Check changes
 * are reported with the row's file through OnCheckedChangeListener; the adapter never adds to the
 * selection list itself.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

/**
 * 上传文件，展示文件名字信息的adapter
 */
public class UploadFileInfoAdapter extends BaseAdapter{

    private Context mContext;
    private List<UploadFileInfo> mUploadFiles;
    /**
     * Shared with the caller; any row bound while edit mode is off empties it.
     */
    private List<UploadFileInfo> mSelectFiles;
    /**
     * setEdit only stores the flag, so it affects rows bound after the next refresh of the list
     * view.
     */
    private boolean isEdit;

    public UploadFileInfoAdapter(Context context, List<UploadFileInfo> uploadFileInfos, List<UploadFileInfo> selectFiles) {
        mContext = context;
        mUploadFiles = uploadFileInfos;
        mSelectFiles = selectFiles;
    }

    @Override
    public int getCount() {
        return mUploadFiles == null ? 0 : mUploadFiles.size();
    }

    @Override
    public UploadFileInfo getItem(int position) {
        // A null list or a position outside 0 to size minus 1 gives null instead of throwing.
        return mUploadFiles != null && position < mUploadFiles.size() && position >= 0 ? mUploadFiles.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_uploaded_file_info_layout, viewGroup, false);
        }
        Holder holder = getHolder(view);
        // Reads the list directly, so this relies on positions staying below getCount.
        holder.bindView(mUploadFiles.get(i));
        return view;
    }

    /**
     * One holder is made per inflated view and cached in its tag, so recycled views skip the
     * findViewById lookups.
     */
    private Holder getHolder(View view){
        Holder holder = (Holder)view.getTag();
        if (holder == null){
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    class Holder{
        CheckBox checkBox;
        TextView tvFileName;
        View layoutContent;

        public Holder(View convertView) {
            checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            tvFileName = (TextView) convertView.findViewById(R.id.tv_file_name);
            layoutContent = convertView.findViewById(R.id.layout_content);
        }

        public void bindView(final UploadFileInfo data){
            // The listener is set before setChecked below, so a state change made while binding is
            // also reported, with this row's file.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (mOnCheckedChangeListener != null){
                        mOnCheckedChangeListener.onCheckedChanged(b, data);
                    }
                }
            });
            layoutContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Outside edit mode a row tap does nothing; in edit mode it flips the box,
                    // which fires the check listener above.
                    if (isEdit){
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });
            tvFileName.setText(data.getFileName());
            if (isEdit){
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(mSelectFiles.contains(data));
            }else{
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                // This runs for every row bound outside edit mode, so any rebind after leaving
                // edit mode drops all selections.
                mSelectFiles.clear();
            }
        }
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(boolean isChecked, UploadFileInfo data);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }
}
