/*
 * Shows a workflow field whose value is a JSON description of attached files. bindData sets the
 * key label and parses the value with GsonHelper into FlowCaseFile. For each file it inflates a
 * clickable row into the content container, with a divider between rows, and a click opens the
 * file through FileManagerViewerFragment. When the list is empty or the value is blank, the
 * fallback text view shows 无; when anything in the parse or loop throws, it shows the raw value.
 * getView must run first, since bindData uses the views it finds.
 */
package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFile;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseFileDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class OAFlowCaseFileView extends BaseItemView {
    private static final String TAG = "FlowCaseFileView";

    private LinearLayout mllContent;
    private TextView mTvContent;
    private TextView mTvKey;

    public OAFlowCaseFileView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_flow_case_file, null);
            mllContent = (LinearLayout) mView.findViewById(R.id.ll_content);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.tv_key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        if (keyValue != null) {
            String key = keyValue.getKey();
            if (!Utils.isNullString(key))
                mTvKey.setText(key);

            String value = keyValue.getValue();
            if (!Utils.isNullString(value)) {
                try {
                    // A null parse result fails on getFiles below and ends in the catch, the same
                    // as malformed JSON.
                    FlowCaseFile flowCaseFile = GsonHelper.fromJson(value, FlowCaseFile.class);

                    if (CollectionUtils.isNotEmpty(flowCaseFile.getFiles())) {
                        ArrayList<FlowCaseFileDTO> list = flowCaseFile.getFiles();
                        int size = list.size();

                        for (int i = 0; i < size; i++) {
                            FlowCaseFileDTO dto = list.get(i);

                            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                            // The row is inflated with the container as parent but not attached,
                            // so it gets the container's layout params and is added explicitly
                            // further down.
                            View fileView = layoutInflater.inflate(R.layout.flow_case_oa_file_view_item, mllContent, false);
                            TextView tvName = (TextView) fileView.findViewById(R.id.tv_name);

                            // A missing name or URL becomes an empty string and a missing size
                            // becomes 0, so the click handler never receives null for these
                            // values.
                            String name = Utils.isNullString(dto.getFileName()) ? "" : dto.getFileName();
                            long fileSize = dto.getFileSize() == null ? 0 : dto.getFileSize();
                            String downloadUrl = Utils.isNullString(dto.getUrl()) ? "" : dto.getUrl();
                            // The content URI falls back to the download URL, so a file that has
                            // only a URL still opens from that address.
                            String contentUri = Utils.isNullString(dto.getUri()) ? downloadUrl : dto.getUri();

                            tvName.setText(name);

                            // This is true only for the final index. With three files, dividers
                            // follow rows 0 and 1, giving two dividers and none after the last
                            // row.
                            final boolean isLastChild = i >= (size - 1);

                            final String finalName = name;
                            final String finalDownloadUrl = downloadUrl;
                            final String finalContentUri = contentUri;
                            final long finalFileSize = fileSize;
                            fileView.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    // The name is passed for both name arguments, and the empty
                                    // string and the byte 1 are the same for every row.
                                    FileManagerViewerFragment.openFileByRoute(
                                            mContext, finalName, finalName, finalDownloadUrl, finalContentUri, "", finalFileSize, (byte) 1
                                    );
                                }
                            });

                            // Rows are appended on each call without clearing the container, so
                            // binding again adds rows after any already present.
                            mllContent.addView(fileView);
                            if (!isLastChild)
                                addGapLine(layoutInflater, mllContent);
                        }
                        // The text view is hidden once rows exist, so the placeholder does not sit
                        // beside them.
                        mTvContent.setVisibility(View.GONE);
                    } else {
                        mTvContent.setText("无");
                        mTvContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    mTvContent.setText(value);
                    e.printStackTrace();
                }
            } else {
                mTvContent.setText("无");
            }
        }
    }

    /**
     * Builds a divider of the default module divider height through EditGapLine and hands it the
     * inflater and the target container. The view that getView returns is not kept here.
     */
    private void addGapLine(LayoutInflater inflater, ViewGroup container) {
        EditGapLine lineGapLine = new EditGapLine(null, mContext.getResources().getDimensionPixelOffset(R.dimen.divider_module_default),
                false, false);
        lineGapLine.getView(inflater, container);
    }

    private View line() {
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }
}
