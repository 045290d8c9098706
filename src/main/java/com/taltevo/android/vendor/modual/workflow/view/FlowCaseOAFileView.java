/*
 * Renders a labelled field of attached files as one tappable row per file instead of as plain
 * text. getView inflates the layout once and caches the row container, content text and key label,
 * so it must run before bindData. bindData parses the JSON value into a FlowCaseFile and adds one
 * row per FlowCaseFileDTO to the container, then hides the text. When there are no files it shows
 * a placeholder instead. Tapping a row passes its name, addresses and size to
 * FileManagerViewerFragment.openFileByRoute.
 */
package com.taltevo.android.vendor.modual.workflow.view;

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
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseFileDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class FlowCaseOAFileView extends BaseItemView {

    private TextView mTvContent;
    private LinearLayout mllContent;
    private TextView mTvKey;

    private static final String TAG = "FlowCaseFileView";


    public FlowCaseOAFileView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line_oa, null);
            mllContent = (LinearLayout) mView.findViewById(R.id.ll_content);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue value) {
        if (value != null) {

            String key = value.getKey();
            if (!Utils.isNullString(key)) {
                mTvKey.setText(key);
            }
            String content = value.getValue();
            if (!Utils.isNullString(content)) {
                try {
                    FlowCaseFile flowCaseFile = GsonHelper.fromJson(content, FlowCaseFile.class);
                    if (CollectionUtils.isNotEmpty(flowCaseFile.getFiles())) {

                        ArrayList<FlowCaseFileDTO> files = flowCaseFile.getFiles();
                        int size = files.size();
                        for (int i = 0; i < size; i++) {
                            final FlowCaseFileDTO dto = files.get(i);
                            // Each row is inflated against mllContent with attachToRoot false, so
                            // it takes the container's layout params, and is attached explicitly
                            // by addView below.
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View view = inflater.inflate(R.layout.flow_case_oa_file_view_item,mllContent,false);
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            final String name = Utils.isNullString(dto.getFileName()) ? "" : dto.getFileName();
                            // A null size is treated as zero.
                            final long fileSize = dto.getFileSize() == null ? 0 : dto.getFileSize().intValue();
                            // targetid is the url field or an empty string, and url prefers the
                            // uri field and falls back to targetid; for example, an empty uri and
                            // url "x" give "x" for both.
                            final String targetid = Utils.isNullString(dto.getUrl()) ? "" : dto.getUrl();
                            final String url = Utils.isNullString(dto.getUri()) ? targetid : dto.getUri();

                            tvName.setText(name);
                            // True only for the final entry, so a separator goes between rows but
                            // not after the last one.
                            final boolean isLast = i < size - 1 ? false : true;

                            // name, targetid, url and fileSize are final copies made on each pass,
                            // so each row's listener opens its own file.
                            view.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    FileManagerViewerFragment.openFileByRoute(mContext, name, name, targetid, url, "", fileSize, (byte) 1);
                                }
                            });

                            mllContent.addView(view);
                            if (!isLast){
                                addGapLine(inflater,mllContent);
                            }
                        }
                        mTvContent.setVisibility(View.GONE);
                    } else {
                        mTvContent.setText("无");
                        mTvContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    mTvContent.setText(content);
                    e.printStackTrace();
                }

            } else {
                mTvContent.setText("无");
            }
        }
    }

    /**
     * Builds an EditGapLine sized by the default module divider dimension in pixels and asks it
     * for its view against the given container.
     */
    private void addGapLine(LayoutInflater inflater, ViewGroup container) {
        EditGapLine editGapLine = new EditGapLine(null, mContext.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false);
        editGapLine.getView(inflater, container);
    }
}
