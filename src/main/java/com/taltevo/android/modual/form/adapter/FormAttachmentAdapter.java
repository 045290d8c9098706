/*
 * Lists the files attached to a form in a RecyclerView, showing a type icon, name, upload time and
 * readable size for each file. Each ViewHolder keeps the PostGeneralFormFileValueItem it last
 * bound. Tapping a row opens the file preview route, passing that item's name, encoded URL and
 * URI, and size as route parameters. The file list is held by reference, so the caller must notify
 * the adapter after changing it.
 */
package com.taltevo.android.modual.form.adapter;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FormAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null or empty, and both cases give zero rows.
     */
    public List<PostGeneralFormFileValueItem> files;

    public FormAttachmentAdapter(List<PostGeneralFormFileValueItem> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(files)? 0 : files.size();
    }

    /**
     * The cast needs no check because onCreateViewHolder only ever creates this adapter's
     * ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(files.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_file, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivFileType;
        public TextView tvFileName;
        public TextView tvFileTime;
        public TextView tvFileSize;
        public PostGeneralFormFileValueItem item;
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (item == null) {
                    return;
                }
                // objectType and iconResId stay empty, so the route always carries empty fileType
                // and iconName values next to a fixed operationType of 1.
                String objectType = "";
                // The URL and URI are Base64 encoded before being passed as route parameters. Flag
                // 0 is DEFAULT, which adds line breaks to long output. A null or empty value
                // becomes "". If item is null, as happens after binding a null entry, the tap is
                // ignored above.
                String url = Utils.isNullString(item.getUrl()) ? "" : new String(Base64.encode(item.getUrl().getBytes(), 0));
                String ownerToken = Utils.isNullString(item.getUri()) ? "" : new String(Base64.encode(item.getUri().getBytes(), 0));
                String iconResId = "";

                // The item's file name and file size go into the route as they are, without
                // encoding.
                Router.open(new Route.Builder(v.getContext())
                        .path("zl://file-management/preview-details")
                        .withParam("name", item.getFileName())
                        .withParam("fileType", objectType)
                        .withParam("contentUrl", url)
                        .withParam("contentUri", ownerToken)
                        .withParam("iconName", iconResId)
                        .withParam("operationType", 1)
                        .withParam("fileSize", item.getFileSize()).build());

            }
        };
        public ViewHolder(@NonNull View view) {
            super(view);
            ivFileType = view.findViewById(R.id.iv_file_type);
            tvFileName = view.findViewById(R.id.tv_file_name);
            tvFileTime = view.findViewById(R.id.tv_file_time);
            tvFileSize = view.findViewById(R.id.tv_file_size);
            view.setOnClickListener(mildClickListener);
        }
        public void bindData(PostGeneralFormFileValueItem item) {
            this.item = item;
            if(item == null){
                tvFileName.setText("");
                tvFileSize.setText("");
                return;
            }
            // AttachmentUtils picks the icon from the file name alone, and it is set as the view's
            // background.
            int resId = AttachmentUtils.getAttachmentTypeImageResId(item.getFileName());
            ivFileType.setBackgroundResource(resId);
            tvFileName.setText(item.getFileName());
            // The upload time is turned into a Date, so it is read as milliseconds since the
            // epoch. A missing time shows empty text.
            if(item.getUploadTime() == null){
                tvFileTime.setText("");
            }else {
                tvFileTime.setText(DateUtils.changeDate2String3(new Date(item.getUploadTime())));
            }
            // A null size shows as 0. intValue() narrows the size to int, so a value above
            // Integer.MAX_VALUE would reach getReadableFileSize wrapped.
            tvFileSize.setText(FileUtils.getReadableFileSize(item.getFileSize() == null ? 0 : item.getFileSize().intValue()));
        }
    }
}
