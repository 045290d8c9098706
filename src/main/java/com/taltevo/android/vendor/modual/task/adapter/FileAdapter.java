/*
 * Lists a task's attached files as view-only rows, each showing a type icon, the file name and a
 * readable size; the layout's delete icon is always hidden. Tapping a row opens the file preview
 * route through Router. The route carries the file's url and uri as Base64 text, plus its name and
 * size. setFileValueItems replaces the list wholesale, and each holder keeps the item it was last
 * bound to for its click handler.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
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
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.generaltask.GeneralTaskFileValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FileAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder>  {

    public Context context;

    /**
     * May become null after setFileValueItems, in which case getItemCount reports zero rows.
     */
    public List<GeneralTaskFileValue> fileValueItems = new ArrayList<>();

    public FileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(fileValueItems) ? 0 : fileValueItems.size();
    }

    public void setFileValueItems(List<GeneralTaskFileValue> fileValueItems) {
        this.fileValueItems = fileValueItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(fileValueItems.get(position));
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, with attachToRoot false
        // as RecyclerView requires.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_detail_file, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends SimpleRcvViewHolder {

        public ImageView ivFileType;
        public TextView tvName;
        public TextView tvSize;
        public ImageView ivDelete;

        public GeneralTaskFileValue item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFileType = (ImageView) getView(R.id.iv_file_type);
            tvName = (TextView) getView(R.id.tv_name);
            tvSize = (TextView) getView(R.id.tv_size);
            ivDelete = (ImageView) getView(R.id.iv_delete);
            // Rows here only open files, so the delete control is hidden once at creation and
            // nothing shows it again.
            ivDelete.setVisibility(View.GONE);
            bindEvent();
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (item == null) {
                    return;
                }
                // Base64 DEFAULT encoding can insert line breaks into the encoded text. An absent
                // url or uri is sent as an empty string instead of being encoded.
                String url = Utils.isNullString(item.getUrl()) ? "" : new String(Base64.encode(item.getUrl().getBytes(), Base64.DEFAULT));
                String uri = Utils.isNullString(item.getUri()) ? "" : new String(Base64.encode(item.getUri().getBytes(), Base64.DEFAULT));
                // fileType and iconName are sent as empty strings and operationType as the fixed
                // value 1. The size is passed as the boxed value, which may be null.
                Router.open(new Route.Builder(context)
                        .path("zl://file-management/preview-details")
                        .withParam("name", item.getFileName())
                        .withParam("fileType", "")
                        .withParam("contentUrl", url)
                        .withParam("contentUri", uri)
                        .withParam("iconName", "")
                        .withParam("operationType", 1)
                        .withParam("fileSize", item.getFileSize())
                        .build());
            }
        };

        private void bindEvent() {
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskFileValue item) {
            this.item = item;
            // A null item clears both texts so a recycled row shows no stale file name or size.
            if (item == null) {
                tvName.setText("");
                tvSize.setText("");
                return;
            }
            // The icon is picked from the file name alone.
            ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(item.getFileName()));
            tvName.setText(item.getFileName());
            // A missing size is shown as 0 rather than failing on unboxing: a null size becomes 0
            // before FileUtils formats it.
            long fileSize = item.getFileSize() == null ? 0 : item.getFileSize();
            tvSize.setText(FileUtils.getReadableFileSize(fileSize));
        }
    }
}
