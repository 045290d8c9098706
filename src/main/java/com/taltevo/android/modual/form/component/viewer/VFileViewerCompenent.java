/*
 * Shows a read-only list of the files attached to a form field. createView parses the field's
 * value JSON; if there are files, they are listed through FileAdapter in a vertical RecyclerView,
 * otherwise a placeholder text is shown. Each row shows a type icon, the name and a readable size,
 * with the delete button hidden. Tapping a row opens a file preview route, passing the file's URL
 * and URI Base64-encoded. isContentEmpty depends on mAdapter, which is created only when files
 * exist.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VFileViewerCompenent extends BaseComponent {
    public TextView mTvTitle;
    public TextView mTvValue;
    public RecyclerView mRecyclerView;
    public FileAdapter mAdapter;

    public VFileViewerCompenent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        View root = mLayoutInflator.inflate(R.layout.form_component_viewer_file_vertical, null, false);

        mTvValue = (TextView) root.findViewById(R.id.tv_value);
        mTvTitle = (TextView) root.findViewById(R.id.tv_title);
        // Hides the divider provided by the base component for this row.
        mDivider.setVisibility(View.GONE);

        mTvTitle.setText(mFormFieldDTO.getFieldName());

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        // A transparent drawable 4dp high gives only spacing between rows, with no visible line.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        decoration.setHeight(DensityUtils.dp2px(mContext, 4));
        mRecyclerView.addItemDecoration(decoration);
        // Vertical and not reversed, so files appear in list order from top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        PostGeneralFormFileValue fieldValue;
        try {
            fieldValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormFileValue.class);
            if (fieldValue == null) {
                fieldValue = new PostGeneralFormFileValue();
            }
        } catch (Exception e) {
            fieldValue = new PostGeneralFormFileValue();
            e.printStackTrace();
        }

        // CollectionUtils.isEmpty is true for a null list as well as an empty one, so both show
        // the placeholder.
        if (CollectionUtils.isEmpty(fieldValue.getFiles())) {// 没有上传文件
            mTvValue.setText(R.string.form_empty);
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
        } else {
            // This is the only place the adapter is created; when there are no files it stays
            // null, and isContentEmpty reads that as empty.
            mAdapter = new FileAdapter(fieldValue.getFiles());
            mRecyclerView.setAdapter(mAdapter);

            mRecyclerView.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public boolean isContentEmpty() {
        // Any content is deferred to the base class's check rather than returning false directly.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return true;
        } else {
            return super.isContentEmpty();
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<PostGeneralFormFileValueItem> fileValueItems;

        public FileAdapter(List<PostGeneralFormFileValueItem> postGeneralFormFileValueItems) {
            fileValueItems = postGeneralFormFileValueItems;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return CollectionUtils.isEmpty(fileValueItems) ? 0 : fileValueItems.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater comes from the parent's context, not mContext.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View layout = inflater.inflate(R.layout.form_list_item_file, parent, false);
            ViewHolder viewHolder = new ViewHolder(layout);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindData(fileValueItems.get(position));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivFileType;
            public TextView tvName;
            public TextView tvSize;
            public ImageView ivDelete;
            public PostGeneralFormFileValueItem item;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivFileType = itemView.findViewById(R.id.iv_file_type);
                tvName = itemView.findViewById(R.id.tv_name);
                tvSize = itemView.findViewById(R.id.tv_size);
                ivDelete = itemView.findViewById(R.id.iv_delete);
                // The list is view-only, so the row's delete control is always hidden.
                ivDelete.setVisibility(View.GONE);

                // Field initializers run right after super(itemView), so mildClickListener is
                // already assigned here even though it is declared further down.
                itemView.setOnClickListener(mildClickListener);
            }

            /**
             * One listener per holder reads the item field when clicked, so after a rebind it acts
             * on the current file.
             */
            public MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Null or empty values become ""; otherwise the string's default-charset bytes
                    // are encoded with Base64.DEFAULT, which wraps its output with line breaks.
                    String url = Utils.isNullString(item.getUrl()) ? "" : new String(Base64.encode(item.getUrl().getBytes(), Base64.DEFAULT));
                    String uri = Utils.isNullString(item.getUri()) ? "" : new String(Base64.encode(item.getUri().getBytes(), Base64.DEFAULT));

                    // The route receives the file name and size, the two encoded strings, empty
                    // fileType and iconName, and operationType 1.
                    Router.open(new Route.Builder(mContext)
                            .path("zl://file-management/preview-details")
                            .withParam("name", item.getFileName())
                            .withParam("fileType", "")
                            .withParam("contentUrl", url)
                            .withParam("contentUri", uri)
                            .withParam("iconName", "")
                            .withParam("operationType", Integer.valueOf(1))
                            .withParam("fileSize", item.getFileSize())
                            .build());
                }
            };

            public void bindData(PostGeneralFormFileValueItem item) {
                this.item = item;
                // A null item clears the name and size texts but leaves the type icon as it was.
                if (item != null) {
                    ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(item.getFileName()));
                    tvName.setText(item.getFileName());
                    // A null size is shown as 0; the long is cast to int before formatting.
                    long size = item.getFileSize() == null ? 0 : item.getFileSize();
                    tvSize.setText(FileUtils.getReadableFileSize((int) size));
                } else {
                    tvName.setText("");
                    tvSize.setText("");
                }
            }
        }
    }
}
