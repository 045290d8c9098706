/*
 * Shows a labelled multi-line field whose value is JSON describing attached files, turning it into
 * one file name per line. getView inflates the layout once and caches the key and content widgets,
 * so it must run before bindData. bindData parses the value with GsonHelper and falls back to a
 * placeholder or to the raw text.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFile;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseFileDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class FlowCaseFileView extends BaseItemView {

    private TextView mTvContent;
    private TextView mTvKey;

    private static final String TAG = FlowCaseFileView.class.getSimpleName();


    public FlowCaseFileView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue value) {
        if (value != null) {

            String key = value.getKey();
            // An empty key leaves the label as the layout defines it.
            if (!Utils.isNullString(key)) {
                mTvKey.setText(key);
            }
            String content = value.getValue();
            if (!Utils.isNullString(content)) {
                try {
                    FlowCaseFile flowCaseFile = GsonHelper.fromJson(content, FlowCaseFile.class);
                    if (CollectionUtils.isNotEmpty(flowCaseFile.getFiles())) {

                        ArrayList<FlowCaseFileDTO> files = flowCaseFile.getFiles();
                        StringBuilder sb = new StringBuilder();
                        int size = files.size();
                        // Names are joined with newlines but with none after the last; for
                        // example, files a.pdf and b.doc give "a.pdf\nb.doc".
                        for (int i = 0; i < size; i++) {
                            FlowCaseFileDTO dto = files.get(i);
                            sb.append(dto.getFileName());
                            if (i < size - 1) {
                                sb.append("\n");
                            }

                        }
                        content = sb.toString();
                        mTvContent.setText(Utils.isNullString(content) ? "无" : content);
                    } else {
                        mTvContent.setText("无");
                    }
                } catch (Exception e) {
                    mTvContent.setText(content);
                    e.printStackTrace();
                }

            } else {
                // A missing or empty value shows the same placeholder as an empty file list.
                mTvContent.setText("无");
            }
        }
    }
}
